package modulebase.ui.event;

/**
 * 微信支付返回
 */

public class PayWxEvent  extends MBaseEvent{

    /**
     * stateCode stays 0 unless the sender sets it.
     */
    public int stateCode;

    public PayWxEvent() {
    }
}
