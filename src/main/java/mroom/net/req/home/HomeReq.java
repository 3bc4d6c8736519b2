/*
 * Request extending MBaseReq with one field, appHosId.
 */
package mroom.net.req.home;

import modulebase.net.req.MBaseReq;

public class HomeReq extends MBaseReq {

    public String appHosId;
}
