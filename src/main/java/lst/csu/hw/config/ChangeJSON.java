package lst.csu.hw.config;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lst.csu.hw.basetools.FileHelper;
import lst.csu.hw.beans.DramaBean;
import lst.csu.hw.beans.InitBean;
import lst.csu.hw.calculate.GetClassVariableName;

// 处理图集导出的json
public class ChangeJSON {

	// mapingPath 要反射的数据
	// path 要替换的数据
	public DramaBean ChangeJSONToTemplet(String path, String mapingPath)
			throws Exception {
		Gson gson = new Gson();
		FileHelper helper = new FileHelper();
		String result = helper.readFromFile(path);
		// 反射要求的数组
		ArrayList<String> checkSeed = CheckIsDied.getInstance()
				.removeAll().setCheckIsDied(mapingPath).getReflectArr();
		// 反射标准数组
		String[] variableArrName = GetClassVariableName
				.getArrVariableName(new InitBean());
		//对数组排序
		Arrays.sort(variableArrName);
		// 判断个数是否超过定义
		if (checkSeed.size() > 10) {
			throw new Exception("The Variables have beyond 10 Limit!");
		}
		// Key i is paired with the i-th InitBean field name in sorted order, so adding or renaming
		// an InitBean field shifts every mapping after it.
		for (int i = 0; i < checkSeed.size(); i++) {
			System.err.println(checkSeed.get(i));
			if (CheckIsDied.getInstance().getIsDisPlay()
					.contains(checkSeed.get(i))) {
				// For displayed keys, map records new field name to original key, and the display
				// list switches to the new name so later lookups use it.
				CheckIsDied.getInstance().getMap()
						.put(variableArrName[i], checkSeed.get(i));

				CheckIsDied.getInstance().getIsDisPlay()
						.remove(checkSeed.get(i));
				CheckIsDied.getInstance().getIsDisPlay()
						.add(variableArrName[i]);
			}
			if (CheckIsDied.getInstance().getIsNeedDie()
					.contains(checkSeed.get(i))) {
				CheckIsDied.getInstance().getIsNeedDie()
						.remove(checkSeed.get(i));
				CheckIsDied.getInstance().getIsNeedDie()
						.add(variableArrName[i]);
			}
		}
		// Every key is replaced in one pass, as plain text and the longest first, so a key inside
		// another key, or inside a field name that replaced a key, is not rewritten again. Keys
		// are replaced anywhere in the JSON text, so formulas that name them are rewritten too.
		if (!checkSeed.isEmpty()) {
			ArrayList<String> keys = new ArrayList<String>(checkSeed);
			Collections.sort(keys, new Comparator<String>() {
				@Override
				public int compare(String a, String b) {
					return b.length() - a.length();
				}
			});
			StringBuilder pattern = new StringBuilder(Pattern.quote(keys.get(0)));
			for (int i = 1; i < keys.size(); i++) {
				pattern.append("|").append(Pattern.quote(keys.get(i)));
			}
			Matcher matcher = Pattern.compile(pattern.toString()).matcher(result);
			StringBuffer changed = new StringBuffer();
			while (matcher.find()) {
				matcher.appendReplacement(changed, variableArrName[checkSeed.indexOf(matcher.group())]);
			}
			result = matcher.appendTail(changed).toString();
		}
		System.err.println(CheckIsDied.getInstance().getIsDisPlay().toString());
		return gson.fromJson(result, DramaBean.class);
	}
}
