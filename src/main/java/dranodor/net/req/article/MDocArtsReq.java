/*
 * Request for the article list of one doctor, chosen by docId.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * Articles of a doctor.
 */
public class MDocArtsReq extends MBaseReq {
    {
        service = "smarthos.article.doc.list";
    }
    public String docId;
}
