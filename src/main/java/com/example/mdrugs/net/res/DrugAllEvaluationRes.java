/*
 * Holds a paged evaluation-list result: an envelope with success flag, message and code around one
 * DrugAllEvaluation payload. That payload carries lastPage and empty flags, a stat list of
 * DrugEvaluationState entries and a list of EvaluateDetail entries reused from DrugDetailsRes. All
 * members are stored values with plain accessors, and no flag is derived from the lists.
 */
package com.example.mdrugs.net.res;

import java.util.ArrayList;

public class DrugAllEvaluationRes {
    private boolean succ;
    private String msg;
    private int code;
    private DrugAllEvaluation obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DrugAllEvaluation getObj() {
        return obj;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(DrugAllEvaluation obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }


    @Override
    public String toString() {
        return "DrugAllEvaluationRes{" +
                "succ=" + succ +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", obj=" + obj +
                '}';
    }

    /**
     * lastPage and empty are stored as given; nothing here compares list size with a page size, so
     * code that pages must rely on lastPage.
     */
    public static class DrugAllEvaluation {
        private boolean lastPage;
        private boolean empty;
        private ArrayList<DrugEvaluationState> stat;
        /**
         * Reuses EvaluateDetail from DrugDetailsRes, so a change there changes these entries too.
         */
        private ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> list;

        /**
         * Returns the live list, not a copy, or null when unset.
         */
        public ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> getList() {
            return list;
        }

        public ArrayList<DrugEvaluationState> getStat() {
            return stat;
        }

        public boolean isEmpty() {
            return empty;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setList(ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> list) {
            this.list = list;
        }

        public void setStat(ArrayList<DrugEvaluationState> stat) {
            this.stat = stat;
        }

        @Override
        public String toString() {
            return "DrugAllEvaluation{" +
                    "lastPage=" + lastPage +
                    ", empty=" + empty +
                    ", stat=" + stat +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * One stat entry with a name, an int count, a select flag and a tooltip. select is set per
     * entry, and nothing keeps only one entry selected across the stat list.
     */
    public static class DrugEvaluationState {
        private String name;
        private int num;
        private boolean select;
        private String toolTip;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getToolTip() {
            return toolTip;
        }

        public boolean isSelect() {
            return select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setToolTip(String toolTip) {
            this.toolTip = toolTip;
        }

        @Override
        public String toString() {
            // Prints in the order name, toolTip, select, num rather than declaration order; name
            // "a" and num 3 with the rest unset print as DrugEvaluationState{name='a',
            // toolTip='null', select=false, num=3}.
            return "DrugEvaluationState{" +
                    "name='" + name + '\'' +
                    ", toolTip='" + toolTip + '\'' +
                    ", select=" + select +
                    ", num=" + num +
                    '}';
        }
    }
}
