/*
 * Holds a refund-information reply. The outer bean keeps the outcome code, message and success
 * flag, and obj carries a FunBack with the fee and refund figures. Both classes expose their
 * private fields only through getters and setters, so any binder that follows bean naming reads
 * and writes them through those accessors. Every figure in FunBack is a String, so values arrive
 * as text and must be parsed before any arithmetic.
 */
package dranodor.net.res.nurse;

/**
 * Function:退费信息Res
 */
public class NurseFunBackRes {

    private int code;
    private String msg;
    private boolean succ;
    /**
     * Stays null when the reply carries no refund detail, so callers must check it before calling
     * any FunBack getter.
     */
    private FunBack obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FunBack getObj() {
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

    public void setObj(FunBack obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * 退费信息Obj
     */
    public static class FunBack {

        /**
         * All nine fields are Strings, including the prices, fees and ratios, so this class does
         * no rounding or formatting, and a malformed value only surfaces when a caller parses it.
         */
        private String actualPayableStr;
        private String consumablePriceStr;
        private String consumeFeeRefundRadioStr;
        private String consumeFeeStr;
        private String packagePriceStr;
        private String refundAmoutStr;
        private String refundMsg;
        private String serviceFeeRefundRatioStr;
        private String serviceFeeStr;

        public String getActualPayableStr() {
            return actualPayableStr;
        }

        public String getConsumablePriceStr() {
            return consumablePriceStr;
        }

        public String getConsumeFeeRefundRadioStr() {
            return consumeFeeRefundRadioStr;
        }

        public String getConsumeFeeStr() {
            return consumeFeeStr;
        }

        public String getPackagePriceStr() {
            return packagePriceStr;
        }

        public String getRefundAmoutStr() {
            return refundAmoutStr;
        }

        public String getRefundMsg() {
            return refundMsg;
        }

        public String getServiceFeeRefundRatioStr() {
            return serviceFeeRefundRatioStr;
        }

        public String getServiceFeeStr() {
            return serviceFeeStr;
        }

        public void setActualPayableStr(String actualPayableStr) {
            this.actualPayableStr = actualPayableStr;
        }

        public void setConsumablePriceStr(String consumablePriceStr) {
            this.consumablePriceStr = consumablePriceStr;
        }

        /**
         * The bean property derived from this setter is consumeFeeRefundRadioStr, spelled exactly
         * as here, so a payload key must match that spelling to be bound; the same applies to
         * refundAmoutStr.
         */
        public void setConsumeFeeRefundRadioStr(String consumeFeeRefundRadioStr) {
            this.consumeFeeRefundRadioStr = consumeFeeRefundRadioStr;
        }

        public void setConsumeFeeStr(String consumeFeeStr) {
            this.consumeFeeStr = consumeFeeStr;
        }

        public void setPackagePriceStr(String packagePriceStr) {
            this.packagePriceStr = packagePriceStr;
        }

        public void setRefundAmoutStr(String refundAmoutStr) {
            this.refundAmoutStr = refundAmoutStr;
        }

        public void setRefundMsg(String refundMsg) {
            this.refundMsg = refundMsg;
        }

        public void setServiceFeeRefundRatioStr(String serviceFeeRefundRatioStr) {
            this.serviceFeeRefundRatioStr = serviceFeeRefundRatioStr;
        }

        public void setServiceFeeStr(String serviceFeeStr) {
            this.serviceFeeStr = serviceFeeStr;
        }

        @Override
        public String toString() {
            // String concatenation renders a null field as the text null, so unset values appear
            // as 'null' in quotes instead of being left out.
            return "FunBack{" +
                    "actualPayableStr='" + actualPayableStr + '\'' +
                    ", consumablePriceStr='" + consumablePriceStr + '\'' +
                    ", consumeFeeRefundRadioStr='" + consumeFeeRefundRadioStr + '\'' +
                    ", consumeFeeStr='" + consumeFeeStr + '\'' +
                    ", packagePriceStr='" + packagePriceStr + '\'' +
                    ", refundAmoutStr='" + refundAmoutStr + '\'' +
                    ", refundMsg='" + refundMsg + '\'' +
                    ", serviceFeeRefundRatioStr='" + serviceFeeRefundRatioStr + '\'' +
                    ", serviceFeeStr='" + serviceFeeStr + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Concatenating obj calls FunBack.toString, so the nested refund detail is printed inline;
        // a null obj prints as null.
        return "NurseFunBackRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
