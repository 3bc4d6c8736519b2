/*
 * Holds the response that lists the people allowed to buy drugs. Each entry holds certification,
 * id, mobile, name and a selection flag. toString prints the top level and, through the list's own
 * toString, each entry in turn.
 */
package mroom.net.res.drug_person;

import java.util.ArrayList;

/**
 * desc   : 购药人列表
 */
public class GetDordeNixListRes {

    public int code;
    public String msg;
    public boolean succ;
    /**
     * May be null; toString then prints null.
     */
    public ArrayList<DordeNix> list;

    @Override
    public String toString() {
        return "GetDordeNixListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }

    /**
     * Holds one buyer entry with public fields and no accessors.
     */
    public static class DordeNix{

        public String certification;
        public String id;
        /**
         * Defaults to false, and toString prints it last, after name.
         */
        public boolean isChecked;
        public String mobile;
        public String name;

        @Override
        public String toString() {
            // Quotes the string fields and prints the boolean bare, so a null mobile shows as
            // 'null'.
            return "DordeNix{" +
                    "certification='" + certification + '\'' +
                    ", id='" + id + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", name='" + name + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }
}
