/*
 * Creates a delivery record for an order from the recipient's name and phone, a saved address id,
 * the patient and invoice details, and the insurance flag.
 */
package mroom.net.req.express;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 订单快递新增接口
 */

public class ExpressAddReq extends MBaseReq{
    public String service="smarthos.online.shipping.insert";

    public String shippingName;

    public String shippingMobile;

    public String addressId;

    public String patId;

    /**
     * Held as one String, not as a collection.
     */
    public String identificationNumberList;

    public String shippingStatus;

    public String logisticsId;

    public String compatName;

    public String medicalRecordNo;
    public String invoiceNo;
    public String invoiceType;

    public String medicalInsuranceFlag;//1 医保支付。 2自费

}
