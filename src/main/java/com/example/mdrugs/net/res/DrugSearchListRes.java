/*
 * Wraps one page of drugs from the list queries: code and message, then obj with a last-page flag
 * and the drugs. Each drug has an id, icon, title, sales and price strings, a stock count and a
 * discount flag.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

/** Reply of the drug list queries: one page of drugs. */
public class DrugSearchListRes {
    private int code;
    private String msg;
    private DrugSearchListDetail obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DrugSearchListDetail getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // Prints only the code and message, e.g. DrugSearchListRes{code=0, msg=null}, never the
        // drug page.
        return "DrugSearchListRes{code=" + code + ", msg=" + msg + "}";
    }

    public static class DrugSearchListDetail {
        /**
         * Stays false unless the reply sets it; it is the only end-of-list signal here, as this
         * reply carries no total count.
         */
        private boolean lastPage;
        private ArrayList<DrugSearchListDetailContent> drugList;

        public boolean isLastPage() {
            return lastPage;
        }

        public ArrayList<DrugSearchListDetailContent> getDrugList() {
            return drugList;
        }

        public static class DrugSearchListDetailContent {
            private String id;
            private String iconUrl;
            private String title;
            /**
             * Sales and both prices stay strings, so they display as sent but need parsing before
             * any arithmetic.
             */
            private String saleAmount;
            private String sellPrice;
            private String strPrice;
            /**
             * A primitive, so a missing stock value reads as 0 and can't be told apart from a
             * stock of zero.
             */
            private int stockNumber;
            /**
             * False unless the reply sets it.
             */
            private boolean discount;

            public String getId() {
                return id;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getSaleAmount() {
                return saleAmount;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getStrPrice() {
                return strPrice;
            }

            public int getStockNumber() {
                return stockNumber;
            }

            public boolean isDiscount() {
                return discount;
            }
        }
    }
}
