/*
 * Loads a drama's key settings JSON into one shared instance that records which keys need a death
 * check, which are displayed and which are reflected, plus a string map filled in by other code.
 * Callers call removeAll, then setCheckIsDied, then read or change the live lists through the
 * getters.
 */
package lst.csu.hw.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import lst.csu.hw.basetools.FileHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckIsDied {
	private static CheckIsDied checkIsDied;

	//需要死亡判定的数据
	private ArrayList<String> isNeedDie = new ArrayList<String>();
	//需要显示的数据
	private ArrayList<String> isDisPlay = new ArrayList<String>();
	
	//需要反射的数据
	private ArrayList<String> reflectArr=new ArrayList<String>();
	//数据map
	private HashMap<String, String> map=new HashMap<String, String>();

	public static CheckIsDied getInstance() {
		if (checkIsDied == null) {
			checkIsDied = new CheckIsDied();
		}
		return checkIsDied;
	}
	
	
	/**
	 * Empties all four collections. Without this, a second setCheckIsDied appends the new keys
	 * after the old ones. It returns the shared instance so the calls can be chained.
	 */
	public CheckIsDied removeAll() {
		isNeedDie.clear();
		isDisPlay.clear();
		reflectArr.clear();
		map.clear();
		return checkIsDied;
	}

	// 判断数组中所有元素是否需要死亡检查
	public CheckIsDied setCheckIsDied(String path) throws JSONException,
			IOException {
		// The file is read twice, once for the log and once to parse. Each top-level value must be
		// an object with isNeedDie and isDisPlay fields, and a missing field makes getString throw
		// JSONException.
		FileHelper fileHelper = new FileHelper();
		System.err.println(fileHelper.readFromFile(path));
		JSONObject jsonObject = new JSONObject(fileHelper.readFromFile(path));
		Iterator<String> iterator = jsonObject.keys();

		while (iterator.hasNext()) {
			String key = iterator.next();
			JSONObject kjObject = jsonObject.getJSONObject(key);

			if (kjObject.getString("isNeedDie").equals("true")) {
				isNeedDie.add(key);
			}
			if (kjObject.getString("isDisPlay").equals("true")) {
				isDisPlay.add(key);
			}
			// Every key is added here whether or not it was flagged.
			reflectArr.add(key);
		}
		return checkIsDied;
	}

	public boolean isNeedSetDie(String seed) {
		if (isNeedDie.contains(seed)) {
			return true;
		}

		return false;
	}

	public boolean isDisplay(String seed) {
		if (isDisPlay.contains(seed)) {
			return true;
		}

		return false;
	}

	/**
	 * The getters hand out the live lists, so changes that callers make are what isNeedSetDie and
	 * isDisplay check later.
	 */
	public ArrayList<String> getIsNeedDie() {
		return isNeedDie;
	}

	public ArrayList<String> getReflectArr() {
		return reflectArr;
	}

	public ArrayList<String> getIsDisPlay() {
		return isDisPlay;
	}



	public void setIsDisPlay(ArrayList<String> isDisPlay) {
		this.isDisPlay = isDisPlay;
	}


	public HashMap<String, String> getMap() {
		return map;
	}


	public void setMap(HashMap<String, String> map) {
		this.map = map;
	}
}
