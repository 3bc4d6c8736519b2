/*
 * Gathers the fields of a new order on top of MBaseReq. These are ids for the company, package
 * detail, user, department, patient, self-care and level, plus address parts, service type values
 * and three id lists. It also holds objects typed from the detail, service-list and patient
 * responses, so one instance can carry what those responses returned. All fields are public and
 * set directly.
 */
package com.elvitec.pat.msupportworker.net.req;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

import modulebase.net.req.MBaseReq;

public class SaveOrderReq extends MBaseReq {
    public String companyId;   //	公司id
    public String detailId; //: 订单明细，关联的主键
    public String loginUserId; // 登录用户的Id
    public String deptId; // 科室主键
    public String bedNumber; // 床号
    /**
     * An int, so it reads 0 until set, while ServicePriceReq holds its month as a String; moving 2
     * between them needs a conversion to "2".
     */
    public int month; // 预约月嫂的月数
    public String serviceTime; // 月嫂的可用档期的开始时间
    public String patientId; // 病人的主键
    public String selfCareId; // 自理的Id
    public String maternityLevelId; // 月嫂等级的Id
    public String expectDateStr; // 预产期的开始时间
    public String countryName; // 病人的区县
    public String cityName; // 病人的市
    public String provinceName; // 病人的省
    public String remark; // 须知
    public String completeAddress; // 完整的地址
    public String serviceAddressType; // 服务地址的字典的  Id
    public String carerHospitalId;
    public String deptName;
    public String carerHospitalName;
    public String serviceName; // 档期的名称
    public String serviceType; // 月嫂的类型  1按月 2按日  3按次
    public String serviceTypeId; //套餐类型的字典id
    public String serviceAddressTypeId;
    public String serviceAddressTypeName; // 服务地址的类型
    /**
     * The three lists stay null until assigned. ArrayList.toString prints them as [a, b], so ids
     * "3" and "7" show as demandList=[3, 7].
     */
    public ArrayList<String> demandList;   //额外选择的服务的Id（独代、送详等）
    public ArrayList<String> illnessList;//	疾病id
    public ArrayList<String> skillList;//	服务技能id
    public SupportServiceDetailsRes.DetailVo detailVo;
    public SupportServiceListRes.ServiceDetails serviceDetails;
    public PatientListRes.PatientDetails patientDetails;   //病人详细信息

    @Override
    public String toString() {
        // Prints 18 fields in its own order, with string values quoted and unset ones as 'null'.
        // It leaves out deptId, bedNumber, the province, city and county names, the service name
        // and type fields, the two address-type fields and the three nested objects.
        return "SaveOrderReq{" +
                "detailId='" + detailId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", month=" + month +
                ", serviceTime='" + serviceTime + '\'' +
                ", patientId='" + patientId + '\'' +
                ", selfCareId='" + selfCareId + '\'' +
                ", maternityLevelId='" + maternityLevelId + '\'' +
                ", expectDateStr='" + expectDateStr + '\'' +
                ", companyId='" + companyId + '\'' +
                ", remark='" + remark + '\'' +
                ", completeAddress='" + completeAddress + '\'' +
                ", serviceAddressType='" + serviceAddressType + '\'' +
                ", deptName='" + deptName + '\'' +
                ", carerHospitalId='" + carerHospitalId + '\'' +
                ", carerHospitalName='" + carerHospitalName + '\'' +
                ", demandList=" + demandList +
                ", illnessList=" + illnessList +
                ", skillList=" + skillList +
                '}';
    }
}
