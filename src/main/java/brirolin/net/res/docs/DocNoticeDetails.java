/*
 * Jackson-mapped doctor notice that gives a display label for its type code and a display string
 * for its validity period. Unknown JSON fields are ignored, and all fields are public so the
 * mapper can set them directly.
 */
package brirolin.net.res.docs;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeDetails implements Serializable{
    public String id;
    public String docId;
    public String content;
    public String restTime;
    public String noticeType;
    public String creatorId;
    public Date noticeStartDate;
    public Date noticeEndDate;
    public String creatorType;
    public Date createTime;

    /**
     * Only the two known codes map to a label ("REST_NOT" to the clinic-suspension notice,
     * "DOC_NOT" to the ordinary notice); any other code, null included, yields an empty string.
     */
    public String getNoticeType() {
        String name1 = "";
        if ("REST_NOT".equals(noticeType)){
            name1 = "停诊公告";
        }
        if ("DOC_NOT".equals(noticeType)){
            name1 = "普通公告";
        }
        return name1;
    }

    /**
     * "DOC_NOT" notices show their creation time. Any other type shows the start and end joined by
     * " ~ ". If only one date exists, or both format to the same text, that single value is shown
     * alone. If both dates are null, the result is empty.
     */
    public String getTimeValid() {
        String eT = "";
        String sT = "";
        String msg = "";
        if ("DOC_NOT".equals(noticeType)) {
            msg = DateUtil.format(createTime,DateUtil.DATE_TIME_FORMAT);
        }else {
            if (noticeEndDate==null&&noticeStartDate==null)
                return msg;
            if (noticeStartDate != null)
                sT = DateUtil.format(noticeStartDate, DateUtil.DATE_TIME_FORMAT);
            if (noticeEndDate != null)
                eT = DateUtil.format(noticeEndDate, DateUtil.DATE_TIME_FORMAT);
            // Clearing eT here makes the join below drop the separator; for example, equal start
            // and end strings give just the start string.
            if (sT.equals(eT))
                eT = "";
            msg = sT + (TextUtils.isEmpty(sT) || TextUtils.isEmpty(eT) ? "" : " ~ ") + eT;
        }
        return msg;
    }
}
