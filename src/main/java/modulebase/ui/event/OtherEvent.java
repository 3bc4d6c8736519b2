/*
 * General event with an int kind and an order id.
 */
package modulebase.ui.event;

/**
 * 通用通知
 */

public class OtherEvent  extends MBaseEvent{

    public int type;
    public String orderId;


    public OtherEvent() {
    }
}
