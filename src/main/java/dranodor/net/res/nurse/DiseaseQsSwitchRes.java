/*
 * Response holding switch settings: succ and code at the top, and in obj two switch and title
 * pairs plus a URL, all kept as strings.
 */
package dranodor.net.res.nurse;

public class DiseaseQsSwitchRes {


    public String msg;
    public boolean succ;
    public int code;
    public SwitchObj obj;

    /**
     * Includes obj through SwitchObj.toString, so a null obj prints as obj=null and a present one
     * prints each of its fields in quotes.
     */
    @Override
    public String toString() {
        return "DiseaseQsSwitchRes{" +
                "msg='" + msg + '\'' +
                ", succ=" + succ +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }

    public static class SwitchObj {
        public String pneumoniaSwitch;
        public String pneumoniaTitle;
        public String acdSwitch;
        public String acdTitle;
        public String acdUrl;

        @Override
        public String toString() {
            return "SwitchObj{" +
                    "pneumoniaSwitch='" + pneumoniaSwitch + '\'' +
                    ", pneumoniaTitle='" + pneumoniaTitle + '\'' +
                    ", acdSwitch='" + acdSwitch + '\'' +
                    ", acdTitle='" + acdTitle + '\'' +
                    ", acdUrl='" + acdUrl + '\'' +
                    '}';
        }
    }


}
