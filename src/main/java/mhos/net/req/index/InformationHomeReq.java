/*
 * Ad setting list request: the service name is preset and the caller sets the user type and the ad
 * layout.
 */
package mhos.net.req.index;

import modulebase.net.req.MBaseReq;

/**
 * 资讯
 */

public class InformationHomeReq extends MBaseReq {

    public String service = "smarthos.system.adsetting.list";

    /**
     * 用户类型
     */
    public String userType;

    /**
     * <广告>分布页面值
     * Vs
     */
    public String adLayout;

}
