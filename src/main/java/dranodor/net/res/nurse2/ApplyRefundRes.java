/*
 * Holds a status code, success flag, message and one ApplyRefundObj of double fee amounts,
 * deduction details and a status with its description, all as public fields.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;

/**
 * 申请退单
 */

public class ApplyRefundRes {
    public int code;
    public boolean succ;
    public String msg;
    public ApplyRefundObj obj;

    public static class ApplyRefundObj implements Serializable{
        public double actuallyFee;
        public boolean deductionFlag;
        public String deductionMsg;
        public double deductionFee;
        public double expectedRefundFee;
        public double integralNum;
        public double couponMoney;
        public String status;
        public String statusDesc;
    }
}
