/*
 * Request data naming one doctor id and one nurse id, on top of MBaseReq's fields.
 */
package dranodor.net.req.card;

import modulebase.net.req.MBaseReq;

public class DocCardReq extends MBaseReq {
    public String docId;//医生id
    public String nurseId;//护士id
}
