/*
 * A payment reply in which, unlike the sibling replies, every field is private and reached only
 * through getters and setters. The nested OrderDetails holds one payment record: amount, business
 * type, body, two order numbers, provider, the pay string and invalidSeconds. Neither class does
 * anything beyond storing values and printing them, and the setters keep whatever they receive
 * without checks. Unset fields keep Java defaults: 0 for numbers, false for succ and null
 * otherwise.
 */
package com.elvitec.pat.msupportworker.net.res;

/**
 * Description：服务-支付宝支付 res
 */

public class SupportOrderPayAliRes {

    /**
     * Private, so callers go through getCode(); it reads 0 until set.
     */
    private int code;
    private OrderDetails obj;
    private String msg;
    /**
     * Read through isSucc(), following the JavaBeans form for boolean getters, not getSucc().
     */
    private boolean succ;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setObj(OrderDetails obj) {
        this.obj = obj;
    }

    public OrderDetails getObj() {
        return obj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public boolean isSucc() {
        return succ;
    }

    /**
     * Field names keep their snake_case, such as out_trade_no, and the accessors follow them, as
     * in getOut_trade_no. Renaming a field therefore means renaming its pair of methods as well.
     */
    public static class OrderDetails {
        private double amount;
        private String biz_type;
        private String body;
        private String out_trade_no;
        private String pay_provider;
        private String pay_str;
        private String trade_no;
        /**
         * An int, so it cannot hold a value above 2147483647; it reads 0 until set.
         */
        private int    invalidSeconds;

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public void setBiz_type(String biz_type) {
            this.biz_type = biz_type;
        }

        public String getBiz_type() {
            return biz_type;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setPay_provider(String pay_provider) {
            this.pay_provider = pay_provider;
        }

        public String getPay_provider() {
            return pay_provider;
        }

        public void setPay_str(String pay_str) {
            this.pay_str = pay_str;
        }

        public String getPay_str() {
            return pay_str;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getTrade_no() {
            return trade_no;
        }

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
                    ", invalidSeconds=" + invalidSeconds +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "OrderPayAliRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
