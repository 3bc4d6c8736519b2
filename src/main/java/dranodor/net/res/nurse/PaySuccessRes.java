/*
 * Holds only the status envelope of code, msg and succ with no payload, so the outcome is read
 * from succ and code alone.
 */
package dranodor.net.res.nurse;

public class PaySuccessRes {
    private int code;
    private String msg;
    private boolean succ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Prints code and succ before msg, unlike the field order.
        return "PaySuccessRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                '}';
    }
}
