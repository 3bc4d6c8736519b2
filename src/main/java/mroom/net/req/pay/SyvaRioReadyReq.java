package mroom.net.req.pay;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 预缴费
 */

public class SyvaRioReadyReq extends MBaseReq{
    public String service="smarthos.yygh.ApiInvoiceService.preMent.V2";//服务编码

    public String  orgid;//机构号
    //patid patvisitid identificationnumber为患者就诊发票号信息
    public String  patid;//就诊卡号

    public String  patvisitid;//就诊次数

    public String  expid;//处方前缀

    public String  name;//姓名

    public String hisGhOrderId;//HIS医院挂号的预缴费订单号

    /**
     * Plural name here, while PrescriptionsPdfReq takes a single identificationnumber.
     */
    public String identificationnumbers;//处方单号

    public String patientcode;//卡的类型

    /**
     * No default here, unlike PrescriptionsReq, where isVideoMed starts as "1".
     */
    public String isVideoMed;

    public String patientidentitycardnumber;//身份证号

}
