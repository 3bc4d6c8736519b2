/*
 * Maps an agreement response. obj holds three PriUrlObj name and url pairs, a disagreementNotice
 * text and a list of login reminder strings.
 */
package modulebase.net.res.check;

import java.util.ArrayList;

public class CheckPrivateUrlRes {

    public int code;
    public String msg;
    public CheckPriUrlObj obj;

    @Override
    public String toString() {
        // CheckPriUrlObj has no toString, so obj prints in Object's default class@hash form.
        return "CheckExistRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    public static class CheckPriUrlObj {
        public PriUrlObj privacyAgreementInfo;
        public PriUrlObj userAgreementInfo;
        public PriUrlObj disclaimersInfo;

        public String disagreementNotice;
        public ArrayList<String> userLoginRemindList;
    }

    public static class PriUrlObj{
        //名称
        public String name;
        //链接
        public String url;
    }
}
