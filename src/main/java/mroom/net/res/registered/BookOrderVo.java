/*
 * Holds one booking order as read from JSON, skipping unknown properties; getQhmm decides which of
 * the two pickup-password fields is shown.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单实体
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrderVo implements Serializable {
    public String orderid;//订单号
    public Date createTime;//创建时间
    public String treatfee;//就诊费用
    public String regfee;//挂号费
    public String regamt;
    public Integer bookNo;//预约序号
    public String ddid;//预约单据id
    public String numPassword;//取号密码
    public String qhmm;//取号密码

    /**
     * An empty qhmm or the literal text "null" is replaced by numPassword and written back, so
     * later reads return the fallback directly.
     */
    public String getQhmm() {
        if (TextUtils.isEmpty(qhmm)||"null".equals(qhmm)){
            qhmm = numPassword;
        }
        return qhmm;
    }
}
