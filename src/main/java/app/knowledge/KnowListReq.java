package app.knowledge;

import modulebase.net.req.MBasePageReq;

/**
 * A page of doctor-knowledge answers, of one doctor (docId) or found by a key word. The service
 * names are not in the sources; these are the stand-in server's.
 */
public class KnowListReq extends MBasePageReq {
    public String docId;
    public String keyWord;
    /** The plate (knowledge module) whose answers are listed. */
    public String moduleId;

    public KnowListReq(String service) {
        this.service = service;
    }
}
