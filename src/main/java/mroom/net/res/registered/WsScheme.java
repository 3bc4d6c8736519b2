/*
 * One schedule entry of a department or doctor as read from JSON. Its getters turn raw values into
 * display values: a null fee becomes "0", a doctor id of "0" becomes empty, and getTime builds a
 * date, weekday and period label. These getters write their result back into the field, so later
 * reads see the changed value and the label is built only once.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 科室排班信息实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsScheme implements Serializable {

    public String schid;//排班id
    public String deptid;//科室id
    public String docname;//医生名称
    public String schdate;//排班日期（yyyyMMdd）
    public String ampm;//1-上午；2-下午；3-全天
    public String regfee;//挂号费
    private String schstate;//排班状态：有号、无号
    public String numcount;//可预约数
    public String numremain;//剩余可预约数
    public String deptname;//科室名称
    public String fee;//就诊费
    public String title;//职称
    public String docsex;//性别（性别1：男 性别2：女）
    private String time;//时间
    private String docid;//医生id
    //-----------------------------------------------------------------------------------------
    //返回参数
    public String platDocId;//平台医生id
    public Integer weekNo;//周几
    public String categor;//平台排班id
    public String orgid;//医院id
    public Integer numWait;//医院可预约数
    public Integer numUnlock;//医院未释放号数
    public boolean isToDay;//是否当天
    public String platDeptId;//云医院科室ID
    public Long platSchemeId;//云排班
    public String bookAddress;//就诊地址
    public String weekNum;//周星期

    //个人设置
    public Integer bookSchemeId;//预约排班Id

    public Boolean onlineScheme;


    /**
     * A null regfee is stored as "0"; an empty string is kept as it is.
     */
    public String getBookFee() {
        if (regfee == null)
            regfee = "0";
        return regfee;
    }

    public String getDocid() {
        // Only the exact text "0" is cleared; null passes through unchanged.
        if ("0".equals(docid))
            docid = "";
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    /**
     * The count comes from numremain parsed as an int; null or non-numeric text throws
     * NumberFormatException.
     */
    public int getNumUnlock() {
        return Integer.parseInt(numremain);
    }

    public String getSchstate() {
        return schstate;
    }

    private void setSchstate(String schstate) {
        this.schstate = schstate;
    }

    /**
     * The label is built only while time is null or empty and then cached. Example: schdate
     * "12345678", ampm "2" and weekNum "W" give "1234-56-78  W  下午"; with an empty weekNum that
     * part and its spaces are left out.
     */
    public String getTime() {
        if (TextUtils.isEmpty(time)) {
            StringBuffer stringBuffer = new StringBuffer(schdate);
            stringBuffer.insert(4, "-");
            stringBuffer.insert(7, "-");
            String date = stringBuffer.toString();
            String period = "";
            // An ampm outside 1 to 3 leaves period empty, so the label ends in two spaces; a null
            // ampm makes the switch throw NullPointerException.
            switch (ampm) {
                case "1":
                    period = "上午";
                    break;
                case "2":
                    period = "下午";
                    break;
                case "3":
                    period = "全天";
                    break;
            }
            time = date;
            // weekNo is defaulted to 0 here, but the label does not use it.
            if (weekNo == null)
                weekNo = 0;
            if (!TextUtils.isEmpty(weekNum))
                time += "  " + weekNum;
            time += "  " + period;
        }
        return time;
    }

}
