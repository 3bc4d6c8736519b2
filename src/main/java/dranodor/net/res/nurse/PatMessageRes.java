/*
 * Holds a paged list of messages inside the same status envelope of code, msg, succ and obj. The
 * obj is a PatMessage page, which carries read, unread and total counts, a page number, a
 * last-page flag and a list of PatMessageDetails records. The same details type is reused as the
 * single payload of PatMessageDetailsRes. All three levels are plain holders with getters and
 * setters, and toString nests from envelope to page to each record.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class PatMessageRes {
    private int code;
    private String msg;
    /**
     * Stays null until setObj is called; reading getObj().getDatas() without a check throws
     * NullPointerException in that state.
     */
    private PatMessage obj;
    private boolean succ;
    public PatMessageRes() {
        super();
    }
    public int getCode(){
        return code;
    }
    public String getMsg(){
        return msg;
    }

    public PatMessage getObj() {
        return obj;
    }

    public void setObj(PatMessage obj) {
        this.obj = obj;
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
    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // Delegates to PatMessage.toString, which in turn prints every record, so the output grows
        // with the page size.
        return "PatMessageRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    /**
     * One page of messages plus its counters; nothing here ties total, readNumber and unreadNumber
     * to each other or to the size of datas, so each reflects only what was set.
     */
    public static class PatMessage{
        private  String msgType;
        private  int readNumber;
        private  int total;
        private  int unreadNumber;
        /**
         * Kept as a String while the counters are ints, so a caller doing page arithmetic must
         * parse it first, e.g. "3" to 3 before adding 1.
         */
        private  String pageNum;
        /**
         * Defaults to false, so a page that never had setLastPage called reads as having more
         * pages.
         */
        private  boolean lastPage;
        /**
         * The getter returns this same list object, so changes made through it alter this page.
         */
        private ArrayList<PatMessageDetails> datas;

        public ArrayList<PatMessageDetails> getDatas() {
            return datas;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getPageNum() {
            return pageNum;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public int getTotal() {
            return total;
        }

        public int getUnreadNumber() {
            return unreadNumber;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setDatas(ArrayList<PatMessageDetails> datas) {
            this.datas = datas;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setReadNumber(int readNumber) {
            this.readNumber = readNumber;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUnreadNumber(int unreadNumber) {
            this.unreadNumber = unreadNumber;
        }

        @Override
        public String toString() {
            // ArrayList.toString renders datas as "[...]" with each element's toString, or as
            // "null" when unset.
            return "PatMessage{" +
                    "msgType='" + msgType + '\'' +
                    ", readNumber=" + readNumber +
                    ", total=" + total +
                    ", unreadNumber=" + unreadNumber +
                    ", pageNum='" + pageNum + '\'' +
                    ", lastPage=" + lastPage +
                    ", datas=" + datas +
                    '}';
        }
    }
    /**
     * One message record; every field is a String except the boolean readFlag, so times, ids and
     * types are held as given and any parsing or comparison is up to the caller.
     */
    public static class PatMessageDetails {
        private  String createTime;
        private  String deviceId;
        private  String deviceType;
        private  String id;
        private  String msgType;
        private  String pushContent;
        private  String pushType;
        /**
         * Defaults to false, so a record whose flag was never set counts as unread.
         */
        private  boolean   readFlag;
        private  String title;
        private  String userType;


        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public boolean isReadFlag() {
            return readFlag;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getPushType() {
            return pushType;
        }

        public String getTitle() {
            return title;
        }

        public String getUserType() {
            return userType;
        }


        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public void setReadFlag(boolean readFlag) {
            this.readFlag = readFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        @Override
        public String toString() {
            // Prints readFlag last, although it is declared before title and userType.
            return "PatMessageDetails{" +
                    "createTime='" + createTime + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", id='" + id + '\'' +
                    ", msgType='" + msgType + '\'' +
                    ", pushContent='" + pushContent + '\'' +
                    ", pushType='" + pushType + '\'' +
                    ", title='" + title + '\'' +
                    ", userType='" + userType + '\'' +
                    ", readFlag=" + readFlag +
                    '}';
        }
    }

}
