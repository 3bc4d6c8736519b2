/*
 * Request for the start-page picture with a fixed service name and user type; null fields are left
 * out of the JSON.
 */
package com.lorleren.pat.net.req;

import com.fasterxml.jackson.annotation.JsonInclude;

import modulebase.net.req.MBaseReq;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LaunchReq extends MBaseReq {
    public String service="smarthos.system.startpagepicture.get";
    public String userType="PAT";
}
