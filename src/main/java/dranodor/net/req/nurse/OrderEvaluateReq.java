/*
 * Order review request. The private order detail id, id, content, star and tag list have
 * accessors. Three public fields (evaluateContent, hisGhOrderId, onlineShippingId) serve the
 * pipeline path and sit outside both the accessors and toString.
 */
package dranodor.net.req.nurse;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

/**
 * 订单评价
 */
public class OrderEvaluateReq extends MBaseReq {

    private String orderDetailId;
    private String id;
    private String content;
    /**
     * Star rating is a string, so no numeric range is checked here.
     */
    private String star;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later edits to that list
     * show up in this request.
     */
    private ArrayList<String> evaluateTagList;


    //流水线
    public String evaluateContent;
    /**
     * Like evaluateContent above, this public field has no accessor and is not printed by
     * toString, so it is assigned directly.
     */
    public String hisGhOrderId;
    public String onlineShippingId;


    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this request.
     */
    public ArrayList<String> getEvaluateTagList() {
        return evaluateTagList;
    }

    public String getId() {
        return id;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getStar() {
        return star;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaluateTagList(ArrayList<String> evaluateTagList) {
        this.evaluateTagList = evaluateTagList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * Prints only the five private fields; the tag list prints through ArrayList's own toString,
     * for example [a, b], or null when unset.
     */
    @Override
    public String toString() {
        return "OrderEvaluateReq{" +
                "orderDetailId='" + orderDetailId + '\'' +
                ", id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", star='" + star + '\'' +
                ", evaluateTagList=" + evaluateTagList +
                '}';
    }
}
