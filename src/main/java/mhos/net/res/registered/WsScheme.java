/*
 * Describes one schedule resource from the server, with date, half-day, counts, fees, department
 * and doctor, and derives display values from it. getTime builds a string from schdate, ampm and
 * weekNum and caches it in time. getBookFee and getDocid rewrite their fields when read. schstate
 * has a public getter but only a private setter.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 描述:号资源
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsScheme implements Serializable {

    public String schid;
    public String schdate;
    private String schstate;
    public String numremain;
    public String deptid;
    public String deptname;
    private String docid;
    public String docname;
    public String docsex;
    public String numcount;
    public String title;
    public String regfee;
    public String fee;
    public String ampm;
    public String orgid;
    //--------------
    public String time;
    public String categor;

    public Integer weekNo;
    public String weekNum;

    public String bookAddress;
    public Integer bookSchemeId;
    public String platDeptId;
    public String platDocId;

    /**挂号费*/
    public String getBookFee() {
        // A null fee becomes "0" in the field itself; an empty string is returned unchanged.
        if (regfee == null) {
            regfee = "0";
        }
        return regfee;
    }
    /**计算时间*/
    public String getTime() {
        // Without schdate the unknown text is returned and nothing is cached.
        if (TextUtils.isEmpty(schdate)){
            return "未知";
        }
        if (TextUtils.isEmpty(time)) {
            // The date is laid out as in the other classes: "20160908" becomes "2016-09-08". ampm
            // "1", "2" and "3" map to morning, afternoon and whole day, and other values add only
            // the separator spaces.
            StringBuffer strBuffer = new StringBuffer(schdate);
            strBuffer.insert(4, "-");
            strBuffer.insert(7, "-");
            String a = strBuffer.toString();
            String b;

            switch (ampm){
                case "1": b = "上午";
                    break;
                case "2": b = "下午";
                    break;
                case "3": b = "全天";
                    break;
                default:b = "";
            }
            time = a;
            if (weekNo == null) {
                weekNo = 0;
            }
            // The weekday text comes from weekNum, not weekNo; here weekNo is only defaulted to 0.
            // Example: "20160908", weekNum "周四" and ampm "2" give "2016-09-08  周四  下午".
            if (!TextUtils.isEmpty(weekNum)) {
                time += "  "+weekNum;
            }
            time += "  " + b;
        }
        return time;
    }


    public Long platSchemeId;
    /*解锁号*/
    public Integer numUnlock;

    /**
     * Reads numremain, not the numUnlock field; for example numremain "7" returns 7.
     */
    public int getNumUnlock() {
        return Integer.parseInt(numremain);
    }

    public Boolean onlineScheme;
    public boolean isToDay;
    public Integer numWait;

    public String getSchstate() {
        return schstate;
    }

    private void setSchstate(String schstate) {
        this.schstate = schstate;
    }

    public String getDocid() {
        // A docid of "0" is cleared to the empty string and stays cleared.
        if ("0".equals(docid)){
            docid = "";
        }
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }
}
