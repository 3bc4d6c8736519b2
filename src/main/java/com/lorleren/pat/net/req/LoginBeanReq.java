/*
 * Login request carrying a mobile number and password under a fixed service name.
 */
package com.lorleren.pat.net.req;

import modulebase.net.req.MBaseReq;

public class LoginBeanReq extends MBaseReq {
    public String service="yhyhgx.user.login";
    public String userMobile;
    public String userPassword;

}
