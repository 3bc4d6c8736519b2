/*
 * Gathers an order's full details in obj: the order itself, reused from VaccineOrdersRes, plus its
 * refunds, its evaluations and a list of per-step records with times, completion and a pin number.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineOrderDetailsRes {
    public int code;
    public String msg;
    public boolean succ;
    public VaccineOrderDetailsObj obj;

    /**
     * Serializing this object also serializes every field, so VaccineOrdersRes.VaccineOrdersObj
     * and the three entry classes must all be Serializable. The three entry classes here are.
     */
    public static class VaccineOrderDetailsObj implements Serializable {
        public VaccineOrdersRes.VaccineOrdersObj vaccineOrderVo;
        public ArrayList<RefundEntity> refundOrderList;
        public ArrayList<VaEvaluateEntity> carerOrderEvaluateVoList;
        public ArrayList<VaccineOrderDetailsObj2> vaccineOrderDetailList;

    }
    public static class RefundEntity implements Serializable {
        public String payChannel;
        public String createTime;
        public int refundAmount;
        public String reason;
    }
    public static class VaEvaluateEntity implements Serializable {
        public String   userId;
        public String   staffId;
        public String   orderId;
        public String   detailId;
        public String   content;
        public String   evaluateTime;
        public String   userName;
        public String   phone;
        /**
         * Integer, so an unset star is null and must be checked before unboxing.
         */
        public Integer  star;
    }
    public static class VaccineOrderDetailsObj2 implements Serializable {
        public String operationId;
        public String operationName;
        public String operationUserType;
        public String inoculateTime;
        public String inoculateDate;
        public String isComplete;
        public String inoculateTip;
        public String completeTime;
        public String inoculatePinNumber;
        public String orderId;
    }
}
