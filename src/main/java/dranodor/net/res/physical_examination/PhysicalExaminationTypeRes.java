/*
 * Uses the same code, message and success-flag envelope, here with a payload of two strings: a
 * flag for whether real-name checking is needed and a prompt text. The flag is kept as a String,
 * so callers compare its text rather than test a boolean.
 */
package dranodor.net.res.physical_examination;

public class PhysicalExaminationTypeRes {
    private int code;
    private String msg;
    private boolean succ;
    private VarifyType obj;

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

    public VarifyType getObj() {
        return obj;
    }

    public void setObj(VarifyType obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Unlike the other fields, obj is wrapped in single quotes, so the nested VarifyType text
        // appears quoted inside this output.
        return "PhysicalExaminationTypeRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj='" + obj + '\'' +
                '}';
    }

    /**
     * An inner, non-static class, so constructing one with new needs an enclosing
     * PhysicalExaminationTypeRes instance.
     */
    public class VarifyType{
        //是否需要实名
        public String idcardVerifyFlag;
        //验证提示
        public String verifyTooltip;

        public String getIdcardVerifyFlag() {
            return idcardVerifyFlag;
        }

        public void setIdcardVerifyFlag(String idcardVerifyFlag) {
            this.idcardVerifyFlag = idcardVerifyFlag;
        }

        public String getVerifyTooltip() {
            return verifyTooltip;
        }

        public void setVerifyTooltip(String verifyTooltip) {
            this.verifyTooltip = verifyTooltip;
        }

        @Override
        public String toString() {
            return "VarifyType{" +
                    "idcardVerifyFlag='" + idcardVerifyFlag + '\'' +
                    ", verifyTooltip='" + verifyTooltip + '\'' +
                    '}';
        }
    }
}
