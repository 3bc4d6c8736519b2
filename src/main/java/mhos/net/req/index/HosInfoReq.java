/*
 * Hospital information request: the service name is preset and the caller sets hosId.
 */
package mhos.net.req.index;

import modulebase.net.req.MBasePageReq;

public class HosInfoReq extends MBasePageReq {

    public String service = "smarthos.system.hos.info";

    /**
     * 医院ID
     */

    public String hosId;
}
