package modulebase.ui.event;

/**
 * 微信支付返回
 */

public class PayWxEvent  extends MBaseEvent{

    /**
     * Set by the sender for every answer: 0 paid, -2 cancelled, -1 failure (any other code).
     */
    public int stateCode;

    public PayWxEvent() {
    }
}
