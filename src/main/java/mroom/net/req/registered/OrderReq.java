/*
 * Places an appointment order: it carries the schedule and patient ids, the condition details,
 * uploaded image addresses, delivery contact, substitute-purchase choice and fund type.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 预约挂号 下单
 *
 */

public class OrderReq extends MBaseReq {

    public String orgid;

    public String numid;

    public String isWlmz;

    public String patnumid;

    public String service;

    public String hospflag;

    public String substituteMedicineId;

    public String diseaseDescription; //病情描述

    public String medicalCardPic; //医保卡图片

    public String prescribDemand; //处方需求

    public String shippingName; //联系人

    public String shippingMobile; //联系电话

    public String  shippingAddress; //联系地址

    public String  isSubstituteMedicine; //是否允许代替购药

    public String fundtype ; //费用类型 如果是医保传f

    public String informedConsentIds ; //知情同意书id

    public String  medicalHistroyRecipePic ; //病历处方图片地址

    public String schid  ;

    public String jzkh ; //就诊卡类型

    public String patvisitid ; //就诊次数

    public String expid ;

    public String patid ; //就诊卡

    public String bookType;
    /**
     * Gives only isWlmz a default, "0"; service and every other field stay null until the caller
     * assigns them.
     */
    public OrderReq() {
        isWlmz = "0";
    }
}
