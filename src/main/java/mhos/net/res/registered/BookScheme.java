/*
 * Describes one schedule slot for a doctor: counts, fee, address, date, half-day and ids.
 * getBookFee and getNumUnlock replace a null with 0 in the field itself. getTime builds a display
 * string once and caches it in time.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 描述:排班
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookScheme implements Serializable {

    public Integer bookDocId;
    public Integer bookDeptId;
    public Integer bookHosId;
    public Integer numCount;
    public Integer numWait;
    public Integer numUnlock;
    public Integer bookFee;
    public String bookAddress;
    public Integer weekNo;
    public String schemeDate;
    public String schemeAmpm;
    public String platDocId;
    public Long platSchemeId;
    public String docName;
    public String docSex;
    public String docTitle;
    public String deptName;
    public String platDeptId;
    public String hosSchemeId;
    public Boolean onlineScheme;
    /**
     * Holds the cached result of getTime. Once it is non-empty, later changes to schemeDate,
     * schemeAmpm or weekNo no longer show.
     */
    private String time;

    /**排版状态，有号*/
    public int schemeStats;

    public int getBookFee() {
        if (this.bookFee==null){
            this.bookFee = 0;
        }
        return this.bookFee;
    }

    public int getNumUnlock() {
        if (numUnlock==null){
            numUnlock = 0;
        }
        return this.numUnlock;
    }

    public String getTime() {
        if (TextUtils.isEmpty(time)){
            String s = "";
            String b = "";
            // Keeps only the part of schemeDate before the first space; for example "2016-09-08
            // 00:00:00" becomes "2016-09-08".
            String a = schemeDate.split(" ")[0];
            // Only the exact text "am" gives morning; any other value, including null, gives
            // afternoon.
            if ("am".equals(schemeAmpm)){
                s = "上午";
            } else {
                s = "下午";
            }
            time = a;
            if (weekNo==null){
                weekNo = 0;
            }
            // weekNo 1 to 7 maps to Monday through Sunday. A null is first stored as 0, and 0 or
            // any other value leaves b empty, so no weekday is added. Example: "2016-09-08",
            // weekNo 4 and "am" give "2016-09-08  周四  上午".
            switch (weekNo){
                case 1:b = "一";break;
                case 2:b = "二";break;
                case 3:b = "三";break;
                case 4:b = "四";break;
                case 5:b = "五";break;
                case 6:b = "六";break;
                case 7:b = "日";break;
            }
            if (!TextUtils.isEmpty(b)){
                time += "  周" + b;
            }
            time += "  "+ s;
        }
        return time;
    }
}
