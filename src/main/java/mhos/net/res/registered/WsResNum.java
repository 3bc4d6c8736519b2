/*
 * Holds one numbered slot within a schedule, with date, time, number and state strings, and
 * formats the date and time for display.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *  排版资源
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsResNum implements Serializable {
    public String numid;
    public String numdate;
    public String numtime;
    public String numno;
    public String numstate;
    public String numbegintime;
    public String numendtime;

    /**日期*/
    public String getNumdate() {
        if (numdate == null) {
            return "暂无";
        }
        StringBuffer strBuffer = new StringBuffer(numdate);
        // Inserting at 4 and then at 7 turns "20160908" into "2016-09-08". The second index
        // already counts the first dash.
        strBuffer.insert(4, "-");
        strBuffer.insert(7, "-");
        return strBuffer.toString();
    }/**时间*/
    public String getTime() {
        // Both empty and null numtime show the placeholder, while getNumdate checks only for null.
        if (TextUtils.isEmpty(numtime)) {
            return "暂无";
        }
        return numtime;
    }
}
