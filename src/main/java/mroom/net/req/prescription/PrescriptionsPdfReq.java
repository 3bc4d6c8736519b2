package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * desc   :  处方下载图片
 */
public class PrescriptionsPdfReq extends MBaseReq{

    public String service = "smarthos.book.ApiHosPayService.queryPdf";

    /**
     * Singular here, while SyvaRioReadyReq takes identificationnumbers.
     */
    public String identificationnumber; //处方前缀号和就诊票据id

    public String invoicenumber ; //处方号
}
