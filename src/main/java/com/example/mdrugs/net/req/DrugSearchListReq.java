/*
 * Request for a paged drug search, holding category, sort field, sort direction, search text, user
 * id and page number through setters. docId is a public field with no accessor, and toString does
 * not print it.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

public class DrugSearchListReq extends MBaseReq {
   private String classificationId;//分类ID
   /**
    * Combined with sortType, for example sortName "2" and sortType "1" asks for price in ascending
    * order according to these codes.
    */
   private String sortName ;//排序条件（1:销量，2：价格）
   private String sortType ;//类型（0:降序，1:升序）
   private String qKey;//搜索框名称
   private String loginUserId;
    /**
     * A primitive int, so it is 0 until setPageNum is called.
     */
    private int pageNum;
   public String docId;

    public String getClassificationId() {
        return classificationId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * The accessor names keep the lowercase q, so they read getqKey and setqKey.
     */
    public String getqKey() {
        return qKey;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setqKey(String qKey) {
        this.qKey = qKey;
    }

    @Override
    public String toString() {
        return "DrugSearchListReq{" +
                "classificationId='" + classificationId + '\'' +
                ", sortName='" + sortName + '\'' +
                ", sortType='" + sortType + '\'' +
                ", qKey='" + qKey + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }
}
