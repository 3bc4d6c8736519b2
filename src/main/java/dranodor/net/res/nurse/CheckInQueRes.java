/*
 * Response for a check-in questionnaire, read into public fields. obj holds the person's idCard,
 * mobile and name, with tips, a title and a question list. Each CheckInQue1 question has
 * CheckInQue2 options, and each option's subList holds CheckInQue3 follow-up questions. These
 * follow-ups have no options of their own, so nesting stops at three levels.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class CheckInQueRes {

    public String msg;
    public int code;
    public CheckInQueResObj obj;

    /**
     * Payload under obj; questions may be null when the server sends none.
     */
    public static class CheckInQueResObj {
        public String idCard;
        public String mobile;
        public String name;
        public String tips;
        public String title;
        public ArrayList<CheckInQue1> questions;
    }

    /**
     * Top-level question. answer holds the chosen value as text, such as 否 in the sample, and
     * options lists the choices offered.
     */
    public static class CheckInQue1{
        /**
         * answerType : radio
         * title : 您是否居住或到过新冠肺炎疫情发生地区（如武汉）？
         * answer : 否
         * options : [{"selected":false,"name":"是","subList":[{"answerType":"radio","title":"与密切接触者共处24小时内是否同户？","answer":"","related":false,"remark":"(同一住所且单独隔离)","questionId":"1220317826"}],"value":"是","related":false},{"selected":false,"name":"否","subList":[],"value":"否","related":false}]
         */
        public String answerType;///":"radio",
        public String title;///":"您是否居住或到过新冠肺炎疫情发生地区（如武汉）？",
        public String answer;///":"否",
        public String questionId;
        public String remark;
        public boolean related;///false,
        public ArrayList<CheckInQue2> options;
    }

    public static class CheckInQue2{
        /**
         * selected : false
         * name : 是
         * subList : [{"answerType":"radio","title":"与密切接触者共处24小时内是否同户？","answer":"","related":false,"remark":"(同一住所且单独隔离)","questionId":"1220317826"}]
         * value : 是
         * related : false
         */
        public boolean selected;
        public String name;///":"低热（37~37.3℃）",
        public String value;
        public boolean related;//":true,
        public ArrayList<CheckInQue3> subList;

    }

    /**
     * Follow-up question attached to an option; it carries an answer but no options list.
     */
    public static class CheckInQue3{
        /**
         * answerType : radio
         * title : 与密切接触者共处24小时内是否同户？
         * answer :
         * related : false
         * remark : (同一住所且单独隔离)
         * questionId : 1220317826
         */
        public String title;///":"与密切接触者共处24小时内是否同户？",
        public String answerType;///":"radio",
        public String answer;///":"",
        public boolean related;///":false,
        public String remark;///":"(同一住所且单独隔离)",
        public String questionId;///":"1220317826"

    }



}
