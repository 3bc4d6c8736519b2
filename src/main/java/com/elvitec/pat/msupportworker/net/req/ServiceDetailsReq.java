package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

/**
 * Details of one carer service classification, by its detail id.
 */
public class ServiceDetailsReq extends MBaseReq {
    private String detailId;

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
