/*
 * A response whose obj holds isHealthMember as a string and, inside healthMemberVo, the member
 * record id.
 */
package modulebase.net.res.check;

public class CheckIsVipRes {

    public int code;
    public String msg;
    public CheckIsVipObj obj;

    public static class CheckIsVipObj {
        public String isHealthMember;
        public CheckIsVipObj2 healthMemberVo;
    }

    public static class CheckIsVipObj2 {
        public String id;
    }
}
