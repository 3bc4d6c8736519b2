/*
 * Paged follow-up visit result: code, msg, and obj holding page info plus the entry list. With no
 * rename annotation, the field name coludVisitOrderList itself is the key that binds the list,
 * exactly as spelled.
 */
package dranodor.net.res.health_control;

import java.util.ArrayList;

public class GetHealthServiceListRes {

    public GetHealthServiceObj obj;
    public int code;
    public String msg;

    public static class GetHealthServiceObj {
        public int amout;
        public boolean lastPage;
        public String pageNum;
        public ArrayList<GetHealthServiceDetail> coludVisitOrderList;
    }

    /**
     * Times, status and age are all strings. The change-prefixed times sit beside planTime and
     * visitTime, and nothing here keeps the pairs consistent or converts them to dates.
     */
    public static class GetHealthServiceDetail {
        /**
         * id
         */
        public String id;

        /**
         * 证件号
         */
        public String idNumber;
        /**
         * 手机号
         */
        public String phone;
        /**
         * 年龄
         */
        public String age;
        /**
         * 患者姓名
         */
        public String patName;
        /**
         * 随访计划名称
         */
        public String packageName;
        /**
         * 登录id
         */
        public String loginUserId;
        /**
         * 随访状态
         */
        public String isVisit;
        /**
         * 随访类型
         */
        public String changeType;
        /**
         * 计划时间
         */
        public String planTime;
        /**
         * 修改后计划时间
         */
        public String changePlanTime;
        /**
         * 订单id
         */
        public String orderId;
        /**
         * 随访医生
         */
        public String visitDocName;
        /**
         * 随访人
         */
        public String visitName;
        /**
         * 随访时间
         */
        public String visitTime;
        /**
         * 修改后随访时间
         */
        public String changeVisitTime;

    }
}
