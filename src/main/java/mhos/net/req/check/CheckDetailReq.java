/*
 * Assay-detail request sending assayno, hosid and orgid under a fixed service name.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckDetailReq extends MBaseReq {
    {
        service = "smarthos.user.pat.assay.detail";
    }

    public String assayno;
    public String hosid;
    public String orgid;
}
