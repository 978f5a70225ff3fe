/*
 * Evaluates a JavaScript formula and reduces its result to text: true and false become 1 and 0,
 * Double and Integer results use toString, and any other result type or a script error raises
 * EvalException. The overload taking an Activity runs Rhino in a fresh Context per call, while the
 * other uses a javax.script engine that must be supplied through setEngine first. One shared
 * instance comes from getInstance.
 */
package lst.csu.hw.calculate;

import android.app.Activity;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.mozilla.javascript.ClassShutter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

/**
 * 表达式解析器，带Activity的版本使用Rhino，另一版本使用ScriptEngine
 * */
public class GetScriptEngine{

    private static GetScriptEngine getScriptEngine;//单例
    /**
     * Null until setEngine is called; only the one-argument evalScript uses it.
     */
    private ScriptEngine engine;
    public static GetScriptEngine getInstance(){
        if(getScriptEngine==null){
            getScriptEngine=new GetScriptEngine();
        }
        return getScriptEngine;
    }

    /**
     * Each call enters its own Context and builds a new scope, so no variables survive between
     * evaluations and the whole prefix plus formula runs every time.
     */
    public String evalScript(Activity activity,String calculation)throws EvalException {
        System.err.println(calculation);
        /*----rhino start----*/
        Context rhino = Context.enter();
        Object bObject;
        try {
            // Level -1 runs scripts in Rhino's interpreter instead of compiling them to JVM
            // bytecode.
            rhino.setOptimizationLevel(-1);
            // A Context accepts a ClassShutter only once; its setter is null once one is set.
            // Returning false hides every Java class from scripts.
            Context.ClassShutterSetter shutterSetter = rhino.getClassShutterSetter();
            if (shutterSetter != null) {
                shutterSetter.setClassShutter(new ClassShutter() {
                    @Override
                    public boolean visibleToScripts(String fullClassName) {
                        return false;
                    }
                });
            }
            // Builds the standard JavaScript globals without the Java package objects.
            Scriptable scope = rhino.initSafeStandardObjects();
            // The source name only labels error messages, and line numbering starts at 1.
            bObject = rhino.evaluateString(scope, calculation, "LogicalActivity", 1, null);
        } catch (RhinoException e) {
            // Script errors become EvalException, as in the ScriptEngine version.
            throw new EvalException("ERROR: " + e.getMessage());
        } finally {
            // Pairs with Context.enter and runs even when evaluation throws, releasing the Context
            // from this thread.
            Context.exit();
        }
        /*----rhino end----*/
        if(bObject==null)
            throw new EvalException("The Calculate is Empty,Please Check your equation!");
        String s;
        // Types are matched by class name: a formula HP>0 with HP=3 yields Boolean true and
        // returns "1".
        if(bObject.getClass().getName().contains("Boolean")){
            //布尔结果转为1或0
            Boolean vbBoolean = (Boolean) bObject;
            if(vbBoolean)
                s = "1";
            else
                s="0";
        }else if(bObject.getClass().getName().contains("Double")){
            //得到double的值
            s = bObject.toString();
        }else if(bObject.getClass().getName().contains("Integer")){
            //得到Int的值
            s = bObject.toString();
        }else {
            // Any other type, such as a string result, is rejected.
            throw new EvalException("The Result Can't be This type:"+bObject.getClass().getName());
        }
        return s;
    }

    /**
     * Same result conversion as the Rhino version, but through the engine given to setEngine,
     * which must be called first.
     */
    public String evalScript(String calculation)throws EvalException {
        System.err.println(calculation);
        try {
            Object bObject = getEngine().eval(calculation);
            if(bObject==null)
                throw new EvalException("The Calculate is Empty,Please Check your equation!");
            String s;
            if(bObject.getClass().getName().contains("Boolean")){
                //布尔结果转为1或0
                Boolean vbBoolean = (Boolean) bObject;
                if(vbBoolean)
                    s = "1";
                else
                    s="0";
            }else if(bObject.getClass().getName().contains("Double")){
                //得到double的值
                s = bObject.toString();
            }else if(bObject.getClass().getName().contains("Integer")){
                //得到Int的值
                s = bObject.toString();
            }else {
                throw new EvalException("The Result Can't be This type:"+bObject.getClass().getName());
            }
            return s;
        } catch (ScriptException e) {
            // The engine's message is kept, but the ScriptException is not attached as the cause.
            throw new EvalException("ERROR: " + e.getMessage());
        }
    }

    //getter,setter
    public ScriptEngine getEngine() {
        return engine;
    }

    public void setEngine(ScriptEngine engine) {
        this.engine = engine;
    }
}
