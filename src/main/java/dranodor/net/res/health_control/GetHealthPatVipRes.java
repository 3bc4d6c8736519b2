/*
 * Paged member result with the same paging fields as the other member response. Its detail class
 * has a different field set, which adds healthCard, age and createTime.
 */
package dranodor.net.res.health_control;

import java.util.ArrayList;

public class GetHealthPatVipRes {

    public GetHealthPatVipObj obj;
    public int code;
    public String msg;

    public static class GetHealthPatVipObj {
        public int amout;
        public boolean lastPage;
        public String pageNum;
        public ArrayList<GetHealthPatVipDetail> healthMemberDocVoList;
    }

    /**
     * All fields are plain strings with no getters or defaults, so absent keys stay null.
     */
    public static class GetHealthPatVipDetail {
        /**
         * 证件号码
         */
        public String idNumber;
        /**
         * 健康卡
         */
        public String healthCard;


        public String changeSex;
        public String serviceName;
        public String changeDiagnosis;
        public String centerNumber;
        public String serviceIntroduce;
        public String servicePrice;
        public String docName;
        public String id;
        public String createTime;
        public String age;
        public String familyDocNumber;
        public String linkPhone;
        public String orderNumber;
        public String memberName;
        public String memberId;
        public String status;

    }
}
