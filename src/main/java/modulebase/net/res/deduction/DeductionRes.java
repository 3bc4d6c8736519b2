/*
 * Holds the coupon count and the maximum points deduction, both as strings, and turns them into
 * display text and an integer.
 */
package modulebase.net.res.deduction;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeductionRes {

    public String patCouponCount;//患者优惠券数量
    public String maxUseIntegralNum;//最大积分抵扣数量

    @JsonIgnore
    public String getDiscountsCount() {
        // A count of zero or less gives an empty string; "3" gives "3个优惠券可用".
        if (NumberUtil.parseInt(patCouponCount) <= 0)
            return "";
        return patCouponCount + "个优惠券可用";
    }

    @JsonIgnore
    public int getIntegral() {
        return NumberUtil.parseInt(maxUseIntegralNum, 0);
    }
}
