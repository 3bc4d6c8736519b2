/*
 * Referral record list request: the service name is preset and the caller sets patIdcard.
 */
package mhos.net.req.referral;

import modulebase.net.req.MBasePageReq;

public class ReferralReq extends MBasePageReq {

    /**
     * smarthos.referral.record.list
     */
    public String service = "smarthos.referral.record.list";

    /**
     * 患者身份证号
     */
    public String patIdcard;
}
