package dranodor.net.req.nurse2;

import modulebase.net.req.MBaseReq;

//   	收货人地址相关字段
//    receiverCountryCode varchar(10)
//    收货人国家
//    receiverProvinceCode varchar(10)
//    收货人省
//    receiverCityCode varchar(10)
//    收货人市
//    receiverName varchar(20)
//    收货人姓名
//    receiverPhone  varchar(15)
//    收货人电话
//    remark (0 第一次领取 1补领)
//    drugDemandId
//    varchar(20)
//    用药需求id
//    coronavirusMedicationId
//    varchar(20)
//    抗新冠药
//    highRiskElementId
//    varchar(20)
//    可退医保高风险要素id
//    phone
//    varchar(20)
//    领取人电话
//    name
//    varchar(20)
//    领取人姓名
//    idCard
//    varchar(20)
//    领取人身份证
//    cardFrontUrl
//    varchar(100)
//    身份证正面
//    cardReverseUrl
//    varchar(100)
//    身份证反面
//    antigenNucleateUrl
//    varchar(100)
//    抗原核酸阴性证明
//    isVaccination
//    int(1)
//    是否已接种疫苗
//    underlyDiseaseProveUrl
//    varchar(100)
//    可退医保高风险要素证明
//    drugDemandName
//    varchar(50)
//    用药需求名称
//    highRiskElementName
//    varchar(50)
//    可退医保高风险要素名称
public class SaveNucleinReq extends MBaseReq {
    /**
     * Length limits in the field list above are not checked here; values go out as set.
     */
    public String loginUserId;
    public String receiverCityCode;

    public String receiverCountryCode;
    public String receiverProvinceCode;
    public String receiverName;
    public String receiverPhone;
    /**
     * completeAddress and detailAddress have no entry in the field list above.
     */
    public String completeAddress;
    public String detailAddress;
    /**
     * Per the list above: 0 for a first claim, 1 for a reissue.
     */
    public String remark;
    public String drugDemandId;
    public String coronavirusMedicationId;
    public String highRiskElementId;
    public String phone;
    public String name;
    public String idCard;
    public String cardFrontUrl;
    public String cardReverseUrl;
    public String antigenNucleateUrl;
    /**
     * Listed as int(1) above but held as a String, so the digit is sent as text.
     */
    public String isVaccination;
    public String drugDemandName;
    public String highRiskElementName;
    public String underlyDiseaseProveUrl;
}
