/*
 * Holds one service appointment read from JSON and turns its raw codes and dates into display
 * text. Jackson skips unknown keys, and the boxed numeric and Boolean fields stay null when
 * absent. getStatus and isContactDoc both treat a WAITUSE appointment whose appointTime has
 * already passed as overdue, so the label and the flag agree.
 */
package lorletor.net.res.precontract;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractServeAppointVo {
     public String address;
     public Date appointTime;
     public String areaCode;
     public String areaName;
     public String commentContent;
     public Integer commentScore;
     public String compatId;
    public String compatMobile;
     public String compatName;
     public Date createTime;
    public String creatorId;
    public String creatorType;
     public String docMobile;
     public Boolean enabled;
     public String expectedAmpm;
     public Date expectedDate;
     public String hosAddress;
     public String hosName;
     public String id;
     public String mobile;
    public String modifierId;
    public String modifierType;
     public Date modifyTime;
    public String name;
     public String patId;
     public String patName;
     public String refuseReason;
     public String remarks;
     public String serveFlowId;
     public String serveName;
     public String serveNature;
     public Integer serveNumber;
     public Integer serveRemainderNumber;
     public String serveTime;
     public Integer serveTotalNumber;
     public Integer serveUseNumber;
     public String serveWay;
     public String status;



     /**
      * Matches the code case-sensitively. For WAITUSE it compares the device clock with
      * appointTime, so appointTime must be set in that case. Example: an appointTime one hour ago
      * gives 已逾期 and one tomorrow gives 待服务; any unlisted code gives an empty string.
      */
     public String getStatus(){
          if(TextUtils.isEmpty(status))return "";
          if(status.equals("CANCEL"))return"已取消";
          if(status.equals("REFUSE"))return "已拒绝";
          if(status.equals("COMMENT"))return "已评价";
          if(status.equals("WAITAUDIT"))return "预约审核中";
          if(status.equals("COMPLETE"))return "已完成";
          if(status.equals("WAITUSE")){
               long l=System.currentTimeMillis();
               if(l>appointTime.getTime()){
                    return "已逾期";
               }else{
                    return "待服务";
               }
          }
          return "";
     }
     /**
      * Reads hosAddress, not the address field, and shows 暂无 when it is null or empty.
      */
     public String getAddress(){
          if(TextUtils.isEmpty(hosAddress))return "暂无";
          return hosAddress;
     }

     public String getCommentContent(){
          if(TextUtils.isEmpty(commentContent))return "暂无";
          return commentContent;
     }

     /**
      * Formats createTime with DateUtil.DATE_FORMAT.
      */
     public String getApplyDateDate(){
          return DateUtil.format(createTime,DateUtil.DATE_FORMAT);
     }

     public String getArrangeDate(){
          // An unset appointTime gives an empty string instead of a formatted date.
          if(this.appointTime==null)return "";
          return DateUtil.format(appointTime,DateUtil.DATE_FORMAT);
     }


     /**
      * expectedAmpm is read only when expectedDate is set, and it must then be non-null. Exactly
      * AM gives 上午 and every other value gives 下午, appended after the month-day text.
      */
     public String getExpectedDate(){
          if(this.expectedDate!=null){
               String s= expectedAmpm.equals("AM")?"上午":"下午";
               return DateUtil.format(expectedDate,DateUtil.monthDayPattern)+s;
          }
          return "";
     }

    /**
     * True only for WAITUSE with appointTime already in the past, the same case getStatus labels
     * 已逾期. status must be non-null, and appointTime must be set when status is WAITUSE.
     */
    public boolean isContactDoc(){
        Date date=new Date();
        return status.equals("WAITUSE")&&date.getTime()>appointTime.getTime();
    }
}
