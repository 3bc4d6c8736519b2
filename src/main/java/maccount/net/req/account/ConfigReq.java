/*
 * Request type with no fields beyond those inherited from MBaseReq.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class ConfigReq extends MBaseReq {
}
