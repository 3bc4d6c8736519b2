package mroom.net.res.express;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 物流 返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressRecordsRes {

    /**
     * ID
     */
    public String expressId;

    /**
     * 快递单号
     */
    public String expressSn;

    /**
     * 第三方下单返回内容
     */
    public String message;

    /**
     * 费用类型
     */
    public String payType;

    /**
     * 快递费用
     */
    public String expressFee;

    /**
     * 快递类型
     */
    public String expressType;

    /**
     * 就诊人姓名
     */
    public String patientName;

    /**
     * 完整地址
     */
    public String completeAddress;

    /**
     * 就诊人ID
     */
    public String patientId;

    /**
     * 收货人手机号
     */
    public String patMobile;

    /**
     * 收货人姓名
     */
    public String patName;
}
