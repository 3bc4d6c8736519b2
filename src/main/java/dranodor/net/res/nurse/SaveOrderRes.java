/*
 * Holds the reply after saving an order. code and succ report the outcome, msg is a public field,
 * and obj carries a ResDetaisl with the booking id, payable amounts, expiry and free-order values.
 * The private fields are reached through getters and setters; the amounts and flags are Strings,
 * and invalidSeconds is an int.
 */
package dranodor.net.res.nurse;

/**
 * Function:保存订单之后的返回Res
 */
public class SaveOrderRes {

    private int code;                                // 状态码
    private boolean succ;                            // 是否成功
    /**
     * Public with no accessor, and toString leaves it out, so the printed form never shows the
     * message.
     */
    public String msg;
    /**
     * Stays null when the reply has no detail, so check it before calling any ResDetaisl getter.
     */
    private ResDetaisl obj;                          // 预支付数据返回实体

    public int getCode() {
        return code;
    }

    public ResDetaisl getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setObj(ResDetaisl obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "SaveOrderRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class ResDetaisl {
        private String id;                           // 预约单号
        /**
         * The amounts are Strings, so no rounding happens here and they must be parsed before any
         * arithmetic.
         */
        private String actualPayable;                // 实付金额
        private String actualPayableChange;          // 实付金额折合
        /**
         * Plain int, so an omitted value reads 0 and cannot be told apart from a real zero.
         */
        private int invalidSeconds;                  // 失效时长
        private String isWelfareUser;                // 是否福利用户
        /**
         * Kept as text with no fixed set of values in this class, so callers must compare the
         * exact string sent; the same holds for isWelfareUser.
         */
        private String freeFlag;                     // 免费标志
        private String freePrice;                    // 免费价格
        private String freeMsg;                      // 免费内容

        public String getActualPayable() {
            return actualPayable;
        }

        public String getActualPayableChange() {
            return actualPayableChange;
        }

        public String getFreeFlag() {
            return freeFlag;
        }

        public String getFreeMsg() {
            return freeMsg;
        }

        public String getFreePrice() {
            return freePrice;
        }

        public String getId() {
            return id;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        public String getIsWelfareUser() {
            return isWelfareUser;
        }

        public void setActualPayable(String actualPayable) {
            this.actualPayable = actualPayable;
        }

        public void setActualPayableChange(String actualPayableChange) {
            this.actualPayableChange = actualPayableChange;
        }

        public void setFreeFlag(String freeFlag) {
            this.freeFlag = freeFlag;
        }

        public void setFreeMsg(String freeMsg) {
            this.freeMsg = freeMsg;
        }

        public void setFreePrice(String freePrice) {
            this.freePrice = freePrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public void setIsWelfareUser(String isWelfareUser) {
            this.isWelfareUser = isWelfareUser;
        }

        @Override
        public String toString() {
            return "ResDetaisl{" +
                    "id='" + id + '\'' +
                    ", actualPayable='" + actualPayable + '\'' +
                    ", actualPayableChange='" + actualPayableChange + '\'' +
                    ", invalidSeconds=" + invalidSeconds +
                    ", isWelfareUser='" + isWelfareUser + '\'' +
                    ", freeFlag='" + freeFlag + '\'' +
                    ", freePrice='" + freePrice + '\'' +
                    ", freeMsg='" + freeMsg + '\'' +
                    '}';
        }
    }

}
