/*
 * Models the drug category tree: each first-level category holds second-level ones, and each of
 * those holds third-level leaves. Only the leaves carry an icon URL; code and message sit above
 * the tree.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

/** Reply of smarthos.drugs.classification.list: three levels of drug categories. */
public class DrugTypeListRes {
    private int code;
    private String msg;
    private ArrayList<FirstDrug> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<FirstDrug> getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // obj prints through ArrayList's toString, and FirstDrug has no toString of its own, so
        // entries show as class name and hash, e.g. [...FirstDrug@1b6d3586].
        return "DrugTypeListRes{code=" + code + ", msg=" + msg + ", obj=" + obj + "}";
    }

    public static class FirstDrug {
        private String id;
        private String name;
        /**
         * Left null when the reply omits it, and the same holds for the third-level list one step
         * down.
         */
        private ArrayList<SecondDrug> twoDrugsClassificationList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<SecondDrug> getTwoDrugsClassificationList() {
            return twoDrugsClassificationList;
        }

        /**
         * Nested inside FirstDrug, with ThirdDrug nested inside it, so outside code names the leaf
         * as DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug.
         */
        public static class SecondDrug {
            private String id;
            private String name;
            private ArrayList<ThirdDrug> threeDrugsClassificationList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<ThirdDrug> getThreeDrugsClassificationList() {
                return threeDrugsClassificationList;
            }

            public static class ThirdDrug {
                private String id;
                private String name;
                /**
                 * The only level with an icon; the upper two carry just an id and a name.
                 */
                private String iconUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIconUrl() {
                    return iconUrl;
                }
            }
        }
    }
}
