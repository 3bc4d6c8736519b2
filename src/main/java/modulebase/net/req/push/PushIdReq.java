package modulebase.net.req.push;

import modulebase.net.req.MBaseReq;

/**
 * Registers the device's push token.
 */
public class PushIdReq extends MBaseReq {
    public String deviceId;
    public String tpnsToken;
}
