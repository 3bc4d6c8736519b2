package mmine.net.req.plus;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * Applies to a doctor for an add-number, for one patient and card, with a description and
 * attachment ids.
 */
public class DocPlusApplyReq extends MBaseReq {

    public String service = "smarthos.doc.plus.apply";

    public String docId;
    public String patId;
    public String compatId;
    public String description;
    public List<String> attaList;
}
