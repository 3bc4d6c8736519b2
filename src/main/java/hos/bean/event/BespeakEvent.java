package hos.bean.event;

import modulebase.ui.event.MBaseEvent;

/**
 * Posted on EventBus when a registration order changes: type 1 paid (orderId, payTradeNo,
 * amount), 2 cancelled (orderId), 3 reload; couponMoney and couponNumber carry the coupon used.
 */
public class BespeakEvent extends MBaseEvent {
    public int type;
    public String orderId;
    public String payTradeNo;
    public double amount;
    public double couponMoney;
    public String couponNumber;
}
