package brirolin.net.req;

import modulebase.net.req.MBaseReq;

/**
 * One consult's details. The service name is not in the sources; this one is the stand-in
 * server's.
 */
public class ConsultDetailsReq extends MBaseReq {
    public String consultId;
    public boolean isChoice;

    public ConsultDetailsReq() {
        service = "smarthos.consult.detail";
    }
}
