/*
 * Holds status code, flag and message plus one payload of show, couponFlag and integralFlag flags,
 * an int integral and a list of CouponListObj entries with ids, names, type, source and two int
 * money fields.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取需求优惠券
 */

public class GetRequirementCouponListRes {
    public int code;
    public boolean succ;
    public String msg;
    public GetRequirementCouponListObj obj;

    public static class GetRequirementCouponListObj implements Serializable{
        public boolean show;
        public boolean couponFlag; //是否有优惠券
        public boolean integralFlag; //是否有积分抵扣
        public int integral; //积分数量
        public ArrayList<CouponListObj> couponList;
    }

    public static class CouponListObj implements Serializable{
        public String id;
        public String patId;
        public String couponType;
        public String couponName;
        public int fullMoney;
        public int reductionMoney;
        public String createTime;
        public String source;
        /**
         * Starts false and is a public field, so code can mark a coupon as chosen in place without
         * any setter.
         */
        public boolean isChoosed;
    }

}
