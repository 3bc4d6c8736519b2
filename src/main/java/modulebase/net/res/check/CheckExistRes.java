/*
 * Maps a check response whose obj carries isVisitRecord, jzkh and an isTokenExpire flag, all as
 * strings.
 */
package modulebase.net.res.check;

public class CheckExistRes {

    public int code;
    public String msg;
    public CheckExistObj obj;

    @Override
    public String toString() {
        return "CheckExistRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    public static class CheckExistObj {

        public String isVisitRecord;
        public String jzkh;
        // 是否为token过期
        public String isTokenExpire;

        @Override
        public String toString() {
            // Only isVisitRecord and jzkh appear in this text, so isTokenExpire must be read from
            // the field itself.
            return "CheckExistObj{" +
                    "isVisitRecord='" + isVisitRecord + '\'' +
                    ", jzkh='" + jzkh + '\'' +
                    '}';
        }
    }
}
