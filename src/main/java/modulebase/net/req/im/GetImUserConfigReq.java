/*
 * Holds the userId to query, and userType starts as "PAT" unless the caller overrides it.
 */
package modulebase.net.req.im;

import modulebase.net.req.MBaseReq;

/**
 * IM用户配置请求
 */
public class GetImUserConfigReq extends MBaseReq {
    public String userId;
    public String userType = "PAT";
}
