/*
 * Lists suggestions for a typed drug name: each entry pairs one drug name with the makers that
 * produce it, under the usual code and message.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

/** Reply of smarthos.drugs.keyword.query: drug names matching the typed text, with makers. */
public class DrugKeySearchListRes {
    private int code;
    private String msg;
    private ArrayList<KeyWordDetails> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<KeyWordDetails> getObj() {
        return obj;
    }

    public static class KeyWordDetails {
        private String drugName;
        /**
         * Plain strings, one per maker; null when the reply leaves it out.
         */
        private ArrayList<String> manufacturerList;

        public String getDrugName() {
            return drugName;
        }

        public ArrayList<String> getManufacturerList() {
            return manufacturerList;
        }
    }
}
