package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * 普通科室与特病科室级别请求参数
 */
public class DeptWorkReq extends MBaseReq {
    /**
     * 请求参数说明：
     * hosId：医院ID
     * isSspb：1特病科室，2普通科室
     * deptId：二级科室ID
     * 如果deptId为空，查询全部医生
     * 普通科室查询出当天全部号源信息，包括上午 下午 晚上
     */

    public String service = "smarthos.yygh.ApiDoctorService.ptpbinfo";
    /**
     * The isSspb codes (1 special, 2 general) match sfSsPb in HospitalOrderDeptsReq.
     */
    public String deptId;
    /**
     * hosId
     * Vs
     * 医院ID
     */
    public String hosId;//orgid

    /**
     * isSspb
     * Vs
     * 1 特病科室   2 普通科室
     */
    public String isSspb;
}
