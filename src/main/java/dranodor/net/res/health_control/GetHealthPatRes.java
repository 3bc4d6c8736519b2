/*
 * Result of a health-member query. It holds code and msg, plus either a top-level list or a paged
 * obj whose healthMemberDocVoList has the same element type. One detail class can therefore read
 * either shape. The class has no parsing annotations and no derived getters, so absent keys simply
 * leave fields null.
 */
package dranodor.net.res.health_control;

import java.util.ArrayList;

public class GetHealthPatRes {

    public GetHealthPatObj obj;
    public int code;
    public String msg;
    public ArrayList<GetHealthPatDetail> list;

    /**
     * Paging block: lastPage flags the final page, amout is an int, and pageNum arrives as a
     * string rather than a number.
     */
    public static class GetHealthPatObj {

        public boolean lastPage;
        public int amout;
        public String pageNum;
        public ArrayList<GetHealthPatDetail> healthMemberDocVoList;

    }

    /**
     * Every field is a String, including dates, price and duration, so callers must parse them and
     * handle null. The change-prefixed fields sit beside their plain counterparts, such as
     * startTime and changeStartTime. Unlike GetManagementPlanDetail, this class does not implement
     * Serializable.
     */
    public static class GetHealthPatDetail {

        /**
         * 患者id
         */
        public String memberId;

        /**
         * id
         */
        public String id;
        //卡号
        public String centerNumber;
        public String servicePackId;
        /**
         * 医生id
         */
        public String docId;
        /**
         * 联系电话
         */
        public String linkPhone;
        /**
         * 患者姓名
         */
        public String memberName;
        /**
         * 患者电话
         */
        public String memberPhone;
        /**
         * 计划天数
         */
        public String serviceDuration;
        /**
         * 开始时间
         */
        public String startTime;
        /**
         * 结束时间
         */
        public String endTime;
        /**
         * 机构id
         */
        public String hosId;
        public String servicePrice;
        public String familyDocNumber;
        public String orderNumber;
        public String serviceNumber;

        /**
         * 状态
         */
        public String status;
        /**
         * 证件号码
         */
        public String idNumber;
        /**
         * 服务介绍
         */
        public String serviceIntroduce;
        /**
         * 修改后服务起始时间
         */
        public String changeStartTime;
        /**
         * 修改后服务结束时间
         */
        public String changeEndTime;
        public String sex;
        /**
         * 医生姓名
         */
        public String docName;
        /**
         * 剩余名额
         */
        public String surplusNumber;
        public String changeSex;
        public String changeMemberSex;
        /**
         * 修改后状态
         */
        public String changeStatus;
        /**
         * 服务名称
         */
        public String serviceName;
        /**
         * 机构名称
         */
        public String hosName;
    }
}
