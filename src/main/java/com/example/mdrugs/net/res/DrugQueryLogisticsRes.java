/*
 * Wraps shipping progress for a drug order: code and message, then obj naming the courier and
 * tracking number and listing the tracking steps, each a title, a text and a date.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

/** Reply of smarthos.drugs.order.track: the courier and its tracking steps. */
public class DrugQueryLogisticsRes {
    private int code;
    private String msg;
    private DrugLogistics obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DrugLogistics getObj() {
        return obj;
    }

    public static class DrugLogistics {
        private String expressName;
        private String trackNumber;
        /**
         * getList returns this field itself, so changes to the returned list change the object.
         */
        private ArrayList<DrugLogisticsDes> list;

        public String getExpressName() {
            return expressName;
        }

        public String getTrackNumber() {
            return trackNumber;
        }

        public ArrayList<DrugLogisticsDes> getList() {
            return list;
        }
    }

    public static class DrugLogisticsDes {
        private String title;
        private String content;
        /**
         * Kept as the server's text; nothing here parses or sorts it, so the steps keep the
         * reply's order.
         */
        private String date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
