/*
 * Represents one registration record as received, with payment and order states kept as strings,
 * and derives display and status values from them. getAMPM joins numdate, ampm and numno into one
 * line. getDocname and getHospitalname replace missing values and store them back. The two
 * @JsonIgnore methods parse orderState and remainTime to ints, and the annotation keeps Jackson
 * from mapping them as properties.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;

/**
 * 描述:挂号记录
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhBespeakList implements Serializable {
    //-------------解析--------------------
    public String id;
    public String orderid;
    public String patid;
    public String patname;
    public String schid;
    public String numdate;
    public String numno;
    public String numtime;
    /*支付状态，0未支付，1已支付，2在线已支付*/
    public String paystate;
    public String visittime;
    public String regfee;
    public String treatfee;
    public String numid;
    public String deptid;
    public String deptname;
    public String ampm;
    public String docid;
    public String docname;
    public String orgid;
    public String hospitalname;
    /*排队码*/
    public String qhmm;
    /*状态，0未就诊，1101已就诊，1102就诊中， 1103重挂， 1104退号*/
    public String orderState;
    /*剩取消挂号时间 */
    public String remainTime;
    /*支付宝预约参数*/
    public String preid;
    /*推荐编码*/
    public String referral;
    /*优惠卷编号*/
    public String couponnumber;
    /*优惠卷金额，能减免掉的金额*/
    public String couponmoney;
    /*处方实付费用*/
    public String actualpayment;
    public String regid;
    public String changeState;
    public String hzid;
    public String jzrid;
    //----------------------------
    public String mobileno;
    public String idcard;

//-------------辅助--------------------
    public boolean isOrderDayType(){
        // Returns true when preid is empty or regid is present; only a record with preid set and
        // regid empty gives false.
        return TextUtils.isEmpty(preid) || !TextUtils.isEmpty(regid);
    }
    /**日期时间*/
    public String getAMPM() {
        String da = "";
        // The date part needs at least 8 characters; for example numdate "20160908", ampm "1" and
        // numno "5" give "2016-09-08    上午    5号". A shorter or empty numdate leaves the date out,
        // and ampm values other than "1" and "2" add no half-day.
        if (!TextUtils.isEmpty(numdate) && numdate.length() >= 8) {
            //numdate 20160908
            da = da + numdate.substring(0, 4) + "-";
            da = da + numdate.substring(4, 6) + "-";
            da = da + numdate.substring(6, 8);
        }
        if ("1".equals(ampm)) {
            da = da + "    上午";
        }
        if ("2".equals(ampm)) {
            da = da + "    下午";
        }
        if (!"42908".equals(deptid)) { //该科室不显示号序
            da = da + "    " + numno + "号";
        }
        return da;
    }
    /**
     *医生名字
     */
    public String getDocname() {
        if (TextUtils.isEmpty(docname)){
            // The fallback is stored in docname, so after this call the field itself holds the
            // ordinary-number text.
            docname = "普通号";
        }
        return docname;
    }
    /**医院名称*/
    public String getHospitalname() {
        if (hospitalname == null) {
            hospitalname = "";
        }
        return hospitalname;
    }

    @JsonIgnore
    public int getOrderStatus(){
        // -1 is the parse default here, so a value that does not parse cannot be mistaken for
        // state 0 or any other listed code.
        return NumberUtil.parseInt(orderState, -1);
    }
    /**时间剩余*/
    @JsonIgnore
    public int getTime(){
        int time = NumberUtil.parseInt(remainTime, 0);
        // Negative values are clamped to 0; for example "-30" gives 0 and "120" gives 120.
        if (time < 0){
            time = 0;
        }
        return time;
    }

}
