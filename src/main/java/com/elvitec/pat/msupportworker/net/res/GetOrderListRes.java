/*
 * Response shape for a paged order list. Its obj carries the amount text, page number, a last-page
 * flag, its own message and a list of order records. SupportOrderDetails is the record for one
 * order, with patient, hospital, package, price, time and status fields, and GetOrderDetailsRes
 * reuses it as its carerOrderVo. SupportOrderDetails is Serializable, and every field it holds is
 * a String, long or double. Each level overrides toString, so printing the response prints the
 * page and every record in it.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOrderListRes {

    public int code;
    public String msg;
    public boolean succ;
    public SupportOrderObj obj;

    /**
     * Paging values arrive as strings except lastPage. That field is a primitive boolean that
     * reads false when unset, so an absent value and an explicit false look the same.
     */
    public static class SupportOrderObj {
        public String amout;
        public String pageNum;
        public boolean lastPage;
        /**
         * Separate from the outer msg field of GetOrderListRes; the two can hold different text.
         */
        public String msg;

        public ArrayList<SupportOrderDetails> carerOrderList;


        @Override
        public String toString() {
            // carerOrderList entries print through SupportOrderDetails.toString, so a page of 10
            // orders produces 10 full records in one string.
            return "SupportOrderObj{" +
                    "amout='" + amout + '\'' +
                    ", pageNum='" + pageNum + '\'' +
                    ", lastPage=" + lastPage +
                    ", msg='" + msg + '\'' +
                    ", carerOrderList=" + carerOrderList +
                    '}';
        }
    }

    /**
     * No serialVersionUID is declared, so the derived one changes whenever fields are added or
     * removed, and records serialized before such a change no longer read back.
     */
    public static class SupportOrderDetails implements Serializable {

        /**
         * Money fields in this class are Strings, except maternityLevelPrice, which is a double;
         * adding "200" to 1500.0 needs the String parsed first.
         */
        public String actualPayable; // 实际支付
        public String address; // 完整的地址
        public String age; // 病人的年龄
        public String amountPayable;  //应该支付的金额
        public String changeCreateTime;  // 如果有修改意见的时间
        public String changeStatus; // 是否被修改了 0 没有 1有
        public String client; // 终端 4ios 5android
        public String createTime; // 创建时间
        public String detailId; // 在公司的订单的套餐详情的主键
        public String discountPayable; // 订金
        public String height; // 身高
        public String hosId; // 医院主键
        public String hosName; // 医院名称
        public String id; // 主键
        public String idNumber; // 病人的身份证号码
        /**
         * invalidSeconds and remainingSeconds are long counts of seconds, defaulting to 0. For
         * example, 3600 means one hour, and 90061 splits into 1 day, 1 hour, 1 minute and 1
         * second.
         */
        public long invalidSeconds; // 无效时间距现在的秒数
        public String invalidTime; // 无效的时间的日期
        public long remainingSeconds; // 订单退款时间剩余秒数
        public String loginUserId; // 登录用户的Id
        public String moneyUnit; // 冻结的id
        public String name; // 病人的名称
        public String orderNumber; // 订单编号
        public String patIdNumber; // 宝宝的身份证号
        public String patPhone; // 宝宝的手机号
        public String patientId; // 病人的主键
        public String patientRelationship; // 关系
        public String phone; // 电话
        public String selfCare; // 自理的提示文案
        public String selfCareId; // 自理的主键
        public String selfCareName; // 自理的名称
        public String selfCarePrice; // 病人自理的价格
        public String serviceAddressType; // 服务类型的地址
        public String serviceEndTime; // 服务结束的时间
        public String serviceMonth; // 服务月份
        public String serviceName; // 套餐的名称
        public String servicePrice; // 套餐的价格
        public String serviceTime; // 服务的开始时间
        public String sex; // 性别
        public String source; // 终端类型
        public String status; // 订单的状态
        public String type; // 用户的类型
        public String version; // 程序的版本
        public String weight; // 体重
        public String maternityLevelId;//月嫂等级id
        public String remark;//备注
        /**
         * Primitive double, so an unset value is 0.0 and toString prints it unquoted, e.g.
         * maternityLevelPrice=0.0.
         */
        public double maternityLevelPrice;//月嫂的等级价格
        public String bedNumber;//床号
        public String deptName;//科室
        public String serviceTypeValue;//服务类型
        public String carerHospitalName;
        /**
         * Flags such as this one and isShowFreeButton are Strings, so checks compare text values
         * rather than booleans.
         */
        public String isShowRenewal;//是否显示续单按钮
        public String expectDateStr;
        public String isShowFreeButton;
        public String freeOrderType;

        @Override
        public String toString() {
            // Prints every field but bedNumber, deptName and carerHospitalName. remainingSeconds
            // comes before invalidTime, and the long and double values appear without quotes, e.g.
            // invalidSeconds=3600.
            return "SupportOrderDetails{" +
                    "actualPayable='" + actualPayable + '\'' +
                    ", address='" + address + '\'' +
                    ", age='" + age + '\'' +
                    ", amountPayable='" + amountPayable + '\'' +
                    ", changeCreateTime='" + changeCreateTime + '\'' +
                    ", changeStatus='" + changeStatus + '\'' +
                    ", client='" + client + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", discountPayable='" + discountPayable + '\'' +
                    ", height='" + height + '\'' +
                    ", hosId='" + hosId + '\'' +
                    ", hosName='" + hosName + '\'' +
                    ", id='" + id + '\'' +
                    ", idNumber='" + idNumber + '\'' +
                    ", invalidSeconds=" + invalidSeconds +
                    ", remainingSeconds=" + remainingSeconds +
                    ", invalidTime='" + invalidTime + '\'' +
                    ", loginUserId='" + loginUserId + '\'' +
                    ", moneyUnit='" + moneyUnit + '\'' +
                    ", name='" + name + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", patIdNumber='" + patIdNumber + '\'' +
                    ", patPhone='" + patPhone + '\'' +
                    ", patientId='" + patientId + '\'' +
                    ", patientRelationship='" + patientRelationship + '\'' +
                    ", phone='" + phone + '\'' +
                    ", selfCare='" + selfCare + '\'' +
                    ", selfCareId='" + selfCareId + '\'' +
                    ", selfCareName='" + selfCareName + '\'' +
                    ", selfCarePrice='" + selfCarePrice + '\'' +
                    ", serviceAddressType='" + serviceAddressType + '\'' +
                    ", serviceEndTime='" + serviceEndTime + '\'' +
                    ", serviceMonth='" + serviceMonth + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", servicePrice='" + servicePrice + '\'' +
                    ", serviceTime='" + serviceTime + '\'' +
                    ", sex='" + sex + '\'' +
                    ", source='" + source + '\'' +
                    ", status='" + status + '\'' +
                    ", type='" + type + '\'' +
                    ", version='" + version + '\'' +
                    ", weight='" + weight + '\'' +
                    ", remark='" + remark + '\'' +
                    ", maternityLevelId='" + maternityLevelId + '\'' +
                    ", maternityLevelPrice=" + maternityLevelPrice +
                    ", serviceTypeValue='" + serviceTypeValue + '\'' +
                    ", isShowRenewal='" + isShowRenewal + '\'' +
                    ", expectDateStr='" + expectDateStr + '\'' +
                    ", isShowFreeButton='" + isShowFreeButton + '\'' +
                    ", freeOrderType='" + freeOrderType + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // obj prints through SupportOrderObj.toString, which prints every record in turn.
        return "GetOrderListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

}
