package app.knowledge;

import modulebase.net.req.MBaseReq;

/**
 * A like or a listen of one knowledge answer (id). The service names are not in the sources; they
 * are the stand-in server's (see KnowledgeMarker).
 */
public class KnowMarkReq extends MBaseReq {
    public String id;
}
