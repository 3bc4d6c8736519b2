/*
 * Holds an order payment result: a code, a message, a success flag, payment details in obj and an
 * invalidSeconds count. Each private field has one getter and one setter. toString prints the
 * top-level fields and then, through OrderDetails, the payment fields.
 */
package com.lorleren.vaccine.net.res;

public class OrderPayAliRes {
    /**
     * Primitives default to 0 and false, so an instance that is never filled reports code 0 and
     * isSucc false.
     */
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until setObj runs, and toString then prints obj=null rather than failing.
     */
    private OrderDetails obj;

    /**
     * Prints code, succ, msg, obj and invalidSeconds in that order, which differs from declaration
     * order.
     */
    @Override
    public String toString() {
        return "OrderPayAliRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                ", invalidSeconds=" + invalidSeconds +
                '}';
    }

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

    public OrderDetails getObj() {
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

    public void setObj(OrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Payment details whose snake_case names are kept as they stand. Only amount is a primitive,
     * so it reads 0.0 when unset, while the six strings read null.
     */
    public static class OrderDetails {
        private String body;
        /**
         * A double, so amounts summed from several details can pick up binary rounding, as 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double amount;
        private String pay_str;
        private String pay_provider;
        private String trade_no;
        private String biz_type;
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
         * Lists fields in alphabetical order: amount, biz_type, body, out_trade_no, pay_provider,
         * pay_str, trade_no.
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
}
