package app.ui.event;

import java.io.Serializable;

import dranodor.net.res.nurse.AddressListRes;

/**
 * A nurse order that was just submitted or paid, posted on EventBus and handed to the pay-success
 * screen. payAmount is in fen; businessType is "organization" or "demand".
 */
public class OrderEvent implements Serializable {
    public String orderId;
    public String mainOrderId;
    public String orderNumber;
    public int actuallyAmount;
    public double payAmount;
    public String businessType;
    public String doorDateDesc;
    public String createTime;
    public AddressListRes.AddressDetails addressInfo;
}
