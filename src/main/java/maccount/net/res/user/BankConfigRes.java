/*
 * Response wrapper with a code, a message and a nested HomeConfig; toString prints all three
 * fields.
 */
package maccount.net.res.user;

public class BankConfigRes {
    public int code;
    public String msg;
    public BankConfig obj;

    @Override
    public String toString() {
        return "BankConfigRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    /**
     * Holds only the HomeConfig found under config.
     */
    public static class BankConfig{

        public HomeConfig config;
    }
}
