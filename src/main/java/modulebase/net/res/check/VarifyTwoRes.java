/*
 * A response whose obj is a single plain string beside code and msg.
 */
package modulebase.net.res.check;

public class VarifyTwoRes {

    public int code;
    public String msg;
    public String obj;
}
