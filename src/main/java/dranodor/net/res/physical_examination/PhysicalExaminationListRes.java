/*
 * Holds one page of a person's examination history. The top level reports succ, code and msg, and
 * obj carries the page. PhysicalExamination pairs the page position with the institution and user,
 * whose types come from PhysicalExaminationRes, and a list of PhysicalExaminationList summaries
 * that each name one report by examinationId. Every member is a private field with a plain getter
 * and setter, and toString nests the parts' own toString output.
 */
package dranodor.net.res.physical_examination;

import java.util.ArrayList;

public class PhysicalExaminationListRes {

    private int code;
    private String msg;
    private boolean succ;
    private PhysicalExamination obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PhysicalExamination getObj() {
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

    public void setObj(PhysicalExamination obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * String concatenation prints a null msg or obj as the text null rather than throwing, so a
     * partly filled response can still be printed.
     */
    @Override
    public String toString() {
        return "PhysicalExaminationListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * Unlike the detail types in PhysicalExaminationRes, neither this class nor
     * PhysicalExaminationList implements Serializable.
     */
    public static class PhysicalExamination {

        /**
         * lastPage and pageNum are stored as received, and nothing here checks pageNum against the
         * size of historyList or derives lastPage from it.
         */
        private boolean lastPage;
        private int pageNum;
        private PhysicalExaminationRes.HosInfos sysHos;
        private PhysicalExaminationRes.UserInfo user;
        private ArrayList<PhysicalExaminationList> historyList;

        public ArrayList<PhysicalExaminationList> getHistoryList() {
            return historyList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public PhysicalExaminationRes.HosInfos getSysHos() {
            return sysHos;
        }

        public PhysicalExaminationRes.UserInfo getUser() {
            return user;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setHistoryList(ArrayList<PhysicalExaminationList> historyList) {
            this.historyList = historyList;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setSysHos(PhysicalExaminationRes.HosInfos sysHos) {
            this.sysHos = sysHos;
        }

        public void setUser(PhysicalExaminationRes.UserInfo user) {
            this.user = user;
        }

        /**
         * Prints historyList first rather than following the field order.
         */
        @Override
        public String toString() {
            return "PhysicalExamination{" +
                    "historyList=" + historyList +
                    ", lastPage=" + lastPage +
                    ", pageNum=" + pageNum +
                    ", sysHos=" + sysHos +
                    ", user=" + user +
                    '}';
        }
    }

    public static class PhysicalExaminationList{
        /**
         * The field name itself starts with get, which is why its accessors are named
         * getGetExaminationDate and setGetExaminationDate.
         */
        private String getExaminationDate;
        private String examinationId;
        private String pubStatus;
        /**
         * This is an int, so an entry built without this value reports 0 abnormal terms, the same
         * as a report that really has none.
         */
        private int abnormalTermsCount;
        private String pubMessage;

        public void setGetExaminationDate(String getExaminationDate) {
            this.getExaminationDate = getExaminationDate;
        }

        public void setExaminationId(String examinationId) {
            this.examinationId = examinationId;
        }

        public void setPubStatus(String pubStatus) {
            this.pubStatus = pubStatus;
        }

        public void setAbnormalTermsCount(int abnormalTermsCount) {
            this.abnormalTermsCount = abnormalTermsCount;
        }

        public void setPubMessage(String pubMessage) {
            this.pubMessage = pubMessage;
        }

        public String getGetExaminationDate() {
            return getExaminationDate;
        }

        public String getExaminationId() {
            return examinationId;
        }

        public String getPubStatus() {
            return pubStatus;
        }

        public int getAbnormalTermsCount() {
            return abnormalTermsCount;
        }

        public String getPubMessage() {
            return pubMessage;
        }

        /**
         * Prints the fields in alphabetical order of name.
         */
        @Override
        public String toString() {
            return "PhysicalExaminationList{" +
                    "abnormalTermsCount=" + abnormalTermsCount +
                    ", examinationId='" + examinationId + '\'' +
                    ", getExaminationDate='" + getExaminationDate + '\'' +
                    ", pubMessage='" + pubMessage + '\'' +
                    ", pubStatus='" + pubStatus + '\'' +
                    '}';
        }
    }

}
