/*
 * Response shape for one order's details. Its obj gathers the order record from GetOrderListRes,
 * the patient record, invoice data, evaluations, extra-service and illness lists, the level,
 * skills, receipt files and a list of daily work entries with attachments. The nested classes here
 * are the element types of several of those fields. The receipt, daily work and attachment classes
 * are Serializable, so those objects can be written out with Java serialization.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOrderDetailsRes {
    public int code;
    public String msg;
    public boolean succ;
    public OrderDetailsObj obj;

    public static class OrderDetailsObj {
        /**
         * Reuses GetOrderListRes.SupportOrderDetails, the same type that fills carerOrderList in
         * the list response, so one set of order fields serves both responses.
         */
        public GetOrderListRes.SupportOrderDetails carerOrderVo;   //		订单的信息
        public PatientListRes.PatientDetails carerPatientVo;   //		病人的信息
        public InvoiceDetailsObj carerOrderInvoiceVo;   //		发票详情
        public ArrayList<SupportServiceDetailsRes.EvaluateEntity> carerOrderEvaluateVoList;   //		订单评价
        /**
         * Both this list and orderIllnessList hold DiseaseVo, which carries demand fields and
         * illness fields side by side; which of them hold values depends on the data in each
         * entry.
         */
        public ArrayList<DiseaseVo> orderDemandList;   //		额外服务列表
        public ArrayList<DiseaseVo> orderIllnessList;   //		疾病列表
        public SupportServiceDetailsRes.ServiceStarEntityDetail carerMaternityLevelVo;   //		月嫂等级
        public ArrayList<SupportServiceDetailsRes.ServiceSkills> carerOrderSkillList;   //		技能列表
        public ArrayList<CarerReceipt> carerReceiptList; //发过来的信息
        /**
         * Not included in OrderDetailsObj.toString, unlike every other field of this class.
         */
        public ArrayList<SupportDailyWorkObj> carerOrderStaffProcessVoList;

        @Override
        public String toString() {
            // InvoiceDetailsObj and CarerReceipt do not override toString, so inside this output
            // they print in Object's default ClassName@hash form.
            return "OrderDetailsObj{" +
                    "carerOrderVo=" + carerOrderVo +
                    ", carerPatientVo=" + carerPatientVo +
                    ", carerOrderInvoiceVo=" + carerOrderInvoiceVo +
                    ", carerOrderEvaluateVoList=" + carerOrderEvaluateVoList +
                    ", orderDemandList=" + orderDemandList +
                    ", orderIllnessList=" + orderIllnessList +
                    ", carerMaternityLevelVo=" + carerMaternityLevelVo +
                    ", carerOrderSkillList=" + carerOrderSkillList +
                    ", carerReceiptList=" + carerReceiptList +
                    '}';
        }
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and copies serialized before the change no longer read back.
     */
    public static class CarerReceipt implements Serializable{
        public String pdfFileUrl;   //pdf的url地址
        public String type;   //是否是电子发票

    }

    public static class DiseaseVo {
        public String createTime;   //		创建时间
        public String demandId;   //	独代（足护或男子护理）等
        public String demandName;   //	服务的额外服务的  名称
        /**
         * A String amount, so totals over several entries need parsing: "30" and "20.5" give 50.5
         * only after conversion.
         */
        public String demandPrice;   //		服务的额外服务的价格
        public String id;   //		主键
        public String orderId;   //		关联的订单的主键
        public String illnessId;   //		疾病Id
        public String illnessName;   //		疾病名称

        @Override
        public String toString() {
            return "DiseaseVo{" +
                    "createTime='" + createTime + '\'' +
                    ", demandId='" + demandId + '\'' +
                    ", demandName='" + demandName + '\'' +
                    ", demandPrice='" + demandPrice + '\'' +
                    ", id='" + id + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", illnessId='" + illnessId + '\'' +
                    ", illnessName='" + illnessName + '\'' +
                    '}';
        }
    }

    /**
     * Not Serializable and without toString, unlike the receipt and daily work classes beside it.
     */
    public static class InvoiceDetailsObj {
        public String id;   //	主键
        public String invoiceContent;   //		发票的内容
        public String invoiceEmail;  //邮寄地址
        public String invoicePhone;   //		收票人的电话
        public String invoiceType;   //	1电子发票 2纸质发票
        public String invoiceUp;   //		发票抬头1：个人 2：单位
        public String invoiceUpContent;   //		发票的抬头内容
        /**
         * Status flags here are string codes, so compare with equals, e.g. "-1".equals(status) for
         * a refusal, which also copes with null; == on Strings compares references.
         */
        public String isOpenInvoice;   //	0	没有开票 1  已经开票
        public String refuseReason;   //	拒绝原因当状态为 -1的时候就会有原因了
        public String status;   //	状态 0 审核中 1 通过 -1拒绝
        public String taxIdentificationNumber;   //		纳税人的识别号码

    }

    /**
     * Serializable along with its attachment list, since ArrayList and SupportDailyWorkObjAnnex
     * both implement it, so the whole entry can be serialized.
     */
    public static class SupportDailyWorkObj implements Serializable {
        public String id;
        public String content;
        public String createTime;
        public ArrayList<SupportDailyWorkObjAnnex> sysAttachmentList;
    }

    public static class SupportDailyWorkObjAnnex implements Serializable {

        public String id;
        public String attaFileType;//附件类型0首页1详情
        public String attaFileUrl;//附件地址
        public String createTime;//创建时间
        /**
         * A primitive int of seconds defaulting to 0; 125 means 2 minutes 5 seconds.
         */
        public int duration;//附件视频时长 秒
    }
    @Override
    public String toString() {
        // obj prints through OrderDetailsObj.toString, so the nested lists and records appear
        // inline.
        return "GetOrderDetailsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
