package mmine.net.req.plus;

import modulebase.net.req.MBaseReq;

/**
 * One add-number application, by its id.
 */
public class DocPlusApplyDetailReq extends MBaseReq {

    public String service = "smarthos.doc.plus.apply.info";

    public String id;
}
