/*
 * Serializable, Jackson-bound shipping record for an order: carrier code, fees, recipient and
 * tracking numbers, and a list of evaluations. getLogisticsCompany turns the stored carrier code
 * into a Chinese carrier name for display without changing the field.
 */
package mroom.net.res.express;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * 物流 返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressRes implements Serializable {

    public String id;
    /**
     * Holds the raw carrier code; read it through getLogisticsCompany to get the display name.
     */
    public String logisticsCompany;

    public String logisticsId;

    /**
     * 邮寄价格
     */
    public String logisticsPrice;

    /**
     * 满&nbsp;多少
     */
    public String freePrice;

    /**
     * 创建日期
     */
    public Date createTime;

    /**
     * 创建人
     */
    public String creatorId;


    /**
     * 运费模板
     */
    public String areaName;

    public String areaCode;

    /**
     * 创建人类型
     */
    public String creatorType;

    /**
     * 是否启用状态
     */
    public boolean enabled;

    /**
     * 就诊人id
     */
    public String patId;
    public String prescriptionId;
    public String identificationList;
    public String shippingMobile;
    public String shippingStatus;
    /**
     * 病历号
     */
    public String medicalRecordNo;
    public String logisticsNo;
    public String invoiceNo;
    public String medicalInsuranceFlag;
    public String shippingName;
    public String shippingAddress;
    public String compatName;
    /**
     * Evaluations attached to this shipment; each EvaluateVo ties back through onlineShippingId
     * and keeps star and evaluateTime as strings.
     */
    public ArrayList<EvaluateVo> outpatientProcessEvaluateList;

    /**
     * Null or empty codes give ""; SF, YT, ZT and YD map to their carrier names, and any other
     * code, for example "EMS", is returned as received.
     */
    public String getLogisticsCompany() {
        if (TextUtils.isEmpty(logisticsCompany)) {
            return "";
        }

        String str = logisticsCompany;

        if ("SF".equals(logisticsCompany)) {
            str = "顺丰快递";
        }

        if ("YT".equals(logisticsCompany)) {
            str = "圆通快递";
        }

        if ("ZT".equals(logisticsCompany)) {
            str = "中通快递";
        }

        if ("YD".equals(logisticsCompany)) {
            str = "韵达快递";
        }

        return str;
    }

    /**
     * One evaluation with its author, patient and hospital fields; unknown JSON fields are skipped
     * as in the outer class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EvaluateVo implements Serializable {
        public String userCommonPatId;
        public String bookId;
        public String hisOrderId;
        public String onlineShippingId;
        public String patName;
        public String patMobile;
        public String loginUserId;
        public String hosId;
        public String hosName;
        public String evaluateContent;
        public String evaluateTime;
        public String star;
        public String commonPatName;
        public String commonPatSex;
        public String commonPatIdcard;
        public String commonPatMobile;
    }
}
