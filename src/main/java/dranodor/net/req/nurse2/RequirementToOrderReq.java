/*
 * Request that turns a help request into an order, carrying the chosen coupon, points to use,
 * organization and signed consent entries.
 */
package dranodor.net.req.nurse2;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;
import modulebase.ui.event.SignValuationEvent;

public class RequirementToOrderReq extends MBaseReq {
    public String demandId ; //求助单id
    public String loginUserId;
    public String couponId ; //优惠券id
    public String integral ; //使用的积分
    public String organizationId ; //机构id
    public ArrayList<SignValuationEvent> informConsentList;// 知情同意书信息list
}
