/*
 * Describes one service a doctor offers, read from JSON and Serializable, with helpers that build
 * count and price text from its fields.
 */
package lorletor.net.res.service;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import support.base.format.PriceFormatter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractServeDocVo implements Serializable {
   public long createTime;
   public String creatorId;
   public String creatorType;
   public String docId;
   public String hosId;
   public String id;
   public String modifierId;
   public String modifierType;
   public long modifyTime;
   public boolean selfUse;
   public String serveDetails;
   public String serveName;
   public String serveNature;
   public int serveNumber;
   public String serveSynopsis;
   public String serveTemplateId;
   public int serveTotalNumber;
   public int serveTotalPrice;
   public String serveType;
   public int serveUnitPrice;
   public String serveTime;
   public String serveWay;


   /**
    * serveTime must be non-null. MONTH gives /月, YEAR gives /年 and any other value gives just /,
    * since each check adds its unit or nothing.
    */
   public String getTime(){
      String s=serveTime.equals("MONTH")?"月":"";
      s+=serveTime.equals("YEAR")?"年":"";
      return '/'+s;
   }

   public boolean isExtend(){
      return  "EXTEND".equals(this.serveNature);
   }

    /**
     * The empty check runs before getTime is reached, so getTime never sees a null serveTime from
     * here. Example: serveNumber 2 with MONTH gives 2次/月, and serveTotalNumber -1 gives 不限次数.
     */
    public String getCount(){
       if(serveTotalNumber==-1||TextUtils.isEmpty(serveTime)){
           return "不限次数";
       }
        return this.serveNumber+"次"+getTime();
    }

    /**
     * A zero total shows as 免费; any other amount goes through PriceFormatter and gets a per-year
     * suffix.
     */
    public String getPrice() {
        if(serveTotalPrice==0)return "免费";
        return "¥"+PriceFormatter.format(serveTotalPrice)+"/年";
    }



}
