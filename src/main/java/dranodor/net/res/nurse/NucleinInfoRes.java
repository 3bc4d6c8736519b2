/*
 * Holds a parsed reply that lists nucleic-acid entry records. succ, code and msg report the
 * outcome, and list carries one NucleinInfoObj per record. Each record is a flat set of public
 * fields with no behaviour, so callers read and write the fields directly and must handle absent
 * values themselves.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * function:核酸录入信息Res
 */
public class NucleinInfoRes {

    public boolean succ;
    public int code;
    public String msg;
    /**
     * Stays null unless the reply fills it, so check it before iterating; a missing list and an
     * empty list are different states.
     */
    public ArrayList<NucleinInfoObj> list;


    /**
     * 我的核酸预约列表Obj
     */
    public static class NucleinInfoObj implements Serializable {
        /**
         * Records implement Serializable so a whole record can be written out in serialized form;
         * every field here is a String or an Integer, and both types are serializable.
         */
        public String id;                           //订单id
        public String phone;                        //登陆手机号
        /**
         * Boxed Integer rather than int, so a missing age stays null instead of reading as 0;
         * unboxing it into an int without a null check throws NullPointerException.
         */
        public Integer age;                            //年龄
        public String loginUserId;                  //登陆人身份证号
        public String patName;                      //看诊人姓名
        public String idCard;                       //看诊人身份证号
        public String patMobile;                    //看诊人手机号
        public String detailAddress;                //现居住详细地址
        public String cardFrontUrl;                 //身份证正面照片地址
        public String cardReverseUrl;               //身份证反面照片地址
        /**
         * Held as text, so the 0/1 flag must be compared as a string, as in
         * "1".equals(isVaccination), and not as a number.
         */
        public String isVaccination;                //是否接种类新冠疫苗 0未接种 1接种
        public String name;                         //姓名
        public String sex;                          //性别
        public String underlyDiseaseProveUrl;       //基础疾病证明地址
        public String completeAddress;              //现居住地址
        public String highRiskElementId;            //高危因素id
        public String highRiskElementName;          //高危因素名称
        public String checkGiveDrugReason;          //查验就诊凭证结果
        public String client;                       //来源 H5 APP
        public String notGiveDrugReason;            //不给药原因
        public String createTime;                   //创建时间
        public String receiverCountryName;          //收件人国家名称
        public String receiverProvinceName;         //收件人省份名称
        public String receiverCityName;             //收件人市(县)名称
        public String receiverProvinceCode;         //收件人省份代码
        public String receiverCityCode;             //收件人市(县)代码
        public String receiverCountryCode;          //收件人国家代码
        public String receiverName;                 //收件人姓名
        public String receiverPhone;                //收件人联系电话
        public String logisticName;                 //物流公司名称
        public String logisticNumber;               //物流单号
        public String hosId;                        //就诊门诊
        public String hosName;                      //医院名称
        public String antigenNucleateUrl;           //核酸检测结果地址
        public String checkNotGiveDrugReason;       //不给药原因
        public String drugDemandId;                 //用药需求
        public String drugDemandName;               //用药需求名称
        public String orderNumber;                  //订单号
        public String source;                       //来源
        public String version;                      //版本号
        public String status;                       //状态

    }


}
