/*
 * Holds one contract record from JSON, including patient and doctor details and a list of serve
 * flows, and supplies display text for status, creation time and cancel reason. Missing keys leave
 * strings, dates and serveList null and the primitive fields at 0.
 */
package lorletor.net.res.service;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractDocRecordVo {
  public String areaCode;
  public String areaName;
  public String cancelReason;
  public int contractPrice;
  public Date createTime ;
  public long createTimeX;
  public String creatorId;
  public String creatorType;
  public String docAvatar;
  public String docId;
  public String docName;
  public String docScoure;
  public Date endDate;
  public String hosId;
  public String hosName;
  public String id;
  public String modifierId;
  public String modifierType;
  public Date modifyTime;
  public long modifyTimeX;
  public int patAge;
  public String patAvatar;
  public long patBirthday;
  public String patGender;
  public String patId;
  public String patIdcard;
  public String patMobile;
  public String patName;
  public Date startDate;
  public String status;
  public List<ContractServeFlowVo> serveList;

    /**
     * Maps the five known contract codes case-sensitively; null, empty or any other code yields an
     * empty string.
     */
    public String getStatus() {
        if (TextUtils.isEmpty(status)) return "";
        if (status.equals("WAITCONTRACT")) return "申请中";
        if (status.equals("CONTRACT")) return "已签约";
        if (status.equals("CANCEL")) return "已取消";
        if (status.equals("OVERDUE")) return "已过期";
        if (status.equals("REFUSE")) return "已拒绝";
        return "";
    }

    /**
     * True for a signed contract or one still waiting to be signed; status must be non-null, since
     * equals is called on it directly.
     */
    public boolean isContract(){
        return status.equals("CONTRACT")||status.equals("WAITCONTRACT");
    }


    /**
     * Uses createTime, not createTimeX, formatted with DateUtil.DATE_TIME_FORMAT.
     */
    public String getTime(){
        return  DateUtil.format(createTime,DateUtil.DATE_TIME_FORMAT);
    }

    /**
     * Falls back to 暂无 when no reason is set.
     */
    public String getCancelReason(){
        if(TextUtils.isEmpty(cancelReason))return "暂无";
        return cancelReason;
    }
}
