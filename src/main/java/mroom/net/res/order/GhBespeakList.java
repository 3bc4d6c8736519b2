/*
 * Holds one appointment order record mapped from JSON, with getters that turn display-bound fields
 * into text. Most string getters replace a null or empty field with "" and write that back, so
 * later direct field reads also see "" rather than null. getOrderSateType builds on getTimeInt, so
 * how remainTime is parsed decides whether state 0 turns into 7. getPatInfo, getTime and getTime1
 * compose labels from the patient name, ID number, visit date and yylx.
 */
package mroom.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.utils.base.string.text.IdCardValidator;
import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;

/**
 * Ignoring unknown properties lets JSON keys with no matching field be skipped instead of failing
 * the whole record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhBespeakList implements Serializable {
    public String id;
    public String ddid;
    public String pbid;
    public String expid;
    public String orgid;
    public String yyid;
    public String yymc;
    public String yylx;
    public String ksid;
    public String ksmc;
    public String ysid;
    public String ysxm;
    public String yhxm;
    public String hysj;
    public String hyrq;
    public String yyqd;
    public String yyxh;
    public String zjhm;
    public String sjh;
    public String ghf;
    public String regfee;
    public String regamt;
    public String treatfee;
    public String zfzt;
    public String ddzt;
    public String qhzt;
    public String qhsj;
    public String jzkh;
    public String jzrq;
    public String hospflag;
    public String hzid;
    public String regamtStr;
    public String regfeeStr;
    public String treatfeeStr;
    public String czr;
    public String czsj;
    public String patname;
    public String qhmm;
    public String estimatedTime;
    public String remainTime;
    public int    ycount;
    public String jzsj;
    public String bookType;
    public String hisOrderId;
    public String orderid;
    public String shippingName;
    public String shippingMobile;
    public String shippingAddress;
    public String isVisitDoctor;
    public String visitId;
    public String fundtype;
    public String callingNo;
    public String couponnumber;
    public String couponmoney;
    public String  isMedicinePat;

    /**
     * Lazily normalizes ksmc, so after the first call the field itself holds "" instead of null.
     */
    public  String  GetKsmc(){
        if (TextUtils.isEmpty(ksmc)){
            ksmc= "";
        }
        return ksmc;
    }

    public String getDdzt() {
        return ddzt;
    }

    public String getGhf() {
        // Returns "0" for a null, empty or literal "null" value, and, unlike the other getters,
        // leaves ghf itself untouched.
        return TextUtils.isEmpty(ghf)||ghf.equals("null")?"0":ghf;
    }

    public String getHyrq() {
        if (TextUtils.isEmpty(hyrq))
            hyrq="";
        return hyrq;
    }

    public String getHysj() {
        if (TextUtils.isEmpty(hysj))
            hysj="";
        return hysj;
    }

    public String getJzkh() {
        if (TextUtils.isEmpty(jzkh))
            jzkh="";
        return jzkh;
    }

    @JsonIgnoreProperties
    public int getOrderSateType(){
        // ddzt is parsed through NumberUtil.parseInt with -1 passed as the fallback argument.
        int type=NumberUtil.parseInt(getDdzt() ,-1);
        // A state of 0 with no remaining time becomes 7; for example ddzt "0" with remainTime "-5"
        // gives getTimeInt 0 and so 7, while remainTime "30" keeps 0.
        if (type==0&&getTimeInt()==0)
            type=7;
        return type;
    }

    public String getOrderid() {
        // Only null is replaced here; an empty orderid is returned as it is.
        if (orderid==null)
            orderid="";
        return orderid;
    }

    @JsonIgnoreProperties
    public String  getPatInfo(){
        String str=patname;
      // Without an ID number the result is patname alone, which may itself be null.
      if (!TextUtils.isEmpty(zjhm)){

          // Joins name, gender and age from IdCardValidator with two spaces each, and appends the
          // age unit.
          str=patname+"  "+IdCardValidator.getGender(zjhm)+"  "+IdCardValidator.getAge(zjhm)+"岁";
      }
        return str;
    }

    public String getSjh() {
        if (TextUtils.isEmpty(sjh))
            sjh="";

        return sjh;
    }

    @JsonIgnoreProperties
    public String  getTime(String startDate){
        String date="";
        if (!TextUtils.isEmpty( getHyrq()))
            date=getHyrq();
           // This check is not nested under the one above; it runs whether or not hyrq was set,
           // replacing a date equal to startDate with the word for today.
           if (date.equals(startDate))
            date="今天";

        // yylx "1" appends the morning label and "2" the afternoon label after four spaces; any
        // other value adds nothing.
        if ("1".equals(yylx))
            date =date+"    上午";
        if ("2".equals(yylx))
            date =date+"    下午";
        return date;
    }



    /**
     * Gives only the half-day label without a date, or "" when yylx is neither "1" nor "2".
     */
    public String getTime1() {
        String str="";
        if ("1".equals(yylx))
            str =str+"上午";
        if ("2".equals(yylx))
            str =str+"下午";

        return str;
    }

    public int getTimeInt() {
        // Negative values are clamped to 0, so the result is never below 0; remainTime "-12"
        // yields 0.
        int timeInt=NumberUtil.parseInt(remainTime ,0);
        if (timeInt<0)
            timeInt=0;

        return timeInt;
    }

    /**
     * Reads ysxm despite the method name, normalizing it to "" when empty.
     */
    public String getYsmc() {
        if (TextUtils.isEmpty(ysxm))
            ysxm="";

        return ysxm;
    }

    public String getYymc() {
        if (TextUtils.isEmpty(yymc))
            yymc="";

        return yymc;
    }

    public String getYyxh() {
        if (TextUtils.isEmpty(yyxh))
            yyxh="";

        return yyxh;
    }

    public String getZjhm() {
        if (TextUtils.isEmpty(zjhm))
            zjhm="";

        return zjhm;
    }

    @JsonIgnoreProperties
    public boolean  isTodayRegistration(){
        boolean is=false;
        // Reads the raw fields rather than the normalizing getters, so a null czsj or hyrq is
        // caught here before contains is called.
        if (TextUtils.isEmpty(czsj) || TextUtils.isEmpty(hyrq))
            return is;

        // True when the czsj text contains hyrq. An empty czsj or hyrq returns false before this check.
        is=czsj.contains(hyrq);

        return is;
    }
}
