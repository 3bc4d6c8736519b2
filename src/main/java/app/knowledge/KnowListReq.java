package app.knowledge;

import modulebase.net.req.MBasePageReq;

/**
 * A page of doctor-knowledge answers, of one doctor (docId) or found by a key word. The service
 * names are not in the sources; these are the stand-in server's.
 */
public class KnowListReq extends MBasePageReq {
    public String docId;
    public String keyWord;

    public KnowListReq(String service) {
        this.service = service;
    }
}
