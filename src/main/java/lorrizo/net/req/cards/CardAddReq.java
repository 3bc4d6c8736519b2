/*
 * Public fields sent to add a patient, adult or child, with guardian and birth fields alongside
 * the identity ones; the class itself sets no service name.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

/**
 * 添加就诊人（成人或儿童）
 */
public class CardAddReq extends MBaseReq {
    public String commpatName;
    public String commpatIdcard;
    public String cid;
    public String captcha;
    public String isDefault;
    public String isKid;
    public String kidBirth;
    public String kidSex;
    public String guardianName;
    public String guardianIdcard;
    public String address;
    public String workCompany;
}
