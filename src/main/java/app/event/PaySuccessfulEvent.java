/*
 * Carries a payment's result code and two trade numbers, and toString prints them under snake_case
 * keys for logging.
 */
package app.event;

/**
 * 支付成功
 */
public class PaySuccessfulEvent {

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
