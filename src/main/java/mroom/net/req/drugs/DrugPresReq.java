/*
 * Holds a paged query of a patient's prescription orders, filtered by the status string.
 */
package mroom.net.req.drugs;

import modulebase.net.req.MBasePageReq;

/**
 * desc   : 患者处方列表接口
 */
public class DrugPresReq extends MBasePageReq {
    public String service="smarthos.recipe.order.pat.list.page";
    public String status;
}
