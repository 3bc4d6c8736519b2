package dranodor.net.req.consult;

import modulebase.net.req.MBaseReq;

/**
 * Counts of consultations by state.
 */
public class ConsultNohandleCountReq extends MBaseReq {
    {
        service = "smarthos.consult.nohandle.count";
    }
}
