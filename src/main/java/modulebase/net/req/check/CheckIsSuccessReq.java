/*
 * Request body that adds a single ddid field to the MBaseReq fields.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckIsSuccessReq extends MBaseReq {
    public String ddid;
}
