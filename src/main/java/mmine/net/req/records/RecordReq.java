package mmine.net.req.records;

import modulebase.net.req.MBaseReq;

/**
 * Lists a patient's medical records.
 */
public class RecordReq extends MBaseReq {

    public String service = "smarthos.medical.history.list";
    public String patId;
}
