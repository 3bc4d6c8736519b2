/*
 * Describes one service inside a contract, read from JSON and Serializable, and turns its codes,
 * price, counts and period into display text. Dates stay null and ints stay 0 when their keys are
 * missing.
 */
package lorletor.net.res.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.common.base.util.date.DateUtil;

import java.io.Serializable;
import java.util.Date;

import support.base.format.PriceFormatter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractServeFlowVo implements Serializable {
  public Date createTime;// 创建时间
  public String contractId;
  public String contractStatus;// 合同状态
  public String docId;
  public String docName;
  public String hosId;// 机构ID
  public String hosName;// 机构名称
  public String id;
  public String patId;// 患者ID
  public boolean selfUse;
  public String serveDetails;// 服务详情
  public Date serveEndTime;// 服务截止时间
  public String serveId;// 服务ID
  public String serveName;// 服务名称
  public String serveNature;// 服务性质 BASE-基础服务，其余为扩展服务
  public int servePrice;// 服务价格
  public int serveRemainderNumber;
  public Date serveStartTime;// 服务起始时间
  public String serveSynopsis;// 服务介绍
  public String serveType;// 服务类型
  public String serveWay;// 服务方式 DOOR-上门服务 HOSPITAL-到院服务 ONLINE-在线
  public int serveTotalNumber;// -1 为不限次数
  public int serveUseNumber;

  /**
   * Null-safe because the constant is the receiver of equals; true only for DOOR.
   */
  public boolean isVisitServe(){
    return "DOOR".equals(this.serveWay);
  }

  /**
   * Same rule as the doctor-side price: 0 shows 免费, and anything else shows a PriceFormatter
   * amount per year.
   */
  public String getPrice(){
    if(servePrice==0)return "免费";
    return "¥"+PriceFormatter.format(servePrice)+"/年";
  }

  /**
   * Always returns an empty string, so getTotalCount adds no period after the count.
   */
  private String getCountTime(){
     return "";
  }
  /**
   * Example: a total of 10 with 3 remaining gives 共10次, 剩余3次. A total of -1 short-circuits to
   * 不限次数, and the remaining count is not shown.
   */
  public String getTotalCount() {
      if(serveTotalNumber==-1)return "不限次数";
      String countTime=getCountTime();
      String s="共" +serveTotalNumber  + "次"+countTime;
      return s + ", 剩余" + serveRemainderNumber + "次";
  }

    public String getTime() {
        // Without a start time it shows only createTime; otherwise it shows start 至 end, with
        // serveEndTime formatted as given.
        if(this.serveStartTime==null)return DateUtil.format(createTime,DateUtil.DATE_TIME_FORMAT);
        return DateUtil.format(serveStartTime,DateUtil.DATE_TIME_FORMAT)+
                " 至 "+
                DateUtil.format(serveEndTime,DateUtil.DATE_TIME_FORMAT);
    }

    /**
     * Only BASE is 基础服务; any other non-null nature counts as 扩展服务.
     */
    public String getType() {
        if(this.serveNature==null)return "";
        return this.serveNature.equals("BASE")?"基础服务":"扩展服务";
    }



    /**
     * A null or unknown way gives an empty string.
     */
    public String getMode() {
        if(this.serveWay==null)return "";
        if(this.serveWay.equals("DOOR"))return "上门服务";
        if(this.serveWay.equals("HOSPITAL"))return "到院服务";
        if(this.serveWay.equals("ONLINE"))return "在线";
        return "";
    }

}
