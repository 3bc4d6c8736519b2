/*
 * Holds the reply for a team requirement query: succ, code and msg report the outcome and obj
 * carries the payload. The payload nests services two levels deep, with each ServiceObj pairing a
 * classification with its ServiceDetailsObj entries. It reuses address, consumable, patient,
 * station and fee types from sibling response classes. Every field is public and there is no
 * logic, so any part stays null until something fills it.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;

public class GetTeamRequirementListRes {
    public boolean succ;
    public int code;
    public String msg;
    public GetTeamRequirementListObj obj;

    /**
     * One service group: classificationVo names the classification, and serviceDetailList holds
     * the chosen items under it.
     */
    public static class ServiceObj implements Serializable{
        public NurseServiceTypeRes.AllService classificationVo;

        public ArrayList<ServiceDetailsObj> serviceDetailList;
    }

    public static class GetTeamRequirementListObj implements Serializable{
        /**
         * 是否存在已提交需求
         */
        public boolean exist;
        public String demandId;
        public String organizationId;

        /**
         * 预约日期
         */
        public String doorDate;
        public String doorDateDesc;
        public GetRequirementListRes.RequirementSummaryEntity summaryEntity;

        /**
         * 服务站信息
         */
        public GetInstitutionRes.GetInstitutionObj stationVo;

        /**
         * 登录成功操作人 id,后续关联操作执行的人
         */
        public String loginUserId;

        public ArrayList<ServiceObj> serviceList;
        public AddressListRes.AddressDetails addressInfo;
    }

    public static class ServiceDetailsObj implements Serializable{
        public String organizationServiceId;
        public NurseServiceTypeRes.AllService.ServiceDetails classificationDetailVo;
        /**
         * selectedConsumablesList and optionConsumablesList share the ToolsDetails type, so only
         * the field that holds a list tells the two apart.
         */
        public ArrayList<GetToolsRes.ToolsDetails> selectedConsumablesList;
        public ArrayList<GetToolsRes.ToolsDetails> optionConsumablesList;
        public String diseaseDesc;
        public ArrayList<String> imageUrls;
        public ArrayList<PersonRes.PersonDetails> patientList;
        public GetRequirementListRes.AllPayFeeEntity payInfo;
        public GetRequirementListRes.DeliveryEntity sampleDeliveryInfo;
    }

}
