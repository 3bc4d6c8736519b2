package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * desc   : 处方信息
 */
public class PrescriptionsReq  extends MBaseReq{


    /**
     * The only field with a default; this class declares no service code.
     */
    public String isVideoMed = "1"; //固定为1  非必须

    public String orgid ; //机构码

    public String patvisitid ; //就诊次数

    public String patid ; //就诊卡号

    public String jzkh ; //就诊卡类型

    public String idcard ; //身份证号码
}
