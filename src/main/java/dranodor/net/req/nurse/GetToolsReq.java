/*
 * Request for the consumable tools of one service detail; count is an int that stays 0 unless set.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * Consumable tools of a service detail.
 */
public class GetToolsReq extends MBaseReq {
    public String detailId;
    public int count;

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
