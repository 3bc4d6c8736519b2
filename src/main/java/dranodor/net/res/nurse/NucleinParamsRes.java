/*
 * Carries the options a nucleic-acid order form needs before submission: obj holds the drug-demand
 * and high-risk choice lists, a consent-page link and two display values, wrapped in the usual
 * succ/code/msg outcome fields.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

/**
 * function:核酸录入提交订单参数Res
 */
public class NucleinParamsRes {

    public boolean succ;
    public int code;
    public String msg;
    public NucleinParamsObj obj;

    /**
     * 核酸录入提交订单参数Obj
     */
    public static class NucleinParamsObj {
        public ArrayList<DrugDemand> drugDemandList;
        public ArrayList<HighRisk> highRiskElementList;
        public String novelCoronavirusInformedConsentH5;    // 知情同意书链接
        public String novelCoronavirusShowReminderMessage;
        public String novelCoronavirusUseDrugPicUrl;
    }


    public static class DrugDemand {
        public String id;                                   //ID
        public String dicName;                              //名称
        /**
         * Stored as the text Y or N, so test it with string equality; null means the flag was not
         * supplied.
         */
        public String isSpecial;                           //是否特殊 Y N
    }


    public static class HighRisk {
        public String id;                                   //ID
        public String dicName;                              //名称

    }

}
