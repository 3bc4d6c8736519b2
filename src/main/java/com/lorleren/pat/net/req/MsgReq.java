/*
 * Request whose only own field is the fixed user index service name.
 */
package com.lorleren.pat.net.req;

import modulebase.net.req.MBaseReq;

public class MsgReq extends MBaseReq {
    public String service="smarthos.user.pat.index";
}
