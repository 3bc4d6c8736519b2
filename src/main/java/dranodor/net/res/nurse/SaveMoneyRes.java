/*
 * Wraps a RewardOrderRes in the code, msg, succ envelope; obj is public and also has a getter and
 * setter, so both paths reach the same reference.
 */
package dranodor.net.res.nurse;

public class SaveMoneyRes {

    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until assigned, either directly or through setObj.
     */
    public RewardOrderRes obj;

    public SaveMoneyRes() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public RewardOrderRes getObj() {
        return obj;
    }

    public void setObj(RewardOrderRes obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints obj through RewardOrderRes.toString, which leaves out invalidSeconds.
        return "SaveMoneyRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
