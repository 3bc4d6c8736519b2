/*
 * Holds one page of vaccine orders as plain public fields: a succ flag, code and msg, plus obj,
 * which carries the page number, the amout count, a lastPage flag and the order list. Each
 * VaccineOrdersObj describes one order. OrderDetailsLoadCallback takes one as vaccineOrderVo,
 * posts it on the default EventBus and fills the details screen from its status, prices, names and
 * times.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineOrdersRes {

    public boolean succ;
    public int code;
    public VaccineOrdersObj2 obj;
    public String msg;

    /**
     * Paging wrapper around the order list; pageNum is a String here while amout is an int, and
     * only the nested types, not the outer reply, implement Serializable.
     */
    public static class VaccineOrdersObj2 implements Serializable {

        public String pageNum;
        public int amout;
        public boolean lastPage;
        public ArrayList<VaccineOrdersObj> vaccineOrderList;
    }

    /**
     * One order. Its status string picks the details screen's actions: "0" shows pay, cancel and a
     * countdown, "1" shows refund and a time change, "3" shows review, and every other value hides
     * the bottom bar. changeStatus is the status text shown in most states.
     */
    public static class VaccineOrdersObj implements Serializable {

        public String id;
        public String orderNumber;
        public String organizationId;
        public String source;
        public String patientId;
        public String sex;
        public Integer age;
        public String name;
        public String phone;
        public String idNumber;
        public String birth;
        public String organizationName;
        public String patientRelationship;
        public Integer amountPayable;
        public Integer actualPayable;
        public String status;
        public String hosId;
        /**
         * Handed to startCountDown only when status is "0".
         */
        public Integer invalidSeconds;
        public String invalidTime;
        public String createTime;
        public String cancelReason;
        public String cancelTime;
        public String detailId;
        public String client;
        public String classificationId;
        public String classificationName;
        public String changeStatus;
        public String version;
        public String organizationLinkPhone;
        public String address;
        public String appointmentDate;
        public String appointmentTime;
        public String serviceName;
        // in cents
        public Integer servicePrice;
        public String manufacturerId;
        public String manufacturer;
        public String specificationId;
        public String productStandard;
        public Integer onlinePayPrice;
        public String inoculatePinNumber;
        public String inoculatePinNumberChange;
        public String inoculationProcedure;
        public String completeOperateId;
        public String completeOperateName;
        public String completeTime;
        public String completeOperateType;
        public String loginUserId;
        /**
         * Read only when status is "7": "1" and "2" pick the two refund-success labels, and any
         * other value falls back to changeStatus.
         */
        public String isPartRefund;
        public Integer pinNumber;
        public String batchNumber;
        public Integer discountPayable;
        public String organizationAddress;
        public String organizationPic;
        public String isImport;
        public String patIdNumber;
        public String patName;
        public String patPhone;

    }
}
