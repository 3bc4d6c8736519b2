package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 请求参数
 */
public class OrderReq extends MBaseReq {

    /**
     * 接口服务名，由调用方设置
     */

    public String service;
    /**
     * nattype
     * Vs
     * 预约类型 1普通（定号）/2 预约（定时）/健康体检
     */
    public String nattype;

/**
 * orgid
 * Vs
 * 医院ID
 */
    public String orgid;

    /**
     * patid
     * Vs
     * 就诊者ID
     */
    public String patid;
    /**
     * jzkh
     * Vs
     * 就诊卡号
     */
    public String jzkh;

    /**
     * numid
     * Vs
     * 号源ID
     */
    public String numid;

    /**
     * schid
     * Vs
     * 排班ID
     */
    public String schid;

    /**
     * <健康预约必要参数/同上>
     * Vs
     * 现场体检num
     */
    public String patnumid;

    /**
     * <健康预约必要参数/同上>
     * Vs
     * 现场体检id
     */
    public String patvisitid;

}
