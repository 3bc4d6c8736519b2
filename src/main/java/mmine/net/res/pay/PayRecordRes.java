/*
 * Payment or refund transaction record from the server, covering patient, doctor, amount, channel,
 * business type, status and time, with unknown JSON fields ignored. Two @JsonIgnore getters derive
 * display text: getIncomeProject from bizType and getPayType from tradeType.
 */
package mmine.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayRecordRes implements Serializable
{
    public String platNo;
    public String patId;
    public String patName;
    public String patAvatar;

    public String docId;
    public String docName;
    public String docAvatar;
    public String tradeType;
    public String tradeTypeDesc;
    /**
     * 收支金额
     */
    public String tradeAmount;
    /**
     * 支付渠道
     */
    public String payChannel;
    /**
     * 收支项目
     */
    public String bizType;
    /**
     * 交易时间
     */
    public Date tradeTime;

    public String tradeStatusName;
    public String tradeStatus;
    public String paySubject;
    /**
     * 第三方交易订单号
     */
    public String thirdTradeNo;


    @JsonIgnore
    public String getIncomeProject() {
        // The result is tradeTypeDesc whichever bizType is set. Each equals is called on a
        // constant, so a null bizType simply fails every test.
        return  "RECIPE".equals(bizType)
                ||"PLATFORMPIC".equals(bizType)
                ||"ONE2ONEPIC".equals(bizType)
                ||"VIDEO".equals(bizType)
                ||"BOOK".equals(bizType)
                ||"PHYSICAL_EXAMINATION".equals(bizType)
                ||"INPATIENTPAY".equals(bizType)
                ||"INTERDIAGNOSISPAY".equals(bizType)
                ||"MEDICAL_RECORD_SEND".equals(bizType)
                ||"SHIPPING_LOGISTICS".equals(bizType)
                ||"PRIVATE_DOC_CONTRACT".equals(bizType)
                ||"HOME_NURSE_ORDER".equals(bizType)
                ||"HOME_NURSE_PAYBACK".equals(bizType)
                ||"WINDOW_PAY".equals(bizType)
                ? tradeTypeDesc : tradeTypeDesc;
    }

    @JsonIgnore
    public String getPayType() {
        // Starts empty, so any tradeType other than PAY or REFUND, including null, yields an empty
        // label. For example, REFUND gives 退款.
        String type = "";
        if("PAY".equals(tradeType))
            type = "支付";
        if("REFUND".equals(tradeType))
            type = "退款";
        return type;
    }
}
