/*
 * Models a queue-calling entry for a visit and turns its raw string fields into display values.
 * These are a date with a morning or afternoon suffix, a doctor name with a fallback, a picture
 * resource id, and the signed distance between the number being called and the patient's own queue
 * number. Both numbers are parsed with a default of 0, so the fields need not be present.
 */
package mhos.net.res.queues;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;

import app.res7.DrawableIds;

import app.util.GenderUtil;

/**
 * 描述:排队叫号
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CallInfo implements Serializable {
    //-------------解析--------------------
    /*就诊时间*/
    public String visitdate;
    /*1 上午，其他 下午*/
    public String visittype;
    /*排队码*/
    public String ghnumber;
    /*叫号码*/
    public String newnumber;
    /*相差*/
    public String beforenum;
    /*提醒号*/
    public String remindnum;
    public String docid;
    public String docname;
    public String deptid;
    public String deptname;
    public String docpicture;

    /**获取日期*/
    public String getDate() {
        // With no visit date the fixed unknown text is returned. A visittype of "1" appends
        // morning, and any other non-empty value appends afternoon. An empty visittype returns the
        // date alone.
        if (TextUtils.isEmpty(visitdate)){
            return "不详";
        }
        String s = "";
        String t = "";
        if (!TextUtils.isEmpty(visittype)){
            if (visittype.equals("1")){
                s = "  上午";
            } else {
                s = "  下午";
            }
            t = visitdate + s;
            return t;
        }
        return visitdate;
    }

    public String getDocName(){
        if (TextUtils.isEmpty(docname)){
            return "普通号";
        }
        return docname;
    }

    public int getDocPic(){
        // The picture depends on docname, not on the doctor id. An empty name, the case getDocName
        // shows as an ordinary number, gets the department drawable; any other name gets the
        // default head from GenderUtil.
        if (TextUtils.isEmpty(docname)){
            return DrawableIds.hos_dept;
        }
        return GenderUtil.getDocDefaultHead();
    }

    public boolean isHaveRemind(){
        return !TextUtils.isEmpty(remindnum);
    }
    /**
     * <0 未叫到
     * 0  正在叫
     * >0 已过号
     */
    public int isSelf(){
        // Example: newnumber "12" and ghnumber "15" give -3, meaning not yet called. Equal values
        // give 0.
        return NumberUtil.parseInt(newnumber, 0) - NumberUtil.parseInt(ghnumber, 0);
    }

}
