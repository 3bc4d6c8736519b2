/*
 * Request for a page of service reviews, carrying a label key, a classification detail id and an
 * int page number. The fields are public, and the id and page number also have accessors.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 获取服务评价列表
 */
public class ServiceEvaluationReq extends MBaseReq {

    /**
     * labelKey has no accessor and is left out of toString.
     */
    public String labelKey;
    public String classificationDetailId;
    /**
     * Int page number, 0 when never set; unlike several other requests in this package, it is not
     * a string.
     */
    public int pageNum;

    public String getClassificationDetailId() {
        return classificationDetailId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setClassificationDetailId(String classificationDetailId) {
        this.classificationDetailId = classificationDetailId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String toString() {
        return "ServiceEvaluationReq{" +
                "classificationDetailId='" + classificationDetailId + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }
}
