package mmine.net.req.plus;

import modulebase.net.req.MBaseReq;

/**
 * The patient's add-number applications; the list is not paged.
 */
public class DocPlusApplyListReq extends MBaseReq {

    public String service = "smarthos.doc.plus.apply.list";
}
