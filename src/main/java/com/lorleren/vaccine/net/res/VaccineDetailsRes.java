/*
 * Wraps one detail record in obj alongside code, msg and succ. The record implements Serializable,
 * so it can be written out with Java serialization.
 */
package com.lorleren.vaccine.net.res;

import java.io.Serializable;
import java.util.List;

public class VaccineDetailsRes {
    public int code;
    public String msg;
    public boolean succ;
    public VaccineDetailsObj obj;

    public static class VaccineDetailsObj implements Serializable {
        public String detailId;
        public String serviceName;
        public String organizationId;
        public String organizationName;
        public String manufacturer;
        public String warmPrompt;
        public String productStandard;
        public String appointmentServiceTime;
        public String inoculationPart;
        public String adverseReaction;
        public String taboo;
        public String introduction;
        public String inoculationPerson;
        public String inoculationProcedure;
        public String isImport;
        /**
         * Integer, not int, so a missing price is null, and unboxing it into an int throws
         * NullPointerException.
         */
        public Integer servicePrice;
        public Integer onlinePayPrice;
        public String subscriptionTip;
        public String    patientId,patientName,mChoosedDate;

        /**
         * Declared as List, which is not Serializable by itself, so serializing the record
         * succeeds only when the assigned list class is Serializable.
         */
        public List<String> packBoxUrlList;
        public String instructionBookUrl;
        public String isStopSubscription;
        public String isClickSubscription;
    }
}
