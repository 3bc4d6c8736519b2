/*
 * Holds a status code, message and success flag plus one VarifyHosPayCode payload. The payload
 * carries payable amounts both as doubles and as strings, an order number, patient details and
 * three public string fields. The outer class uses getters and setters only, while the payload
 * mixes private accessor-backed fields with public fields read and written directly. Because the
 * payload is an inner, non-static class, each payload instance is bound to an outer instance.
 */
package dranodor.net.res.nurse;

/**
 * <p>
 * 扫描医院联合收银返回参数
 */

public class VarifyHosPayCodeRes {

    private String msg;
    private boolean succ;
    private int code;
    /**
     * The qualified name VarifyHosPayCodeRes.VarifyHosPayCode refers to the same inner class that
     * the accessors below name by its short form.
     */
    private VarifyHosPayCodeRes.VarifyHosPayCode obj;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VarifyHosPayCode getObj() {
        return obj;
    }

    public void setObj(VarifyHosPayCode obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "VarifyHosPayCodeRes{" +
                "msg='" + msg + '\'' +
                ", succ=" + succ +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }

    /**
     * Not declared static, so outside an instance method of the outer class it must be created as
     * outer.new VarifyHosPayCode(), and each payload keeps a hidden reference to the outer object
     * that created it.
     */
    public class VarifyHosPayCode {
        private double actualPayable;
        private double amountPayable;
        /**
         * This String code shadows the outer int code inside the inner class: plain code here
         * means this field, and the outer value is reached as VarifyHosPayCodeRes.this.code.
         */
        private String code;
        private String compatRecord;
        private String orderNumber;
        private String patCardId;
        private String patMobile;
        private String patName;
        private String patSex;
        /**
         * String counterparts of actualPayable and amountPayable; nothing here keeps each pair in
         * step, so setting one form leaves the other unchanged.
         */
        private String strActualPayable;
        private String strAmountPayable;

        /**
         * Public fields with no accessors, read and written directly, and left out of toString, so
         * printed payloads never show them.
         */
        public String expid;
        public String qrcode;
        public String readypaynum;

        public double getActualPayable() {
            return actualPayable;
        }

        public void setActualPayable(double actualPayable) {
            this.actualPayable = actualPayable;
        }

        public double getAmountPayable() {
            return amountPayable;
        }

        public void setAmountPayable(double amountPayable) {
            this.amountPayable = amountPayable;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompatRecord() {
            return compatRecord;
        }

        public void setCompatRecord(String compatRecord) {
            this.compatRecord = compatRecord;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPatCardId() {
            return patCardId;
        }

        public void setPatCardId(String patCardId) {
            this.patCardId = patCardId;
        }

        public String getPatMobile() {
            return patMobile;
        }

        public void setPatMobile(String patMobile) {
            this.patMobile = patMobile;
        }

        public String getPatName() {
            return patName;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        public String getPatSex() {
            return patSex;
        }

        public void setPatSex(String patSex) {
            this.patSex = patSex;
        }

        public String getStrActualPayable() {
            return strActualPayable;
        }

        public void setStrActualPayable(String strActualPayable) {
            this.strActualPayable = strActualPayable;
        }

        public String getStrAmountPayable() {
            return strAmountPayable;
        }

        public void setStrAmountPayable(String strAmountPayable) {
            this.strAmountPayable = strAmountPayable;
        }

        @Override
        public String toString() {
            return "VarifyHosPayCode{" +
                    "actualPayable=" + actualPayable +
                    ", amountPayable=" + amountPayable +
                    ", code='" + code + '\'' +
                    ", compatRecord='" + compatRecord + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", patCardId='" + patCardId + '\'' +
                    ", patMobile='" + patMobile + '\'' +
                    ", patName='" + patName + '\'' +
                    ", patSex='" + patSex + '\'' +
                    ", strActualPayable='" + strActualPayable + '\'' +
                    ", strAmountPayable='" + strAmountPayable + '\'' +
                    '}';
        }
    }
}
