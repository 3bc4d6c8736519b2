/*
 * Holds a server reply whose obj groups tips for today and for future dates. Each group is a
 * TipsRes with reminder texts, an availability flag and a survey switch, and obj also carries a
 * top-level switch for an extra option. code, msg and succ are private with accessors, while obj
 * is public as well.
 */
package dranodor.net.res.advice;

public class RegisterTipsRes {
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Null until set, so callers should check it before reading future or today.
     */
    public AllTipsRes obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AllTipsRes getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(AllTipsRes obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "RegisterTipsRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class AllTipsRes {
        public TipsRes future;
        public TipsRes today;

        public boolean nucleicAcidNcdSwitch;// 是否展示检测人是否为14天内新增确诊病例/无症状感染者选项(true:展示,false:不展示)

        /**
         * Prints future and today only; nucleicAcidNcdSwitch is not part of the output.
         */
        @Override
        public String toString() {
            return "AllTipsRes{" +
                    "future=" + future +
                    ", today=" + today +
                    '}';
        }
    }

    public static class TipsRes {

        public String reminder;
        public String unavailableMsg;
        public String bookReminder;
        public boolean availabe;// 当天看诊科室时段是否可预约
        public boolean bookAcdSwitch; //预约 疫情流调问卷的开关 true:打开 false:关闭

        /**
         * Prints the three texts and availabe but leaves out bookAcdSwitch.
         */
        @Override
        public String toString() {
            return "TipsRes{" +
                    "reminder='" + reminder + '\'' +
                    ", unavailableMsg='" + unavailableMsg + '\'' +
                    ", bookReminder='" + bookReminder + '\'' +
                    ", availabe=" + availabe +
                    '}';
        }
    }
}
