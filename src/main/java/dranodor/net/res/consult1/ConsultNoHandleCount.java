/*
 * Holds the doctor's pending counters from one response. Three of them also have getters that show
 * zero as empty text.
 */
package dranodor.net.res.consult1;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * describe: 这个只是获取医生未处理的各种消息数量的
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultNoHandleCount implements Serializable {

    //未处理订单
    public int noHandleConsultCount;
    //科室待处理订单
    public int noHandleDeptConsultCount;
    //未读消息
    public int noReadMessageCount;

    public int alreadyReplyConsultCount;

    // 新增订单计数：待评价订单数量
    public int needCommentConsultCount;
    // 新增订单计数:待支付订单
    public int needPayConsultCount;
    //进行中的订单
    public int goingConsultCount;

    /**
     * Returns "" for 0 and the decimal text otherwise, so 3 gives "3". The two getters below
     * follow the same rule.
     */
    public String getNeedCommentConsultCount() {
        if (needCommentConsultCount == 0)
            return "";
        else
            return "" + needCommentConsultCount;
    }
    public String getNeedPayConsultCount() {
        if (needPayConsultCount == 0)
            return "";
        else
            return "" + needPayConsultCount;
    }

    public String getgoingConsultCount() {
        if (goingConsultCount == 0)
            return "";
        else
            return "" + goingConsultCount;
    }
}
