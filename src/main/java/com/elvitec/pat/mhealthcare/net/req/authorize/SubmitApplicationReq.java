/*
 * Holds the fields of an application submission request: the applying user, the user applied to, a
 * device type given either as one id or as a list, an id, and a free-text note. Each field has a
 * getter and a setter. toString prints every field.
 */
package com.elvitec.pat.mhealthcare.net.req.authorize;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

/**
 * 提交申请
 */
public class SubmitApplicationReq extends MBaseReq {

    public String applyUserId;//申请人
    public String grantUserId;//被申请人
    public String deviceTypeId;//设备类型id
    public String id;
    public String conclusion;//备注

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public ArrayList<String> getDeviceTypeList() {
        return deviceTypeList;
    }

    public String getGrantUserId() {
        return grantUserId;
    }

    public String getId() {
        return id;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeList(ArrayList<String> deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public void setGrantUserId(String grantUserId) {
        this.grantUserId = grantUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This field is declared after the accessors, which makes no difference in Java.
     * getDeviceTypeList and setDeviceTypeList read and assign this same reference without copying
     * the list.
     */
    public ArrayList<String> deviceTypeList;

    @Override
    public String toString() {
        // A null string prints inside its quotes, for example applyUserId='null', because the
        // quotes are added around the joined value. A null list prints as bare null.
        return "SubmitApplicationReq{" +
                "applyUserId='" + applyUserId + '\'' +
                ", grantUserId='" + grantUserId + '\'' +
                ", deviceTypeId='" + deviceTypeId + '\'' +
                ", id='" + id + '\'' +
                ", conclusion='" + conclusion + '\'' +
                ", deviceTypeList=" + deviceTypeList +
                '}';
    }
}
