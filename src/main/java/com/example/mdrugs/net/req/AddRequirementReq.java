/*
 * Request type that adds one public field, the user id, to MBaseReq.
 */
package com.example.mdrugs.net.req;

import modulebase.net.req.MBaseReq;

public class AddRequirementReq extends MBaseReq {
   public String loginUserId ;//用户id
}
