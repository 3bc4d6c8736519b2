/*
 * A bookable slot read from JSON; its two getters turn raw values into display text and show 暂无
 * when a value is missing.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 号源实体
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class WsResNum implements Serializable {
    public String numid;   //id
    public String numno;    //号源id
    public String numdate;   //号源日期
    public String numtime;   //上下午(全天)
    public String numbegintime;  //号源开始时间
    public String numendtime;  //号源结束时间
    public String numstate;        // 号源状态

    /**
     * 获取号源日期
     */
    public String getNumdate() {
        // Dashes go after the fourth and sixth characters, so "12345678" becomes "1234-56-78"; a
        // non-null value shorter than six characters makes insert throw
        // StringIndexOutOfBoundsException.
        if (numdate==null)
            return "暂无";
        StringBuffer stringBuffer=new StringBuffer(numdate);
        stringBuffer.insert(4,"-");
        stringBuffer.insert(7,"-");
        return stringBuffer.toString();
    }

    /**
     * 上下午
     */
    public String getTime() {
        // Null and empty both count as missing here.
        if (TextUtils.isEmpty(numtime))
            return "暂无";
        return numtime;
    }
}
