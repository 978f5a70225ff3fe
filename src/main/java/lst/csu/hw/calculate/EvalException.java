/*
 * Checked exception for a formula that fails to evaluate or gives an unsupported result.
 */
package lst.csu.hw.calculate;

/**
 * JavaScript解析异常
 * */
public class EvalException extends Exception{
    public EvalException() {
    }

    public EvalException(String message) {
        super(message);
    }
}
