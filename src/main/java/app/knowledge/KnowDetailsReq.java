package app.knowledge;

import modulebase.net.req.MBaseReq;

/**
 * One doctor-knowledge answer with its doctor. The service name is not in the sources; this one is
 * the stand-in server's.
 */
public class KnowDetailsReq extends MBaseReq {
    public String id;

    public KnowDetailsReq() {
        service = "smarthos.knowledge.info";
    }
}
