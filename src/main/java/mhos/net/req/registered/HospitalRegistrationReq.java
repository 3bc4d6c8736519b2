/*
 * Registration payment request: the service name is preset and paymode defaults to the string 1.
 * The caller sets ddid, orgid and couponnumber.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalRegistrationReq extends MBaseReq {

    private static final long serialVersionUID = 1L;

    /**
     * smarthos.yygh.ApiyGHpaymentService.ghPayment
     */
    public String service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";

    /**
     *服务器时间戳
     * ddid =
     */
    public String ddid;

    /**
     * 机构代码
     *orgid = ""
     */
    public String orgid;

    /**
     *paymode = "1"
     */
    public String paymode = "1";

    /**
     * couponnumber =
     */
    public String couponnumber;

}
