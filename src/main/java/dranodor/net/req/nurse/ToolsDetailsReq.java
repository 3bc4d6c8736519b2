/*
 * Stores a consumables id but exposes it through getClassificationDetailId and
 * setClassificationDetailId, so callers pass the consumables id under that name.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 获取服务详情
 */
public class ToolsDetailsReq extends MBaseReq {

    private String consumablesId;

    public String getClassificationDetailId() {
        return consumablesId;
    }

    public void setClassificationDetailId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

}
