/*
 * Holds the reply to a payment request. The outer bean reports code, succ and msg, and obj carries
 * an OrderDetails with the amount, identifiers, provider, request string and remaining time. All
 * fields are private and reached through getters and setters. Those accessor names keep the
 * snake_case spelling, so the bean properties match keys such as biz_type and out_trade_no.
 */
package dranodor.net.res.nurse;

/**
 * Function:支付宝支付Res
 */
public class OrderPayAliRes {

    private int    code;                                     // 状态码
    private boolean succ;                                    // 是否成功
    private String msg;                                      // 消息
    /**
     * Stays null when the reply has no detail, so check it for null before reading any
     * OrderDetails getter.
     */
    private OrderDetails obj;

    public int getCode() {
        return code;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(OrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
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

    /**
     * Function:订单支付详情Obj
     */
    public static class OrderDetails {
        /**
         * A double in yuan, so values such as 0.1 are stored inexactly. For display, format it to
         * two decimals (for example, 19.9 with %.2f gives 19.90) and avoid summing several amounts
         * as doubles.
         */
        private double amount;                                   // 金额（元）
        private String biz_type;                                 // 业务类型
        private String body;                                     // 商品或支付单简要描述
        private String out_trade_no;                             // 商家交易单号(订单ID)
        private String pay_provider;                             // 支付渠道
        /**
         * This class only stores the value as one string and neither builds nor checks it;
         * toString prints it in full, so logging the object shows the whole value.
         */
        private String pay_str ;                                 // 请求参数
        private String trade_no;                                 // 交易单号
        /**
         * Plain int count of seconds, so an omitted value reads 0 and cannot be told apart from a
         * real zero.
         */
        private int invalidSeconds;                              // 剩余支付时间

        public double getAmount() {
            return amount;
        }

        public String getBiz_type() {
            return biz_type;
        }

        public String getBody() {
            return body;
        }

        public int getInvalidSeconds() {
            return invalidSeconds;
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

        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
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

}
