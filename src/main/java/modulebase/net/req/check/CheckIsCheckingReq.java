/*
 * Request body that adds an app type and an operating system, which default to PAT and ANDROID.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckIsCheckingReq extends MBaseReq {
    public String appType="PAT";
    public String appOs="ANDROID";//: ANDROID
}
