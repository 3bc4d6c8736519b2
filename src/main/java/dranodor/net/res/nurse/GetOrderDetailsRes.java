/*
 * Holds the decoded reply for one order's detail view: an outer envelope carries a numeric code, a
 * message, a success flag and the payload in obj, and the nested GetOrderDetails holds the order
 * itself. Values enter only through the public fields or the setters and leave through the getters
 * and toString; no method computes, converts or checks anything. GetOrderDetails ties the order's
 * scalar fields to nested objects from sibling response types (address, service, disease, person,
 * nurse and pneumonia info) and to lists of attachments, consumable records and reward orders. No
 * call order is required, and any field left unset keeps its Java default: null for references, 0
 * or 0.0 for numbers, false for the flag.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.res.PneumoniaRes;

/**订单详情*/

public class GetOrderDetailsRes {

    /**
     * Status number from the reply envelope; as a primitive it reads 0 when never set, so a real 0
     * and an absent code look the same here.
     */
    public int code;
    /**
     * Message text that travels with the code; null when the reply or caller never sets it.
     */
    public String msg;
    /**
     * Defaults to false, so an envelope that never had this set looks like a failure to any check
     * on isSucc.
     */
    public boolean succ;
    /**
     * Payload of the reply; stays null when no order came back, so callers must test it before
     * reaching any order field through it.
     */
    public GetOrderDetails obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the payload reference itself, so changes made through it are changes to this
     * envelope's order.
     */
    public GetOrderDetails getObj() {
        return obj;
    }

