/*
 * Request carrying a doctor id and a page number, the page number held as a string.
 */
package dranodor.net.req.health_control;

import modulebase.net.req.MBaseReq;

public class GetHealthPatReq extends MBaseReq {
    public String docId;
    public String pageNum;
}
