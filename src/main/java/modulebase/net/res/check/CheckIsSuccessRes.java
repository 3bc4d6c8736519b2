/*
 * A response whose obj holds a title and a message, both as strings.
 */
package modulebase.net.res.check;

public class CheckIsSuccessRes {

    public int code;
    public String msg;
    public CheckIsSuccessObj obj;

    public static class CheckIsSuccessObj {
        public String title;
        public String message;
    }
}
