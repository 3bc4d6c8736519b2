/*
 * Public fields for editing a patient, their phone number, or the hospital-side patient record;
 * one class carries the fields for all three, and it sets no service name itself.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

/**
 * 修改就诊人信息、手机号，或医院端的患者信息
 */
public class CardModifyReq extends MBaseReq {
    public String commpatId;
    public String commpatName;
    public String commpatIdcard;
    public String relationship;
    public String areaCode;
    public String isDefault;
    public String address;
    public String workCompany;
    public String cid;
    public String captcha;
    public String mobile;
    public String orgid;
    public String patid;
    public String mobileno;
}
