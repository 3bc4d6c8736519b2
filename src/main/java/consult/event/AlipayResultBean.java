/*
 * Holds a payment result's code and trade numbers; toString prints them under the label
 * PaySuccessful with snake_case keys.
 */
package consult.event;

public class AlipayResultBean {

    private String code;
    private String tradeNo;
    private String outTradeNo;

    @Override
    public String toString() {
        return "PaySuccessful{" +
                "code='" + code + '\'' +
                ", trade_no='" + tradeNo + '\'' +
                ", out_trade_no='" + outTradeNo + '\'' +
                '}';
    }

}
