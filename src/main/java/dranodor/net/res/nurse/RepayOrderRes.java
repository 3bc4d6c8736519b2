/*
 * Returns the identifiers for a repayment order inside the code, msg, succ envelope, with RepayIDs
 * as the payload. Every RepayIDs field is a String, including the expiry and the amount, so any
 * number work happens in the caller after parsing. toString nests the payload's own output after
 * the status fields.
 */
package dranodor.net.res.nurse;

public class RepayOrderRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until setObj is called, and then printed as "null" by toString.
     */
    private RepayIDs obj;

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

    public RepayIDs getObj() {
        return obj;
    }

    public void setObj(RepayIDs obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "RepayOrderRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Plain holder with a no-argument constructor and a getter and setter for each of its six
     * fields, all Strings that stay null when not set.
     */
    public static class RepayIDs {
        private String id;
        /**
         * Stored as text, so a caller that needs seconds parses it, e.g. "900" to 900; here it is
         * a String while PersonDetails keeps an int of the same name.
         */
        private String invalidSeconds;//		过期时间
        private String loginUserId;//		当前用户id
        private String orderDetailId;//		订单详情id
        private String orderNumber;//		订单编号
        /**
         * Left as a String so no rounding happens here; "12.50" stays exactly as given until a
         * caller converts it.
         */
        private String payMoney;//		钱

        public RepayIDs() {
        }

        public String getId() {
            return id;
        }

        public String getInvalidSeconds() {
            return invalidSeconds;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvalidSeconds(String invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        @Override
        public String toString() {
            return "RepayIDs{" +
                    "id='" + id + '\'' +
                    ", invalidSeconds='" + invalidSeconds + '\'' +
                    ", loginUserId='" + loginUserId + '\'' +
                    ", orderDetailId='" + orderDetailId + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", payMoney='" + payMoney + '\'' +
                    '}';
        }
    }
}
