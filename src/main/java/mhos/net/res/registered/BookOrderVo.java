/*
 * Holds a booking order result; getQhmm falls back to numPassword when qhmm is empty or the
 * literal text "null".
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述:预约挂号单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrderVo implements Serializable {

    public Integer bookNo;
    public Date createTime;
    public String ddid;
    /*取号密码 */
    public String numPassword;
    public String qhmm;
    public String regfee;
    public String treatfee;
    /*his订单id*/
    public String hisOrderId;

    public String getQhmm() {
        // The fallback is written back into qhmm, so later reads of the field also see
        // numPassword.
        if (TextUtils.isEmpty(qhmm) || "null".equals(qhmm)){
            qhmm = numPassword;
        }
        return qhmm;
    }
}
