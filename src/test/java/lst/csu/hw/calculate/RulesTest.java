/*
 * Checks GetScriptEngine's result rules, the errors CalculateProg raises for a broken drama, and
 * ChangeJSON with one mapping key that contains another. write stores drama and mapping JSON in
 * the app's files folder. assertFails requires a call to throw with exactly the given message.
 */
package lst.csu.hw.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import javax.script.ScriptEngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lst.csu.hw.beans.DramaBean;
import lst.csu.hw.beans.LogicalChooseBean;
import lst.csu.hw.config.ChangeJSON;

/** The evaluation rules and the drama errors that the game screen turns into its error dialog. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * The path is returned so it can go straight to CalculateProg or ChangeJSON, which read from
	 * files.
	 */
	static String write(String name, String text) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file.getPath();
	}

	/**
	 * fail throws an AssertionError, which is an Error and not an Exception, so the catch misses
	 * it and the test fails when nothing is thrown.
	 */
	static void assertFails(String message, Action call) {
		try {
			call.run();
			fail("expected: " + message);
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	/**
	 * Like Runnable but allowed to throw checked exceptions, so the lambdas can call methods that
	 * declare them.
	 */
	interface Action {
		void run() throws Exception;
	}

	@Test
	public void resultsMustBeNumbersOrConditions() throws Exception {
		GetScriptEngine engine = GetScriptEngine.getInstance();
		// Conditions come back as 1 for true and 0 for false.
		assertEquals("1", engine.evalScript(null, "A=3;A>=3"));
		assertEquals("0", engine.evalScript(null, "A=3;A>3"));
		// Only the start is checked, since the number may be printed with a fraction, such as 2.0.
		assertTrue(engine.evalScript(null, "A=3;A-1").startsWith("2"));
		assertFails("The Result Can't be This type:java.lang.String", () -> engine.evalScript(null, "'x'"));

		// After setEngine, the one-argument form evaluates with that engine. The bitwise or with 0
		// truncates the value in [0, 3), so the pick is 0, 1 or 2.
		engine.setEngine(new ScriptEngineManager().getEngineByName("JavaScript"));
		assertEquals("1", engine.evalScript("A=3;A>=3"));
		String pick = engine.evalScript("Math.random()*3|0");
		assertTrue(pick, pick.equals("0") || pick.equals("1") || pick.equals("2"));
		assertFails("The Result Can't be This type:java.lang.String", () -> engine.evalScript("'x'"));
	}

	@Test
	public void brokenDramasAreReported() throws Exception {
		// The map declares a single variable, _a_, that is both deadly and shown. Step 1 has three
		// choices: one to the absent order 9, one to RANDOM1, and one whose expression uses an
		// undeclared _b_.
		String map = write("m.json", "{\"_a_\":{\"isNeedDie\":\"true\",\"isDisPlay\":\"true\"}}");
		String drama = write("d.json", "{\"INIT\":{\"_a_\":\"1\"},\"LOGICAL\":["
				+ "{\"ORDER\":\"1\",\"DESCRIBE\":\"s\",\"CHOOSE\":[{\"DESC\":\"lost\",\"NEXTORDER\":\"9\"},"
				+ "{\"DESC\":\"roll\",\"NEXTORDER\":\"RANDOM1\"},{\"DESC\":\"typo\",\"NEXTORDER\":\"1\",\"_a_\":\"_a_+_b_\"}]},"
				+ "{\"ORDER\":\"RANDOM1\",\"DESCRIBE\":\"5\",\"CHOOSE\":[{\"DESC\":\"0\",\"NEXTORDER\":\"1\"}]}]}");
		final CalculateProg game = CalculateProg.getInstance();
		// The first argument is the record path, the drama path plus .dat.
		game.getInitGame(new File(drama + ".dat").getPath(), drama, map);
		final LogicalChooseBean[] choices = game.getFirstStep().getCHOOSE();
		// The engine is set after the first step is read and before any choice is evaluated.
		GetScriptEngine.getInstance().setEngine(new ScriptEngineManager().getEngineByName("JavaScript"));
		assertFails("NextOrder:9 is Not Exist!", () -> game.getNextStep(null, choices[0]));
		assertFails("No Choose of the Random List!", () -> game.getNextStep(null, choices[1]));
		// The engine's error text is followed by LogicalActivity#1 in parentheses.
		assertFails("ERROR: ReferenceError: \"_b_\" is not defined. (LogicalActivity#1)",
				() -> game.getNextStep(null, choices[2]));

		// Builds a map of eleven variables, _v0_ to _v10_, one more than the limit of ten named in
		// the expected message.
		StringBuilder eleven = new StringBuilder("{");
		for (int i = 0; i < 11; i++) {
			eleven.append(i == 0 ? "" : ",").append("\"_v" + i + "_\":{\"isNeedDie\":\"false\",\"isDisPlay\":\"false\"}");
		}
		final String tooMany = write("m11.json", eleven.append("}").toString());
		assertFails("The Variables have beyond 10 Limit!", () -> game.getInitGame(drama + ".dat", drama, tooMany));
	}

	@Test
	public void aMappingKeyInsideAnotherStaysItsOwnVariable() throws Exception {
		// 体力 is a prefix of 体力上限. The assertions check that each INIT value ends up in its own
		// getter, 3 in getENGERY and 5 in getFILL.
		String map = write("k.json", "{\"体力\":{\"isNeedDie\":\"true\",\"isDisPlay\":\"true\"},"
				+ "\"体力上限\":{\"isNeedDie\":\"false\",\"isDisPlay\":\"true\"}}");
		String drama = write("e.json", "{\"INIT\":{\"体力\":\"3\",\"体力上限\":\"5\"},\"LOGICAL\":[]}");
		DramaBean dramaBean = new ChangeJSON().ChangeJSONToTemplet(drama, map);
		assertEquals("3", dramaBean.getINIT().getENGERY());
		assertEquals("5", dramaBean.getINIT().getFILL());
	}
}
