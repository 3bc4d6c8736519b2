/*
 * Holds the user, order status and page number for the mall order list query, set through setters
 * only.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

/** Request of smarthos.drug.order.list. */
public class DrugGetOrderListReq extends MBaseReq {
    private String loginUserId;
    private String status;
    /**
     * An int, so a page that is never set stays 0.
     */
    private int pageNum;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
