/*
 * Request body carrying a bundle id under its own service identifier, added to the MBaseReq
 * fields.
 */
package modulebase.net.req.app;

import modulebase.net.req.MBaseReq;

public class AppUpdateReq extends MBaseReq {
    public String service = "smarthos.system.appversion.current";
    public String bundleId="com.example.pat";
}
