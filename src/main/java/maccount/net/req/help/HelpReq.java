/*
 * Empty help-list request: it adds no fields and sets no service name.
 */
package maccount.net.req.help;

import modulebase.net.req.MBaseReq;

public class HelpReq extends MBaseReq {
}
