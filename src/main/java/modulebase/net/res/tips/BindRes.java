/*
 * Response wrapper for a bind call: msg, code and succ carry the call status, and obj holds the
 * bound record's fields, filled by direct public field assignment. toString prints obj through
 * BindObj's inherited Object.toString, so none of the record's fields appear in that text.
 */
package modulebase.net.res.tips;

public class BindRes {
    public String msg;
    public int code;
    public boolean succ;
    public BindObj obj;

    public static class BindObj {

        public Long hzid;
        public String kh;
        public String xyd;
        public String yymc;
        public String hzxm;
        private String hzzt;
        public String xb;
        public String zjhm;
        public String zjzl;
        public String yyid;
        public String klb;
        public String password;
        public String szmm;
        public String czygh;
        public String zcqd;
        public String sjh;
        public String zcsj;
        public String lxdz;
        public String ghzt;
        public String zcly;
    }

    @Override
    public String toString() {
        return "TipsRes{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
