/*
 * Plain holder, not an MBaseEvent, for a result code, a trade number and a merchant order number.
 * Each field is private with a getter and setter and stays null until set. No tag matching is
 * available, so every receiver of this type gets it.
 */
package modulebase.ui.event;

public class DrugEvaluateEvent {
    private String code;// 返回码
    private String trade_no;// 交易号
    private String out_trade_no;// 商家订单号

    public String getCode() {
        return code;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * The prefix PaySuccessful differs from the class name, so search logs for that label when
     * tracing these values.
     */
    @Override
    public String toString() {
        return "PaySuccessful{" +
                "code='" + code + '\'' +
                ", trade_no='" + trade_no + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                '}';
    }
}
