/*
 * Wraps a single message record in a status envelope of an int code, a text msg, a succ flag and
 * an obj payload. The payload type is the details class nested in PatMessageRes, so the two files
 * change together.
 */
package dranodor.net.res.nurse;

public class PatMessageDetailsRes {
    private int code;
    private String msg;
    private PatMessageRes.PatMessageDetails obj;
    private boolean succ;
    public PatMessageDetailsRes(){
        super();
    }
    public int getCode(){
        return code;
    }
    public String getMsg(){
        return msg;
    }
    public PatMessageRes.PatMessageDetails getObj(){
        return obj;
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

    public void setObj(PatMessageRes.PatMessageDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Prints code, succ, msg, then obj; an unset obj shows as "null" and a set one through the
        // details' own toString.
        return "PatMessageDetailsRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
