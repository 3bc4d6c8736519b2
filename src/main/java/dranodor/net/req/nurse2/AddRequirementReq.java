package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

public class AddRequirementReq extends MBaseReq {
    public String demandId;
    public String loginUserId; // 后台唯一状态码
    public String serviceDetailId; //后台服务项目id
    public String organizationId; // 机构id
    public String organizationServiceId; // 机构服务项目为id
    public String diseaseDesc; //病情描述
    public String doorDate; //联系时间
    public String imageUrls; //诊断证明图片
    public String addressId; //上门服务地址id
    public String isTransportService; //地址与接送地址是否一致：1 一致 0 不一致
    public String poststationId; //驿站id
    public String status; //状态
    public String operType;//1:取消 用户可操作
    public String homePatientId;//家庭联合患者id
    public String homePatientIds;//累计评估 家庭联合患者id 逗号分隔多个
    public String userType;
    public String userServiceId;//住院陪护类型id
    public String optionConsumableIds;//可选耗材ids，逗号隔开
    /**
     * Ten rows per page by default. pageNum is an int, so it is 0 unless set.
     */
    public int pageSize = 10;
    public int pageNum;
}
