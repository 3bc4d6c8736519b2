/*
 * Request extending MBaseReq naming an order and org, plus the new shipping address, mobile and
 * recipient name.
 */
package mroom.net.req.drug_person;

import modulebase.net.req.MBaseReq;

public class UpdateOrderAddressReq extends MBaseReq {

    public String orderid;
    public String orgid;
    public String shippingAddress;
    public String shippingMobile;
    public String shippingName;
}
