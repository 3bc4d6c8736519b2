/*
 * Holds a paged order list: obj carries an amount, the page number, a lastPage flag and orderList,
 * whose OrderTimeListObj entries each group OrderListObj orders under one sTime string. Each order
 * may carry an organization or demand detail, both shaped as OrganizationObj, or a person detail
 * shaped as PersonObj. OrganizationObj nests a MainOrderInfo with its MainOrderSummary and
 * OrganizationServiceObj items, which hold OrganizationServiceObj2 items holding
 * OrganizationServiceObj3 items. All members are public fields with no methods, so nothing
 * validates, links or derives values; GetOrderDetailsRes2 and GetOrderDetailsRes2_2 reuse these
 * types.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.res.LoginUserInfo;

import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.PersonRes;

/**
 * 护士端订单
 */

public class GetNurseOrderListRes {
    public int code;
    public boolean succ;
    public String msg;

    public GetNurseOrderListObj obj;

    public static class GetNurseOrderListObj {
        public int amount;
        public int pageNum;
        public boolean lastPage;
        public ArrayList<OrderTimeListObj> orderList;
    }

    public static class OrderTimeListObj {
        public String sTime;
        public ArrayList<OrderListObj> list;
    }

    /**
     * The three detail fields all start as null and nothing here ties them to orderType, so a
     * reader must null-check each one before use.
     */
    public static class OrderListObj {
        public String orderId;
        public String orderType;
        public String orderNumber;
        public String status;
        public String statusDesc;
        public String createDateDesc;
        public String orderTypeLogoUrl;
        /**
         * invalidTime and invalidSeconds are Strings here, while OrganizationServiceObj and
         * MainOrderInfo hold invalidSeconds as an int, so code counting down from this class's
         * value must parse the text first.
         */
        public String invalidTime;
        public String invalidSeconds;
        public String createTime;
        public String payProvider;

        public OrganizationObj organizationOrderDetail; //机构
        public OrganizationObj demandOrderDetail; //需求
        public PersonObj personOrderDetail; //个人
    }

    public static class PersonObj {
        public String id;
        public String icon;
        public String logoIcon;
        public String name;
        public String status;
        public String serviceName;
        public String orderNumber;
        public String doorDate;
        public String addressId; //地址ID
        public String serviceAddress;
        public String isParentOrder;
        public String isMedicalTool;
        public String isOrderCatchShow;
        public String isWelfareUser;
        public String createTime;
        public int amount;
        public String isAppointmentService; //是否预约时间
        public String appointmentServiceShow; //护理时间文字
        public String freeFlag;
        public String freePrice;
        public String freeMsg;
        public String amountPayableChange; //金额文字变化
        public double actualPayable;
        public String actualPayableChange;
        public String loginUserId;
        public GetOrderDetailsRes.GetOrderDetails homeOrderVo;
    }

    /**
     * Used for both the organization and the demand detail of an order, and as the whole payload
     * of GetOrderDetailsRes2.
     */
    public static class OrganizationObj {
        public MainOrderInfo mainOrderInfo;
        public ArrayList<OrganizationServiceObj> orderDetailList;
    }

    /**
     * Not Serializable, unlike OrganizationServiceObj2 and OrganizationServiceObj3 below, so
     * writing an instance with Java serialization throws NotSerializableException. It carries its
     * own mainOrderInfo reference, separate from the one on the enclosing OrganizationObj, and
     * nothing here keeps the two alike.
     */
    public static class OrganizationServiceObj {
        public String businessType; //主订单类型
        public String icon;
        public String logoIcon;
        public String orderId;
        public String classificationId;
        public String classificationName; //服务名称
        public String mainOrderId;
        public String mainOrderNumber;
        public MainOrderInfo mainOrderInfo;
        public String orderNumber;
        public String status;
        public String statusDesc;
        public boolean canRefundFlag;
        public String nurseId; //护士ID
        public LoginUserInfo nurseInfo; //护士信息
        public int invalidSeconds; //失效时间
        public MainOrderSummary summaryEntity;
        public ArrayList<OrganizationServiceObj2> detailList;
    }

    /**
     * Marked Serializable; serializing it also writes userInfo, userInfoList and both consume
     * lists, so those element types must be Serializable as well, or writing fails at that point.
     */
    public static class OrganizationServiceObj2 implements Serializable {
        public String icon;
        public String logoIcon;
        public String serviceId;
        public String serviceName; //服务名称
        public ArrayList<String> imageUrls;
        public double payableFee;
        public double actuallyFee;
        public double consumeFee;
        public double deductionFee;
        public double sampleDeliveryFee;
        public String description;
        public String refundFlag;
        public String isTransportService;
        public boolean canRefundFlag;
        public String evaluatonFlag; //是否评价
        public PersonRes.PersonDetails userInfo; //需求用户信息
        public ArrayList<PersonRes.PersonDetails> userInfoList; //需求用户信息
        public ArrayList<OrganizationServiceObj3> detailServiceList;
        public ArrayList<GetToolsRes.ToolsDetails> optionConsumeList;
        public ArrayList<GetToolsRes.ToolsDetails> selectedConsumeList;
    }

    public static class OrganizationServiceObj3 implements Serializable {
        public String isTransportService;
        public String description;
        public String mainOrderFlag;
        public ArrayList<String> imageUrls;
        public boolean canRefundFlag;
        public String refundFlag;
        public double payableFee;
        public double deductionFee;
        public double actuallyFee;
        public double consumeFee;
        public double sampleDeliveryFee; //标本配送费用
        public PersonRes.PersonDetails userInfo; //需求用户信息
        public ArrayList<GetToolsRes.ToolsDetails> optionConsumeList;
        public ArrayList<GetToolsRes.ToolsDetails> selectedConsumeList;
    }

    public static class MainOrderInfo {
        public String orderNumber;
        public String orderType;
        public String status;
        public String statusDesc;
        public boolean canRefundFlag;
        public String orderId; //主订单ID
        public String createTime;
        public int invalidSeconds;
        public String invalidTime;
        public String doorDateDesc;
        public String businessTypeLogoUrl;
        public String businessType;
        public GetInstitutionRes.GetInstitutionObj postStationVo;
        public AddressListRes.AddressDetails addressInfo;
        public MainOrderSummary summaryEntity;
    }

    /**
     * Amounts are doubles, but each ...FeeInfo field reuses GetRequirementListRes.FeeEntity, whose
     * fee and totalFee are ints; no total here is computed from those entries.
     */
    public static class MainOrderSummary {
        public int totalUser; //人数
        public int totalService;
        public int totalOrder;
        public double payableAmount; //应付
        public double actuallyAmount;
        public double deductionAmount; //优惠
        public double totalServiceFee;
        public double totalConsumeFee; //耗材
        public String refundFlag;
        public GetRequirementListRes.FeeEntity distanceFeeInfo;
        public GetRequirementListRes.FeeEntity sampleDeliveryFeeInfo;
        public GetRequirementListRes.FeeEntity couponFeeInfo;
        public GetRequirementListRes.FeeEntity integralFeeInfo;
        public GetRequirementListRes.FeeEntity urgentFeeInfo;
    }
}
