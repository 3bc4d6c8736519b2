/*
 * Serializable, Jackson-bound prescription order carrying doctor, patient, pricing, timing,
 * signature and shipping data plus its drug lines. Its Integer getters replace a null amount with
 * 0 by writing 0 back into the field, so later direct field reads see 0 too. getDrugDescription
 * and getStatusHint build Chinese display text from orderType, the drug counts, status and
 * takeMode. Both return an empty string for values they do not recognise.
 */
package mroom.net.res.drugs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import mroom.net.res.express.ExpressRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderVO implements Serializable {
    public String id;
    public String orderNo;

    /**
     * 处方单id
     */
    public String bizId;

    /**
     * 处方订单状态 REBACK, ISSUE, AUDIT, PAY, SHIPPING, COMPLETE, COMMENT, CANCEL
     */
    public String status;
    /**
     * 子状态
     */
    public String subStatus;
    public String docId;
    public String docName;
    public String hosId;
    public String deptName;
    public String docTitle;
    public String docAvatar;
    public String patId;
    public String compatId;
    public String compatName;
    public String compatAddress;
    public String compatMobile;
    public String compatGender;
    public Integer compatAge;

    public String diagnosis;

    /**
     * 中西草的id,多个以逗号分隔
     */
    public String orderIds;

    /**
     * 该处方订单支付包含的中西草数量
     */
    public int orderCount;

    public Integer drugCount;

    /**
     * 服药数量
     */
    public Integer tcmDosage;

    public Integer logisticsPrice;
    public String takeHosId;

    /**
     * 取药方式
     */
    public String takeMode;

    /**
     * 处方类型 WESTERN_RECIPE, CHINESE_RECIPE 等
     */
    public String orderType;

    /**
     * 准入（味/剂）描述
     */
    public String tcmAdmission;

    public String refuseReason;

    /**
     * 过敏史
     */
    public String allergyHistory;

    /**
     * 处方pdf地址
     */
    public String recipePdfUrl;
    /**
     * 处方pdf图片地址
     */
    public String recipePdfJpgUrl;
    /**
     * 医生签名pdf
     */
    public String docSignPdfJpgUrl;

    public Integer totalPrice;
    public Integer couponMoney;

    public Integer patIntegralNum;

    public Integer payAmount;

    public Integer returnCount;

    public String shippingId;

    public Date createDate;
    public Date createTime;
    public Date auditTime;
    public Date completeTime;
    public Date payTime;

    /**
     * 取药时间
     */
    public Date takeTime;
    public String auditorId;
    public String auditorName;
    public String modifierId;
    public String thirdTradeNo;
    /**
     * 处方审核签名
     */
    public String auditSignedPdf;
    /**
     * 处方开立签名
     */
    public String openSignedPdf;
    /**
     * 处方审核盖章
     */
    public String auditStamp;
    /**
     * 处方开立盖章
     */
    public String openStamp;
    /**
     * 药品列表
     */
    public List<RecipeOrderInfoVO> drugList;
    /**
     * 电子签名
     */
    public String electronicSignature;

    public String hosName;
    public SysHos takeHosInfo;

    public Boolean enabled;
    public DocRes userDoc;

    /**
     * 物流信息
     */
    public ExpressRes onlineShipping;

    public Integer getCouponMoney() {
        if (this.couponMoney == null) {
            this.couponMoney = 0;
        }

        return this.couponMoney;
    }

    /**
     * Normalises drugCount and tcmDosage to 0 first and stores them, so a Western recipe with
     * drugCount 3 reads "3种药品" and a null count prints as 0 rather than "null".
     */
    public String getDrugDescription() {
        if (this.drugCount == null) {
            this.drugCount = 0;
        }

        if (this.tcmDosage == null) {
            this.tcmDosage = 0;
        }

        String hintDrug = "";

        // A null, empty or unlisted orderType leaves hintDrug as "", so the caller gets an empty
        // description.
        if (!TextUtils.isEmpty(this.orderType)) {
            switch (this.orderType) {
                case "WESTERN_RECIPE":
                    hintDrug = this.drugCount + "种药品";
                    break;
                case "CHINESE_RECIPE":
                    // drugCount is printed with 味药 and tcmDosage with 帖: drugCount 12 and
                    // tcmDosage 7 give "共12味药，7帖".
                    hintDrug = "共" + this.drugCount + "味药，" + this.tcmDosage + "帖";
                    break;
            }
        }

        return hintDrug;
    }


    public Integer getLogisticsPrice() {
        if (this.logisticsPrice == null) {
            logisticsPrice = 0;
        }
        return logisticsPrice;
    }

    public Integer getPatIntegralNum() {
        if (this.patIntegralNum == null) {
            this.patIntegralNum = 0;
        }

        return patIntegralNum;
    }

    public Integer getPayAmount() {
        if (this.payAmount == null) {
            this.payAmount = 0;
        }
        return payAmount;
    }

    /**
     * Maps status to a display label, where COMPLETE reads 待评价 and COMMENT reads 已完成; any code not
     * listed, including null, yields "".
     */
    public String getStatusHint() {
        String statusHint = "";

        // A switch on a null String throws NullPointerException, so null is first replaced with ""
        // and stored back in status.
        if (status == null) {
            status = "";
        }

        switch (status) {
            case "ISSUE":
                statusHint = "待审核";
                break;
            case "AUDIT":
                statusHint = "待付款";
                break;
            // For PAY the label depends on takeMode: SELF gives 待取药, LOGISTICS gives 待配送, and any
            // other takeMode leaves the label empty.
            case "PAY":
                if ("SELF".equals(takeMode)) {
                    statusHint = "待取药";
                }

                if ("LOGISTICS".equals(takeMode)) {
                    statusHint = "待配送";
                }

                break;
            case "SHIPPING":
                statusHint = "配送中";
                break;
            case "COMPLETE":
                statusHint = "待评价";
                break;
            case "COMMENT":
                statusHint = "已完成";
                break;
            case "CANCEL":
                statusHint = "已作废";
                break;
            case "REBACK":
                statusHint = "待发布";
                break;

        }

        return statusHint;
    }

    public Integer getTotalPrice() {
        if (this.totalPrice == null) {
            this.totalPrice = 0;
        }
        return totalPrice;
    }

}
