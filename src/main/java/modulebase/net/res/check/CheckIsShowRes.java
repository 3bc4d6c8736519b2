/*
 * Maps a menu control response. Each list item carries a moudleType and its appMenuControlVoList
 * of CheckIsShowObj2 entries.
 */
package modulebase.net.res.check;

import java.util.ArrayList;

public class CheckIsShowRes {
    public int code;
    public String msg;
    public ArrayList<CheckIsShowObj1> list;

    public static class CheckIsShowObj1{
        public String moudleType;
        public ArrayList<CheckIsShowObj2> appMenuControlVoList;
    }

    public static class CheckIsShowObj2{
        /**
         * Each entry repeats moudleType next to its menuName, so it can be handled without its
         * parent item.
         */
        public String moudleType;
        public String source;
        public String identificationCode;
        public String menuName;
        public String id;
        public String moudleTypeName;
    }
}
