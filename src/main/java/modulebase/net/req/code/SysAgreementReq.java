/*
 * A request whose service value is preset, so callers only fill newsTitle.
 */
package modulebase.net.req.code;

import modulebase.net.req.MBaseReq;

public class SysAgreementReq extends MBaseReq {
    public String service = "smarthos.information.news.system.list";
    public String newsTitle;
}
