package dranodor.net.req.consult;

import modulebase.net.req.MBaseReq;

/**
 * Consultations of the user by state.
 */
public class GetConsultListReq extends MBaseReq {
    public java.util.List<String> consultTypeList;
    public Boolean isChoice;
    public java.util.List<String> statusList;
}
