/*
 * Public-field request asking for an examination report to be emailed; name, examinationId and
 * email start with preset values until overwritten.
 */
package dranodor.net.req.physical_examination;

import modulebase.net.req.MBaseReq;

public class PhysicalExaminationSendEmailReq extends MBaseReq {

    public String loginUserId;
    public String idcard;
    public String mobile = "";
    public String name = "165772505088";
    public String examinationId = "122334";
    public String email = "122334";

    public PhysicalExaminationSendEmailReq() {
    }
}
