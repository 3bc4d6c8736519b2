/*
 * Request body carrying a button name under its own service identifier, added to the MBaseReq
 * fields.
 */
package modulebase.net.req.app;

import modulebase.net.req.MBaseReq;

public class AppStatisticsReq extends MBaseReq {
    public String service = "smarthos.system.btncount.add";
    public String btnName;
}
