/*
 * Notice record read from JSON. Two derived getters turn the stored fields into display text: one
 * maps the noticeType code to a label, the other builds a time string. For ordinary notices that
 * string is the creation time; for every other type it is the start–end range of the stop period.
 * Both getters only read the fields and never modify them.
 */
package dranodor.net.res.docs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeDetails implements Serializable {


    /**
     * id
     */
    public String id;
    /**
     * 医生id
     */
    public String docId;
    /**
     * 停诊开始时间
     */
    public Date noticeStartDate;
    /**
     * 停诊结束时间
     */
    public Date noticeEndDate;
    /**
     * 创建人
     */
    public String creatorId;
    /**
     * 通知内容
     */
    public String content;
    /**
     * 停诊休息时间
     */
    public String restTime;
    /**
     * 通知时间
     */
    public Date createTime;
    /**
     * 通知类型[DOC_NOT:普通通知,REST_NOT:停诊通知]
     */
    public String noticeType;
    /**
     * 创建人类型
     */
    public String creatorType;

    /**
     * Any value other than the two known codes, including null, yields ""; code that needs the raw
     * code must read the noticeType field directly.
     */
    public String getNoticeType() {
        String type = "";
        if ("REST_NOT".equals(noticeType)) {
            type = "停诊公告";
        }
        if ("DOC_NOT".equals(noticeType)) {
            type = "普通公告";
        }
        return type;
    }

    /**
     * Only DOC_NOT uses createTime; every other type, including null, goes through the range
     * branch below.
     */
    public String getTimeValid() {
        String val = "";
        if ("DOC_NOT".equals(noticeType)) {
            //普通通知
            val = DateUtil.format(createTime, DateUtil.DATE_TIME_FORMAT);
        } else {
            //停诊通知
            if (noticeEndDate == null && noticeStartDate == null)
                return val;
            val = noticeStartDate != null ? DateUtil.format(noticeStartDate, DateUtil.DATE_TIME_FORMAT) : "";
            String endDateStr = noticeEndDate != null ? DateUtil.format(noticeEndDate, DateUtil.DATE_TIME_FORMAT) : "";
            // Start and end that format to the same text collapse to one value; for example,
            // identical start and end times give just the start.
            if (val.equals(endDateStr))
                endDateStr = "";
            // The separator is added only when both sides are non-empty: start A and end B give "A
            // ~ B", while a missing start gives the end alone with no dangling "~".
            val = val + ((!TextUtils.isEmpty(val) && !TextUtils.isEmpty(endDateStr)) ? " ~ " + endDateStr : endDateStr);
        }

        return val;
    }

}
