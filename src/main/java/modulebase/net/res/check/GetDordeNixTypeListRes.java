/*
 * Maps a response holding three option lists that share DordeNixType, where each entry is a name
 * and value pair with an isChoosed flag. toString at both levels prints the lists as one line.
 */
package modulebase.net.res.check;

import java.util.ArrayList;

public class GetDordeNixTypeListRes {

    public int code;
    public String msg;
    public boolean succ;
    public DordeNixTypeObj obj;

    @Override
    public String toString() {
        return "GetDordeNixTypeListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class DordeNixTypeObj{
        /**
         * Three separate lists built from the same DordeNixType shape.
         */
        public ArrayList<DordeNixType> fundtypeList;
        public ArrayList<DordeNixType> hospflgList;
        public ArrayList<DordeNixType> natTypeList;

        @Override
        public String toString() {
            return "DordeNixTypeObj{" +
                    "fundtypeList=" + fundtypeList +
                    ", hospflgList=" + hospflgList +
                    ", natTypeList=" + natTypeList +
                    '}';
        }
    }

    public static class DordeNixType{

        public String name;
        public String value;
        /**
         * A primitive boolean that is not part of toString, so it starts false and printed entries
         * show no selection state.
         */
        public boolean isChoosed;

        @Override
        public String toString() {
            return "DordeNixType{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
