package brirolin.net.req;

import modulebase.net.req.MBaseReq;

/** Completing, cancelling or praising a consult (the service names the action). */
public class ConsultBusinessReq extends MBaseReq {
    public String consultId;
    public String disagreeReason;
}
