/*
 * Checked exception signalling a death or a failed formula step.
 */
package lst.csu.hw.calculate;

/**
 * 主角死亡异常
 * */
public class DiedException extends Exception{
    public DiedException() {
    }


    public DiedException(String msg){
        super(msg);
    }

}
