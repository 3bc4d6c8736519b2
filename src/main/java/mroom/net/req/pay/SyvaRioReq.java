package mroom.net.req.pay;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方缴费
 */

public class SyvaRioReq extends MBaseReq{
    public String service="smarthos.yygh.ApiInvoiceService.newPay";

    public  String paymode ="1";//缴费方式标识(固定)

    public  String couponnumber ;//优惠码

    public  String orgid ;//机构号

    /**
     * Payment is keyed by invoice number together with card number and visit count.
     */
    public  String payId;//发票号

    public  String patid ;//就诊卡号

    public  String patvisitid;//就诊次数


}
