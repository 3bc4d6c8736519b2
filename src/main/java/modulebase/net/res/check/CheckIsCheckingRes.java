/*
 * A response whose obj is a primitive boolean, which is false when never set.
 */
package modulebase.net.res.check;

public class CheckIsCheckingRes {

    public int code;
    public String msg;
    public boolean obj;
}
