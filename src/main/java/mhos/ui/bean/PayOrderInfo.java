/*
 * Pay order data: fee, hosId, orderId and a long requestCode.
 */
package mhos.ui.bean;

import java.io.Serializable;

public class PayOrderInfo implements Serializable {

    public String fee;
    public String hosId;
    public String orderId;
    public long requestCode;
}
