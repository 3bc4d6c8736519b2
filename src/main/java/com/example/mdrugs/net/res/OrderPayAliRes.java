/*
 * Holds the reply to a payment request: an envelope with code, success flag, message and an int
 * invalidSeconds, plus OrderDetails carrying the payment string, provider, business type, amount,
 * body and two trade numbers. Both classes are plain holders with getters and setters and no
 * checks. Unlike DrugSubmitOrderRes, invalidSeconds sits on the envelope rather than in the
 * details. Neither class implements Serializable.
 */
package com.example.mdrugs.net.res;

public class OrderPayAliRes
{
    private int code;
    private boolean succ;
    private String msg;

    private OrderPayAliRes.OrderDetails obj;
    /**
     * Defaults to 0 when the reply never sets it, the same value as an explicit zero.
     */
    private int invalidSeconds;

    public int getCode() {
        return code;
    }

    public int getInvalidSeconds() {
        return invalidSeconds;
    }

    public String getMsg() {
        return msg;
    }

    public OrderPayAliRes.OrderDetails getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInvalidSeconds(int invalidSeconds) {
        this.invalidSeconds = invalidSeconds;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(OrderPayAliRes.OrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Field names and accessors both keep the underscore form, so bean-style property names
     * derived from the accessors still match the fields; for example, getPay_str gives pay_str.
     */
    public static class OrderDetails
    {
        private String pay_str;
        private String pay_provider;
        private String biz_type;
        /**
         * Held as a binary double, so a decimal such as 0.1 is not stored exactly; 0.1 + 0.2 gives
         * 0.30000000000000004, which matters when comparing or formatting amounts.
         */
        private double amount;
        private String body;
        private String trade_no;
        private String out_trade_no;

        public double getAmount() {
            return amount;
        }

        public String getBiz_type() {
            return biz_type;
        }

        public String getBody() {
            return body;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPay_provider() {
            return pay_provider;
        }

        public String getPay_str() {
            return pay_str;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBiz_type(String biz_type) {
            this.biz_type = biz_type;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPay_provider(String pay_provider) {
            this.pay_provider = pay_provider;
        }

        public void setPay_str(String pay_str) {
            this.pay_str = pay_str;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        /**
         * Prints the fields in alphabetical order rather than declaration order, and quotes the
         * String values.
         */
        @Override
        public String toString() {
            return "OrderDetails{" +
                    "amount=" + amount +
                    ", biz_type='" + biz_type + '\'' +
                    ", body='" + body + '\'' +
                    ", out_trade_no='" + out_trade_no + '\'' +
                    ", pay_provider='" + pay_provider + '\'' +
                    ", pay_str='" + pay_str + '\'' +
                    ", trade_no='" + trade_no + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // obj expands through OrderDetails.toString, or prints null when unset.
        return "OrderPayAliRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                ", invalidSeconds=" + invalidSeconds +
                '}';
    }
}
