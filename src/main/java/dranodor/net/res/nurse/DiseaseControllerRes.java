/*
 * Response holding disease-related switches. Every switch, price and id in obj is kept as a string
 * as sent, so callers compare text values rather than booleans or numbers.
 */
package dranodor.net.res.nurse;

/**
 * 疾病开关
 */

public class DiseaseControllerRes {


    public String msg;
    public boolean succ;
    public int code;
    public DiseaseControllerObj obj;

    public static class DiseaseControllerObj {
        public String consultSwitch;
        public String nucleicAcidNcdSwitch;
        public String epidemicTitle;
        public String epidemicSwitch;
        public String consultPic;
        public String epidemicPic;
        public String epidemicPriceDesc;
        public String deptName;
        public String deptId;
        public String nucleicAcidTestingAppointmentSwitch;
        public String epidemicPrice;

    }
}
