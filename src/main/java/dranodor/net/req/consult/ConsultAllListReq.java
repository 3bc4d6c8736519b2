package dranodor.net.req.consult;

import modulebase.net.req.MBaseReq;

/**
 * Consultations of a doctor or of the user.
 */
public class ConsultAllListReq extends MBaseReq {
    {
        service = "smarthos.consult.all.list.page";
    }
    public String docId;
    public String sort;
    public String illnessName;
    public String stdDeptId;
    public java.util.List<String> statusList;
}
