package com.lorleren.vaccine.net.req;

import modulebase.net.req.MBaseReq;

public class VaccineInstitutionListReq extends MBaseReq {
    /** 登录用户ID */
    public String loginUserId;
    /** 一级分类Id */
    public String classificationId;
    /** 就诊人ID */
    public String patientId;
    /** 接种单id */
    public String detailId;
    /** 所在城市 */
    public String cityCode;
    /** 所在国家 */
    public String countryCode;
    /** 經緯度 */
    public String longitudeLatitudeLocation;
    /** 機構ID */
    public String organizationId;
    /**
     * sortPrice 價格排序
     * sortDistance 距離排序
     */
    public String sortType;

    /**
     * The page number is a string. sortType above takes one of the two names listed in its
     * comment.
     */
    public String pageNum;

}
