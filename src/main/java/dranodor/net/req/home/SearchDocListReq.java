/*
 * Paged doctor search request for the fixed search service, with filters for doctor type, consult
 * type, department, service type and keyword. The three sort switches are Boolean objects rather
 * than booleans, so each can be left null.
 */
package dranodor.net.req.home;

import modulebase.net.req.MBasePageReq;

/**
 * 首页底部搜索列表
 */
public class SearchDocListReq extends MBasePageReq {
    public String service = "smarthos.user.doc.search";
    public String docType;//医生类型(专家,名医...)
    public String consultType;//接诊类型
    public String deptId;//科室Id
    public String isReassureMotherBaby;
    public Boolean orderByDocTitle;
    public Boolean orderByNum;
    public Boolean orderByScore;
    public String serviceTypeId;
    public String keyWord;

    /**
     * Writes the inherited pageNum field directly, so a caller moves to another page by passing
     * its page number here.
     */
    public void setPage(int page) {
        pageNum = page;
    }
}
