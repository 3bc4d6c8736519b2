/*
 * Holds the reply to saving self-service check-in data, with obj carrying a pass flag, a message
 * and title, and the person's contact details.
 */
package dranodor.net.res.nurse;

/**
 * function:自助签到信息保存接口
 */
public class SaveCheckInQueRes {

    public int code;
    public String msg;
    public SaveCheckInQueObj obj;

    public static class SaveCheckInQueObj {
        /**
         * Reads false when the payload omits it, which looks the same as an explicit false.
         */
        public boolean pass;        // 判断值
        public String msg;
        public String title;
        public String mobile;       // 手机号
        public String idcard;       // 身份证号
        public String name;        // 姓名
    }
}
