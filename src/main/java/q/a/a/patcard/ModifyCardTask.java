/*
 * Edits one common-patient record per request through a single CardModifyReq. Each public modify
 * method fills req, either through one of two private helpers or directly, and then records a
 * status value. updatePatient switches the service to a patient-info update and raises a flag
 * instead. sendRequest posts req via PatCardApi.modifyCard with status as the callback tip, and
 * ModifyCardCallback reads the flag to choose its error code. initRequest must run before any of
 * these methods, because all of them write into req.
 */
package q.a.a.patcard;

import lorrizo.net.req.cards.CardModifyReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 修改常用就诊人信息，也可用来更新患者信息
 */

public class ModifyCardTask extends BaseTask {
    public ModifyCardTask(EventListener listener) {
        super(listener);
    }

    private CardModifyReq req;
    /**
     * The value set by the last modify method: 1 name, 2 ID card, 3 mobile, 4 area code, 5
     * relationship, 6 address, 7 work company. It stays empty if only updatePatient ran.
     */
    String status="";
    /**
     * Only updatePatient sets this, and nothing in this class clears it, so later errors from this
     * task keep reporting 1014.
     */
    boolean patientInfoUpdated=false;

    public void modifyCommpatAreaCode(String commpatId, String areaCode, String isDefault) {
        modifyCommpatInfo(commpatId, null, null, null, areaCode, isDefault);
        status="4";
    }

    /**
     * 修改工作单位
     * @param commpatId
     * @param workCompany
     * @param isDefault
     */
    public void modifyCommpatWorkCompany(String commpatId,String workCompany,String isDefault){
        modifyCommpatInfoWithAddress(commpatId,null,null,null,null,isDefault,null,
                workCompany);
        status="7";
    }

    @Override
    protected void initRequest() {
        req = new CardModifyReq();
        setRequest(req);
    }

    public void modifyCommpatName(String commpatId, String commpatName, String isDefault) {
        modifyCommpatInfo(commpatId, commpatName, null, null, null, isDefault);
        status="1";
    }

    public void modifyCommpatRelationship(String commpatId, String relationship, String isDefault) {
        modifyCommpatInfo(commpatId, null, null, relationship, null, isDefault);
        status="5";
    }
    /**
     * Only service, orgid, patid and mobileno are written here. Other fields keep what an earlier
     * modify call left in req, and status is unchanged.
     */
    public void updatePatient(String orgid,String patid,String mobileno){
        // 这个接口用来更新患者的信息
        req.service="smarthos.yygh.ApiPatientService.updatePatientInfo";
        req.orgid=orgid;
        req.patid=patid;
        req.mobileno=mobileno;
        patientInfoUpdated=true;
    }

    public void modifyCommpatAddress(String commpatId, String address, String isDefault) {
        modifyCommpatInfoWithAddress(commpatId, null, null, null, null, isDefault,address,
                null);
        status="6";

    }

    public void modifyCommpatIdcard(String commpatId, String commpatIdcard, String isDefault) {
        modifyCommpatInfo(commpatId, null, commpatIdcard, null, null, isDefault);
        status="2";
    }

    /**
     * Clears name, ID card, relationship and area code so they are not sent with the mobile
     * change. isDefault, address and workCompany keep their earlier values.
     */
    public void modifyCommpatMobile(String commpatId, String mobile, String cid, String captcha) {
        status="3";
        req.service = "smarthos.user.commpat.mobile.modify";
        req.commpatId = commpatId;
        req.cid = cid;
        req.captcha = captcha;
        req.mobile = mobile;
        req.commpatName = null;
        req.commpatIdcard = null;
        req.relationship = null;
        req.areaCode = null;

    }

    /**
     * Nulls cid, captcha and mobile, so running this after modifyCommpatMobile on the same req
     * drops those values. address and workCompany are not touched, so an earlier address or
     * company edit is sent again.
     */
    private void modifyCommpatInfo(String commpatId, String commpatName, String commpatIdcard, String relationship, String areaCode, String isDefault) {
        req.service = "smarthos.user.commpat.infomation.modify";
        req.commpatId = commpatId;
        req.commpatName = commpatName;
        req.commpatIdcard = commpatIdcard;
        req.relationship = relationship;
        req.areaCode = areaCode;
        req.cid = null;
        req.captcha = null;
        req.mobile = null;
        req.isDefault = isDefault;
    }

    /**
     * 用来修改就诊人的通信地址，单位等信息，
     * @param commpatId
     * @param commpatName
     * @param commpatIdcard
     * @param relationship
     * @param areaCode
     * @param isDefault
     * @param address
     * @param workCompany
     */
    private void modifyCommpatInfoWithAddress(String commpatId, String commpatName,
                                              String commpatIdcard, String relationship, String areaCode,
                                              String isDefault,String address,String workCompany) {
        req.service = "smarthos.user.commpat.infomation.modify";
        req.commpatId = commpatId;
        req.commpatName = commpatName;
        req.commpatIdcard = commpatIdcard;
        req.relationship = relationship;
        req.areaCode = areaCode;
        req.cid = null;
        req.captcha = null;
        req.mobile = null;
        req.isDefault = isDefault;
        // Setting both fields on every call means an address edit sends workCompany as null and a
        // company edit sends address as null.
        req.address=address;
        req.workCompany=workCompany;
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        // status is read when the request is sent, so the tip reflects the last modify method
        // called before sending.
        retrofit.create(PatCardApi.class)
                .modifyCard(getHeaders(), req)
                .enqueue(new ModifyCardCallback(this,this,req,status));
    }
}
