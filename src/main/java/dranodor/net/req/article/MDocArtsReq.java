package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * Articles of a doctor.
 */
public class MDocArtsReq extends MBaseReq {
    public String docId;
}
