/*
 * A response whose obj holds hosId, source and an isOpen flag, with the flag held as a string.
 */
package modulebase.net.res.check;

public class GetIsTestRes {

    public int code;
    public String msg;
    public boolean succ;
    public GetIsTestObj obj;

    public static class GetIsTestObj {

        public String hosId;
        public String source;
        public String isOpen;
    }
}