    /**
     * Uses the is-prefix form for a primitive boolean, so bean-style tools see the property name
     * as succ.
     */
    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(GetOrderDetails obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Quotes only msg and leaves code, succ and obj bare; obj is rendered by
        // GetOrderDetails.toString. For a fresh envelope with nothing set, the result is
        // GetOrderDetailsRes{code=0, msg='null', succ=false, obj=null}.
        return "GetOrderDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Order payload, marked Serializable so it can be written with Java serialization.
     * Serialization walks every non-null, non-transient field, so each nested object and list
     * element it reaches must itself be serializable, or writing fails with
     * NotSerializableException. Every field is public and also has a getter and setter, and both
     * routes touch the same storage.
     */
    public static class GetOrderDetails implements Serializable {

        /*  基本信息*/
        public double actualPayable;//实付金额
        public String addressId;//地址id
        /**
         * Held as one string rather than two numbers, so this class does no parsing or splitting
         * of coordinates.
         */
        public String addressLongitude;//地址经纬度
        public String age;//年龄
        /**
         * An int, unlike the double price fields, so it cannot hold a fractional value; it reads 0
         * when unset.
         */
        public int amount;
        /**
         * actualPayable, amountPayable, consumablePrice and packagePrice are doubles and read 0.0
         * when unset. discountPayable, transportPrice, freePrice and transportSinglePrice are
         * strings and read null. Code that adds or compares these must parse the string ones
         * first, for example with Double.parseDouble, which throws on null or non-numeric text.
         */
        public double amountPayable;//应付金额
        public String cityName;//城市名称
        public double consumablePrice;//医疗耗材金额
        public String countryName;//城镇名称
        /**
         * createTime and createTimeStr are stored side by side with nothing keeping them in step,
         * so setting one leaves the other unchanged; the same holds for doorDate and doorDateStr.
         */
        public String createTime;//创建时间
        public String createTimeStr;//创建时间字符串
        public String creatorId;//创建人id
        /**
         * Kept as a String, so a check must compare text, for example "2".equals(creatorType), and
         * not the int 2; a null value fails every such equals test.
         */
        public String creatorType;//创建人类型 1-用户 2-护士
        public String description;//描述
        public String dicValue;//字典值
        public String detailId;//详情id
        /**
         * Unlike amountPayable and actualPayable this is a String, so it carries no numeric
         * default and reads null when unset.
         */
        public String discountPayable;//优惠后
        public String diseaseId;//疾病ID
        public String diseaseName;//疾病名称
        public double packagePrice;//套餐价格
        public String doorDate;//出诊时间
        public String doorDateStr;//出诊时间字符串
        public String id;//ID
        /**
         * invalidSeconds and remainingSeconds are ints at this level but Strings in OrderCatch, so
         * the same kind of value needs different handling at the two levels. Here they read 0 when
         * absent, and no range or sign check is applied.
         */
        public int invalidSeconds;//到期秒
        public int remainingSeconds;//剩余秒
        public String invalidTime;//到期时间
        /**
         * Flags here, isAppointmentService, isWelfareUser, isTransportService and freeFlag among
         * them, are strings, not booleans. Null means unset, and any truth test must compare the
         * text against whatever value the sender uses.
         */
        public String isMedicalTool;//是否有医疗耗材
        public String loginUserId;//用户ID
        public String modifierId;//修改人id
        public String orderNumber;//订单编号
        public String orderType;//订单类型
        public String patientId;//就诊人ID
        public String patientName;//就诊人姓名
        public String payChannel;//支付方式
        public String payProvider;//付款方
        public String payTime;//付款时间
        public String phone;//就诊人电话
        public String provinceName;//省份名称
        public String serviceAddress;//服务地址
        public String serviceName;//技能服务名称
        public String sex;//性别
        /**
         * status and statusText are set independently and nothing derives one from the other, so
         * they can disagree if only one is updated.
         */
        public String status;//订单状态
        public String statusText;//订单状态描述
        /*  涨价 计算*/
        public String actualPayableChange;//实付金额涨价原因文案
        /**
         * Each *Change string pairs by name with the money field of the same stem, so
         * amountPayableChange goes with amountPayable. The pairing exists only in the names:
         * nothing here checks that both halves are set or that they agree.
         */
        public String amountPayableChange;//应付金额涨价原因文案
        public String consumablePriceChange;//医疗耗材金额涨价原因文案
        public String packagePriceChange;//套餐价格涨价原因文案

        //【夜间护理】start
        public String isAppointmentService;//预约/立即下单夜间护理
        public String isWelfareUser;//是福利用户
        public String isTransportService;//是否转运订单
        /**
         * Transport amounts are strings like the other night-nursing fields, so they must be
         * parsed before any arithmetic with the double totals.
         */
        public String transportPrice;//转运金额
        public String transportServiceName;//转运订单名称
        public String distancePriceChange;//里程文字
        public String urgentFeeChange;//急速文字
        public String transportSinglePrice;//转运单价
        //【夜间护理】end
        //无偿服务
        public String freeFlag;//无偿服务标识
        /**
         * Stored as a String next to the string freeFlag and freeMsg; no numeric default applies,
         * so it reads null when unset.
         */
        public String freePrice;//无偿服务原价
        public String freeMsg;//无偿服务提示


        /* 地址信息*/
        public AddressListRes.AddressDetails homeAddressVo;
        /* ​获取所有打包和不是打包的护理服务  服务名称*/
        public NurseServiceTypeRes.AllService.ServiceDetails homeClassificationDetailVo;
        /* 疾病信息*/
        public DiseaseRes.DiseaseDetail homeDisease;
        /* 下单就诊人信息*/
        public PersonRes.PersonDetails homeOrderVo;

        /* 系统附件*/
        public ArrayList<ImageDetails> sysAttachmentList;
        /* 医疗耗材列表*/
        public ArrayList<OrderCatch> homeOrderConsumableCatchList;
        /*操作信息  所选*/
        public ArrayList<ToolDetailsRes.Details> homeOrderConsumablesList;
        /* 全部信息  所有*/
        public ArrayList<ToolDetailsRes.Details> availableConsumablesList;

        /**
         * May be null when never set, which differs from an empty list; toString prints the first
         * as null and the second as [].
         */
        public ArrayList<RewardOrderRes> homeRewardOrderList;//打赏订单列表


        //护士信息
        public NurseObj homeNurseVo;

        /**
         * PneumoniaRes is the only nested type imported from another package. The other
         * unqualified types, such as AddressListRes and NurseObj, resolve in this package because
         * the file imports nothing else for them.
         */
        public PneumoniaRes.PneumoniaObj pneumoniaInfo;//肺炎问诊



        /**
         * One attachment record: an id and a file location string, with nothing checking that the
         * location is well formed or that the id is unique within sysAttachmentList.
         */
        public static class ImageDetails implements Serializable {
            /**
             * Plain string with no parsing here; null when the record carries no location.
             */
            public String attaFileUrl;
            public String id;

            public String getAttaFileUrl() {
                return attaFileUrl;
            }

            public String getId() {
                return id;
            }

            public void setAttaFileUrl(String attaFileUrl) {
                this.attaFileUrl = attaFileUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String toString() {
                // Quotes both fields, so a null field prints as 'null' inside quotes and cannot be
                // told apart from the literal text null.
                return "ImageDetails{" +
                        "attaFileUrl='" + attaFileUrl + '\'' +
                        ", id='" + id + '\'' +
                        '}';
            }
        }

        /**
         * One entry of homeOrderConsumableCatchList. Every field is a String, the second counts
         * included, so numeric use needs parsing such as Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        public static class OrderCatch implements Serializable {
            /**
             * Same coding as the order-level creatorType, compared as text in the same way.
             */
            public String creatorType; //创建人类型 1-用户 2-护士
            /**
             * payStatus and payStatusText are set independently; nothing derives the text from the
             * code.
             */
            public String payStatus; //支付状态
            public String payMoneyChange; //支付金额涨价原因文案
            public String payStatusText; //支付状态描述
            public String reason; //原因
            /**
             * A String here although the order-level field of the same name is an int, so values
             * cannot be copied between the two without conversion.
             */
            public String invalidSeconds; //到期秒
            public String id; //id
            /**
             * Like invalidSeconds here, a String, so a countdown needs parsing first and must deal
             * with null.
             */
            public String remainingSeconds; //剩余秒

            public String getCreatorType() {
                return creatorType;
            }

            public String getId() {
                return id;
            }

            public String getInvalidSeconds() {
                return invalidSeconds;
            }

            public String getPayMoneyChange() {
                return payMoneyChange;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getPayStatusText() {
                return payStatusText;
            }

            public String getReason() {
                return reason;
            }

            public String getRemainingSeconds() {
                return remainingSeconds;
            }

            public void setCreatorType(String creatorType) {
                this.creatorType = creatorType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvalidSeconds(String invalidSeconds) {
                this.invalidSeconds = invalidSeconds;
            }

            public void setPayMoneyChange(String payMoneyChange) {
                this.payMoneyChange = payMoneyChange;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayStatusText(String payStatusText) {
                this.payStatusText = payStatusText;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRemainingSeconds(String remainingSeconds) {
                this.remainingSeconds = remainingSeconds;
            }

            @Override
            public String toString() {
                // Prints every field in single quotes in declaration order; a null field appears
                // as 'null'.
                return "OrderCatch{" +
                        "creatorType='" + creatorType + '\'' +
                        ", payStatus='" + payStatus + '\'' +
                        ", payMoneyChange='" + payMoneyChange + '\'' +
                        ", payStatusText='" + payStatusText + '\'' +
                        ", reason='" + reason + '\'' +
                        ", invalidSeconds='" + invalidSeconds + '\'' +
                        ", id='" + id + '\'' +
                        ", remainingSeconds='" + remainingSeconds + '\'' +
                        '}';
            }
        }

        /**
         * Getters and setters from here on only read or write the public field of the same name.
         * Because the fields are public as well, direct writes bypass them, and neither route
         * validates anything.
         */
        public double getActualPayable() {
            return actualPayable;
        }

        public String getActualPayableChange() {
            return actualPayableChange;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAddressLongitude() {
            return addressLongitude;
        }

        public String getAge() {
            return age;
        }

        /**
         * Returns the raw int; 0 stands for either a real zero or a value that was never set.
         */
        public int getAmount() {
            return amount;
        }

        public double getAmountPayable() {
            return amountPayable;
        }

        public String getAmountPayableChange() {
            return amountPayableChange;
        }

        /**
         * Returns the stored list itself, not a copy, so edits a caller makes to it change this
         * order.
         */
        public ArrayList<ToolDetailsRes.Details> getAvailableConsumablesList() {
            return availableConsumablesList;
        }

        public String getCityName() {
            return cityName;
        }

        public double getConsumablePrice() {
            return consumablePrice;
        }

        public String getConsumablePriceChange() {
            return consumablePriceChange;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreatorType() {
            return creatorType;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getDicValue() {
            return dicValue;
        }

        public String getDiscountPayable() {
            return discountPayable;
        }

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDistancePriceChange() {
            return distancePriceChange;
        }

        public String getDoorDate() {
            return doorDate;
        }

        public String getDoorDateStr() {
            return doorDateStr;
        }

        public String getFreeFlag() {
            return freeFlag;
        }

        public String getFreeMsg() {
            return freeMsg;
        }

        public String getFreePrice() {
            return freePrice;
        }

        public AddressListRes.AddressDetails getHomeAddressVo() {
            return homeAddressVo;
        }

        public NurseServiceTypeRes.AllService.ServiceDetails getHomeClassificationDetailVo() {
            return homeClassificationDetailVo;
        }

        public DiseaseRes.DiseaseDetail getHomeDisease() {
            return homeDisease;
        }

        public NurseObj getHomeNurseVo() {
            return homeNurseVo;
        }

        /**
         * Returns the live list or null; iterating it without a null check throws
         * NullPointerException when the reply had no such list.
         */
        public ArrayList<OrderCatch> getHomeOrderConsumableCatchList() {
            return homeOrderConsumableCatchList;
        }

        /**
         * Returns the live list reference, so adding or removing entries through it alters this
         * order's selected consumables.
         */
        public ArrayList<ToolDetailsRes.Details> getHomeOrderConsumablesList() {
            return homeOrderConsumablesList;
        }

        /**
         * Reads the same field as getHomePatient, so both getters always return the same object.
         */
        public PersonRes.PersonDetails getHomeOrderVo() {
            return homeOrderVo;
        }

        /**
         * Second name for homeOrderVo; there is no separate patient field behind it.
         */
        public PersonRes.PersonDetails getHomePatient() {
            return homeOrderVo;
        }

        /**
         * Returns the live list or null, with no empty-list default.
         */
        public ArrayList<RewardOrderRes> getHomeRewardOrderList() {
            return homeRewardOrderList;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored int as given; nothing here counts it down or compares it to the
         * clock.
         */
        public int getInvalidSeconds() {
            return invalidSeconds;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getIsAppointmentService() {
            return isAppointmentService;
        }

        public String getIsMedicalTool() {
            return isMedicalTool;
        }

        public String getIsTransportService() {
            return isTransportService;
        }

        public String getIsWelfareUser() {
            return isWelfareUser;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getModifierId() {
            return modifierId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public double getPackagePrice() {
            return packagePrice;
        }

        public String getPackagePriceChange() {
            return packagePriceChange;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getPayProvider() {
            return payProvider;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPhone() {
            return phone;
        }

        public PneumoniaRes.PneumoniaObj getPneumoniaInfo() {
            return pneumoniaInfo;
        }

        public String getProvinceName() {
            return provinceName;
        }

        /**
         * The value is only as current as the last set, since nothing in this class lowers it as
         * time passes.
         */
        public int getRemainingSeconds() {
            return remainingSeconds;
        }

        public String getServiceAddress() {
            return serviceAddress;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        /**
         * Returns the live attachment list, so changes through it show up in this order and in its
         * toString.
         */
        public ArrayList<ImageDetails> getSysAttachmentList() {
            return sysAttachmentList;
        }

        public String getTransportPrice() {
            return transportPrice;
        }

        public String getTransportServiceName() {
            return transportServiceName;
        }

        public String getTransportSinglePrice() {
            return transportSinglePrice;
        }

        public String getUrgentFeeChange() {
            return urgentFeeChange;
        }

        public void setActualPayable(double actualPayable) {
            this.actualPayable = actualPayable;
        }

        public void setActualPayableChange(String actualPayableChange) {
            this.actualPayableChange = actualPayableChange;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAddressLongitude(String addressLongitude) {
            this.addressLongitude = addressLongitude;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmountPayable(double amountPayable) {
            this.amountPayable = amountPayable;
        }

        public void setAmountPayableChange(String amountPayableChange) {
            this.amountPayableChange = amountPayableChange;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setAvailableConsumablesList(ArrayList<ToolDetailsRes.Details> availableConsumablesList) {
            this.availableConsumablesList = availableConsumablesList;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setConsumablePrice(double consumablePrice) {
            this.consumablePrice = consumablePrice;
        }

        public void setConsumablePriceChange(String consumablePriceChange) {
            this.consumablePriceChange = consumablePriceChange;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorType(String creatorType) {
            this.creatorType = creatorType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setDicValue(String dicValue) {
            this.dicValue = dicValue;
        }

        public void setDiscountPayable(String discountPayable) {
            this.discountPayable = discountPayable;
        }

        public void setDiseaseId(String diseaseId) {
            this.diseaseId = diseaseId;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setDistancePriceChange(String distancePriceChange) {
            this.distancePriceChange = distancePriceChange;
        }

        public void setDoorDate(String doorDate) {
            this.doorDate = doorDate;
        }

        public void setDoorDateStr(String doorDateStr) {
            this.doorDateStr = doorDateStr;
        }

        public void setFreeFlag(String freeFlag) {
            this.freeFlag = freeFlag;
        }

        public void setFreeMsg(String freeMsg) {
            this.freeMsg = freeMsg;
        }

        public void setFreePrice(String freePrice) {
            this.freePrice = freePrice;
        }

        public void setHomeAddressVo(AddressListRes.AddressDetails homeAddressVo) {
            this.homeAddressVo = homeAddressVo;
        }

        public void setHomeClassificationDetailVo(NurseServiceTypeRes.AllService.ServiceDetails homeClassificationDetailVo) {
            this.homeClassificationDetailVo = homeClassificationDetailVo;
        }

        public void setHomeDisease(DiseaseRes.DiseaseDetail homeDisease) {
            this.homeDisease = homeDisease;
        }

        public void setHomeNurseVo(NurseObj homeNurseVo) {
            this.homeNurseVo = homeNurseVo;
        }

        public void setHomeOrderConsumableCatchList(ArrayList<OrderCatch> homeOrderConsumableCatchList) {
            this.homeOrderConsumableCatchList = homeOrderConsumableCatchList;
        }

        /**
         * Stores the given reference as is; passing null clears the selection, and toString then
         * prints null.
         */
        public void setHomeOrderConsumablesList(ArrayList<ToolDetailsRes.Details> homeOrderConsumablesList) {
            this.homeOrderConsumablesList = homeOrderConsumablesList;
        }

        public void setHomeOrderVo(PersonRes.PersonDetails homeOrderVo) {
            this.homeOrderVo = homeOrderVo;
        }

        /**
         * Writes homeOrderVo just as setHomeOrderVo does, so whichever of the two is called last
         * decides the stored person.
         */
        public void setHomePatient(PersonRes.PersonDetails homeOrderVo) {
            this.homeOrderVo = homeOrderVo;
        }

        public void setHomeRewardOrderList(ArrayList<RewardOrderRes> homeRewardOrderList) {
            this.homeRewardOrderList = homeRewardOrderList;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accepts any int, negative ones included, with no check against remainingSeconds.
         */
        public void setInvalidSeconds(int invalidSeconds) {
            this.invalidSeconds = invalidSeconds;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setIsAppointmentService(String isAppointmentService) {
            this.isAppointmentService = isAppointmentService;
        }

        public void setIsMedicalTool(String isMedicalTool) {
            this.isMedicalTool = isMedicalTool;
        }

        public void setIsTransportService(String isTransportService) {
            this.isTransportService = isTransportService;
        }

        public void setIsWelfareUser(String isWelfareUser) {
            this.isWelfareUser = isWelfareUser;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPackagePrice(double packagePrice) {
            this.packagePrice = packagePrice;
        }

        public void setPackagePriceChange(String packagePriceChange) {
            this.packagePriceChange = packagePriceChange;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayProvider(String payProvider) {
            this.payProvider = payProvider;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPneumoniaInfo(PneumoniaRes.PneumoniaObj pneumoniaInfo) {
            this.pneumoniaInfo = pneumoniaInfo;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * No bounds check; a value above invalidSeconds is stored unchanged.
         */
        public void setRemainingSeconds(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        public void setServiceAddress(String serviceAddress) {
            this.serviceAddress = serviceAddress;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * Keeps the caller's list by reference, so the two stay linked after the call.
         */
        public void setSysAttachmentList(ArrayList<ImageDetails> sysAttachmentList) {
            this.sysAttachmentList = sysAttachmentList;
        }

        public void setTransportPrice(String transportPrice) {
            this.transportPrice = transportPrice;
        }

        public void setTransportServiceName(String transportServiceName) {
            this.transportServiceName = transportServiceName;
        }

        public void setTransportSinglePrice(String transportSinglePrice) {
            this.transportSinglePrice = transportSinglePrice;
        }

        public void setUrgentFeeChange(String urgentFeeChange) {
            this.urgentFeeChange = urgentFeeChange;
        }

        @Override
        public String toString() {
            // Builds one long line in its own grouping order, not declaration order. String fields
            // are wrapped in single quotes, while numbers, nested objects and lists appear bare,
            // with lists in ArrayList's bracketed form. A null string field prints as 'null', for
            // example addressId='null', and a null nested object prints as null. Nested objects
            // and list elements contribute their own toString output, so the result grows with the
            // sizes of the attachment, consumable and reward lists.
            return "GetOrderDetails{" +
                    "actualPayable=" + actualPayable +
                    ", addressId='" + addressId + '\'' +
                    ", addressLongitude='" + addressLongitude + '\'' +
                    ", age='" + age + '\'' +
                    ", amount=" + amount +
                    ", amountPayable=" + amountPayable +
                    ", cityName='" + cityName + '\'' +
                    ", consumablePrice=" + consumablePrice +
                    ", countryName='" + countryName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", description='" + description + '\'' +
                    ", dicValue='" + dicValue + '\'' +
                    ", detailId='" + detailId + '\'' +
                    ", discountPayable='" + discountPayable + '\'' +
                    ", diseaseId='" + diseaseId + '\'' +
                    ", diseaseName='" + diseaseName + '\'' +
                    ", doorDate='" + doorDate + '\'' +
                    ", doorDateStr='" + doorDateStr + '\'' +
                    ", id='" + id + '\'' +
                    ", invalidSeconds=" + invalidSeconds +
                    ", remainingSeconds=" + remainingSeconds +
                    ", invalidTime='" + invalidTime + '\'' +
                    ", isMedicalTool='" + isMedicalTool + '\'' +
                    ", loginUserId='" + loginUserId + '\'' +
                    ", modifierId='" + modifierId + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", packagePrice=" + packagePrice +
                    ", patientId='" + patientId + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", payChannel='" + payChannel + '\'' +
                    ", payProvider='" + payProvider + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", phone='" + phone + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", serviceAddress='" + serviceAddress + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", sex='" + sex + '\'' +
                    ", status='" + status + '\'' +
                    ", statusText='" + statusText + '\'' +
                    ", actualPayableChange='" + actualPayableChange + '\'' +
                    ", amountPayableChange='" + amountPayableChange + '\'' +
                    ", consumablePriceChange='" + consumablePriceChange + '\'' +
                    ", packagePriceChange='" + packagePriceChange + '\'' +
                    ", isAppointmentService='" + isAppointmentService + '\'' +
                    ", isWelfareUser='" + isWelfareUser + '\'' +
                    ", isTransportService='" + isTransportService + '\'' +
                    ", transportPrice='" + transportPrice + '\'' +
                    ", transportServiceName='" + transportServiceName + '\'' +
                    ", distancePriceChange='" + distancePriceChange + '\'' +
                    ", urgentFeeChange='" + urgentFeeChange + '\'' +
                    ", transportSinglePrice='" + transportSinglePrice + '\'' +
                    ", freeFlag='" + freeFlag + '\'' +
                    ", freePrice='" + freePrice + '\'' +
                    ", freeMsg='" + freeMsg + '\'' +
                    ", homeAddressVo=" + homeAddressVo +
                    ", homeClassificationDetailVo=" + homeClassificationDetailVo +
                    ", homeDisease=" + homeDisease +
                    ", homeOrderVo=" + homeOrderVo +
                    ", sysAttachmentList=" + sysAttachmentList +
                    ", homeOrderConsumableCatchList=" + homeOrderConsumableCatchList +
                    ", homeOrderConsumablesList=" + homeOrderConsumablesList +
                    ", availableConsumablesList=" + availableConsumablesList +
                    ", homeRewardOrderList=" + homeRewardOrderList +
                    ", homeNurseVo=" + homeNurseVo +
                    ", pneumoniaInfo=" + pneumoniaInfo +
                    '}';
        }
    }
}
