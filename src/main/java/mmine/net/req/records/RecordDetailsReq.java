package mmine.net.req.records;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * Adds, modifies or deletes one medical record; the loader sets the service for each.
 */
public class RecordDetailsReq extends MBaseReq {

    public String id;
    public String patId;
    public String medicalTime;
    public String medContent;
    public List<String> attaList;
}
