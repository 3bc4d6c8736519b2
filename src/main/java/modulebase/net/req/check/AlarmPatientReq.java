/*
 * Request body that adds an id, a trade number, a refund password and a refund type, which
 * defaults to a full refund, to the MBaseReq fields.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class AlarmPatientReq  extends MBaseReq {
    public String id;
    /**
     * 复诊开方单id
     */
    public String thirdTradeNo;
    public String refundPwd="REFUND_PWD_PLACEHOLDER";
    /**
     * 全额退款：ALL;部分退款：PART
     */
    public String refundType="ALL";

}
