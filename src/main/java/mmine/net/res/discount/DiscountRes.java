/*
 * Coupon record from the server, with unknown JSON fields ignored. The two money getters turn a
 * missing amount into 0 and store it back into the field. After a getter has run, direct reads of
 * that field also see 0 instead of null.
 */
package mmine.net.res.discount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountRes implements Serializable
{

    public String id;
    /**
     * 患者id
     */
    public String patId;
    /**
     * 优惠券模板id
     */
    public String couponModelId;
    /**
     * 活动id
     */
    public String activityId;
    /**
     * 批次号
     */
    public String batchNo;
    /**
     * 优惠券名称
     */
    public String couponName;
    /**
     * 优惠券描述
     */
    public String couponDescribe;
    /**
     * 指定平台支付的服务
     */
    public String applyService;
    /**
     * 指定平台支付的服务描述
     */
    public String applyServiceDescribe;
    /**
     * 优惠券类型
     */
    public String couponType;
    /**
     * 优惠券状态
     */
    public String couponStatus;
    /**
     * 满多少钱
     */
    public Integer fullMoney;
    /**
     * 优惠券减免金额
     */
    public Integer reductionMoney;
    /**
     * 开始时间
     */
    public Date startTime;
    /**
     * 结束时间
     */
    public Date endTime;

    /**
     * Returns the spend threshold. A response without fullMoney yields 0 here, so callers can
     * unbox the result without a null check. getReductionMoney handles a missing reductionMoney
     * the same way.
     */
    public Integer getFullMoney() {
        if (fullMoney == null) {
            fullMoney = 0;
        }
        return fullMoney;
    }

    public Integer getReductionMoney() {
        if (reductionMoney == null) {
            reductionMoney = 0;
        }
        return reductionMoney;
    }
}
