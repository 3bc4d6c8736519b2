package app.knowledge;

import modulebase.net.req.MBaseReq;

/**
 * The knowledge plates (modules) of the doctors' answers. The service name is not in the
 * sources; this one is the stand-in server's.
 */
public class PlateListReq extends MBaseReq {
    public PlateListReq() {
        service = "smarthos.knowledge.module.list";
    }
}
