/*
 * Holds status code, flag and message plus one GetRequirementListObj describing a demand: its
 * address, door date, a RequirementSummaryEntity of totals and a serviceList. Each ServiceObj
 * pairs a service classification with ServiceDetailsObj entries, and each of those lists
 * PatientInfos users with prices, consumables, benefit information, a per-user payInfo and a
 * sample delivery option. All members are public fields and every money value is an int; no totals
 * are derived here, so summaryEntity and payInfo hold only what was stored.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;

/**
 * 护士端需求单列表
 */

public class GetRequirementListRes {

    public int code;
    public boolean succ;
    public String msg;
    public GetRequirementListObj obj;

    public static class GetRequirementListObj implements Serializable {
        public boolean exist; //是否有需求单
        public String loginUserId;
        public AddressListRes.AddressDetails addressInfo; //地址详情
        public String demandId; //需求ID
        public String doorDate; //上门时间
        public String doorDateDesc; //上门时间文字
        public RequirementSummaryEntity summaryEntity; //需求汇总
        public ArrayList<ServiceObj> serviceList;
    }

    public static class RequirementSummaryEntity implements Serializable{
        public int totalUser; //人数
        public int totalService;
        public int totalOrder;
        /**
         * Amounts are ints here but doubles in GetNurseOrderListRes.MainOrderSummary; copying a
         * double such as 12.5 into one of these needs a cast, which truncates it to 12.
         */
        public int payableAmount; //应付
        public int actuallyAmount; //实付
        public int deductionAmount; //优惠
        public int totalServiceFee;
        public int totalConsumeFee; //耗材
        public int totalSampleDeliveryFee; //标本配送费用
        public FeeEntity totalDistanceFee; //距离费用
        public FeeEntity totalUrgentFee; //紧急服务费用
    }

    public static class ServiceObj implements Serializable{
        public NurseServiceTypeRes.AllService classificationVo; //服务分类
        public ArrayList<ServiceDetailsObj> serviceDetailList;
    }

    public static class ServiceDetailsObj implements Serializable{
        public NurseServiceTypeRes.AllService.ServiceDetails classificationDetailVo; //服务详情
        public ArrayList<PatientInfos> userList;
    }

    public static class PatientInfos implements Serializable{
        public boolean freeOrder; //是否为0元单
        public String diseaseDesc;
        public String userServiceId;
        public int actualPrice; //标准费用+附加费用
        public int mainPrice; //标准费用
        public int additionalPrice; //附加费用
        public int sortedPrice; //排序金额
        public int allConsumablePrice; //耗材费用
        public boolean mainOrder; //是否为主订单
        public EnjoyOldHealthInfo welfareInfo; //福利信息
        public EnjoyOldHealthInfo enjoyOldHealthInfo; //享受信息
        public PersonRes.PersonDetails homePatient; //病人详情
        public ArrayList<GetToolsRes.ToolsDetails> selectedConsumablesList; //已选耗材
        public ArrayList<GetToolsRes.ToolsDetails> optionConsumablesList; //可选耗材
        public ArrayList<String> imageUrls;
        public AllPayFeeEntity payInfo; //汇总
        public DeliveryEntity sampleDeliveryInfo; //标本配送
    }

    /**
     * Used for both welfareInfo and enjoyOldHealthInfo on PatientInfos; surplusNumber,
     * serviceNumber and useNumber are independent ints, with no check that they agree.
     */
    public static class EnjoyOldHealthInfo implements Serializable{
        public String name;
        public boolean flag; //是否有
        public boolean canUse; //是否可用
        public int surplusNumber; //剩余次数
        public int serviceNumber; //服务次数
        public int useNumber; //使用次数
        /**
         * A boxed Boolean, unlike the other flags, so it may be null; assigning it to a boolean or
         * testing it in an if unboxes it and throws NullPointerException when it is null.
         */
        public Boolean allFree; //是否全免
    }

    public static class AllPayFeeEntity implements Serializable{
        public int consumeFee; //耗材费用
        public int serviceFee; //基础费用
        public int payableAmount; //应付金额
        public int actuallyAmount; //实付金额
        public int deductionAmount; //优惠金额
        public int sampleDeliveryFee; //标本配送费用
    }

    public static class DeliveryEntity implements Serializable{
        public boolean show; //是否显示
        public String serviceName; //服务名称
        public int servicePrice; //服务价格
        public boolean selected; //是否选择
    }

    /**
     * Shared with GetNurseOrderListRes.MainOrderSummary; totalFee is stored, not computed from fee
     * and times, so a fee of 5 with times 3 reads as 15 only if that value was set.
     */
    public static class FeeEntity implements Serializable{
        public boolean show;
        public String name;
        public int fee;
        public int times;
        public int totalFee;
    }

}
