/*
 * A price query on top of MBaseReq with package, month, self-care and level ids, province, city
 * and county codes, a page and a list of extra services. All sit in private fields behind plain
 * getters and setters. Every scalar is a String, month and pageNum included.
 */
package com.elvitec.pat.msupportworker.net.req;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

public class ServicePriceReq extends MBaseReq {
    private String detailId; // 套餐的主键
    /**
     * A String here, while SaveOrderReq.month is an int, so 2 there must be turned into "2" for
     * this field.
     */
    private String month; // 预约月嫂的月份
    private String selfCareId; // 病人自理的Id
    private String maternityLevelId; // 月嫂等级的id
    private String provinceCode; // 省
    private String cityCode; // 市
    private String countryCode; // 区县
    /**
     * Starts at "1"; setPageNum replaces it with whatever is passed, null included.
     */
    private String pageNum = "1"; // 页码
    private ArrayList<String> demandList;//	服务技能（独代、送详、私护等）

    public String getCityCode() {
        return cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the list object held, not a copy, so a caller that adds to it changes this request.
     */
    public ArrayList<String> getDemandList() {
        return demandList;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getMaternityLevelId() {
        return maternityLevelId;
    }

    public String getMonth() {
        return month;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSelfCareId() {
        return selfCareId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up in the request and
     * in toString.
     */
    public void setDemandList(ArrayList<String> demandList) {
        this.demandList = demandList;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setMaternityLevelId(String maternityLevelId) {
        this.maternityLevelId = maternityLevelId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSelfCareId(String selfCareId) {
        this.selfCareId = selfCareId;
    }

    @Override
    public String toString() {
        // Prints all nine fields. demandList goes through ArrayList.toString, so ids "2" and "5"
        // print as demandList=[2, 5], and an unset list prints as null.
        return "ServicePriceReq{" +
                "detailId='" + detailId + '\'' +
                ", month='" + month + '\'' +
                ", selfCareId='" + selfCareId + '\'' +
                ", maternityLevelId='" + maternityLevelId + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", demandList=" + demandList +
                '}';
    }
}
