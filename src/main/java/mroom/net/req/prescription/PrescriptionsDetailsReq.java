package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * desc   :  处方详情信息
 */
public class PrescriptionsDetailsReq  extends MBaseReq{

    /**
     * Spelled invID here, unlike payId and invoicenumber in the other invoice requests.
     */
    public String invID ; //发票号

    public String service = "smarthos.yygh.ApiInvoiceService.detail";

    public String orgid ; //机构码

    public String patvisitid ; //就诊次数

    public String patid ; //就诊卡号

    public String jzkh ; //就诊卡类型

    public String idcard ; //身份证号码


}
