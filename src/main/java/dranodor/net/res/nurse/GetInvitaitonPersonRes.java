/*
 * Holds a reply listing invited users: a code, a success flag and a message, plus obj, a page of
 * results carrying an invitation code, paging counters and a list of persons. The three nested
 * types are inner rather than static classes, so each needs a GetInvitaitonPersonRes instance to
 * be created, as in res.new InvitationPerson(). Calling toString on the outer object prints obj,
 * which prints its user list, which prints each InvitationPerson, so one call renders the whole
 * page.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

public class GetInvitaitonPersonRes {
    private int code;
    private boolean succ;
    private String msg;
    /**
     * Private behind getObj and setObj; null until set, in which case toString prints obj=null.
     */
    private InvitationPersonRes obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public InvitationPersonRes getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(InvitationPersonRes obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Prints the header fields in declaration order, then obj through
     * InvitationPersonRes.toString.
     */
    @Override
    public String toString() {
        return "GetInvitaitonPersonRes{" +
                "code=" + code +
                ", succ=" + succ +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }

    /**
     * Inner class; each instance holds a reference to the GetInvitaitonPersonRes that created it.
     */
    public class InvitationPersonRes {
        /**
         * Stored here and also on each InvitationPerson; this class does not check that they
         * match.
         */
        private String invitationCode;
        /**
         * The paging fields are independent primitives that start at false and 0. Nothing here
         * keeps pageNumber, total and totalNumber consistent with the size of userList.
         */
        private boolean lastPage;
        private int pageNumber;
        private int total;
        private int totalNumber;
        private String userId;

        /**
         * Null until set; getUserList returns this same list, so edits made through it change this
         * object.
         */
        private ArrayList<InvitationPerson> userList;

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public String getUserId() {
            return userId;
        }

        public ArrayList<InvitationPerson> getUserList() {
            return userList;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserList(ArrayList<InvitationPerson> userList) {
            this.userList = userList;
        }

        /**
         * Prints the paging fields and then userList, each element through
         * InvitationPerson.toString.
         */
        @Override
        public String toString() {
            return "InvitationPersonRes{" +
                    "invitationCode='" + invitationCode + '\'' +
                    ", lastPage=" + lastPage +
                    ", pageNumber=" + pageNumber +
                    ", total=" + total +
                    ", totalNumber=" + totalNumber +
                    ", userId='" + userId + '\'' +
                    ", userList=" + userList +
                    '}';
        }
    }

    /**
     * Inner class for one invited user, holding mobile, name, invitation code, invitation time and
     * user id as strings.
     */
    public class InvitationPerson {
        private String mobile;
        private String patName;
        private String invitationCode;
        private String invitationTime;
        private String userId;

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPatName() {
            return patName;
        }

        public String getUserId() {
            return userId;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Prints the fields in a different order from their declaration: invitationCode,
         * invitationTime, userId, patName, mobile.
         */
        @Override
        public String toString() {
            return "InvitationPerson{" +
                    "invitationCode='" + invitationCode + '\'' +
                    ", invitationTime='" + invitationTime + '\'' +
                    ", userId='" + userId + '\'' +
                    ", patName='" + patName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }
    }

    /**
     * Has the same five string fields as InvitationPerson but is a separate type, so values do not
     * convert between them automatically; like the others, it is an inner class.
     */
    public class InvitationPersonDes {
        private String mobile;
        private String patName;
        private String invitationCode;
        private String invitationTime;
        private String userId;

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getInvitationTime() {
            return invitationTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPatName() {
            return patName;
        }

        public String getUserId() {
            return userId;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Unlike InvitationPerson.toString, prints the fields in alphabetical order, so mobile
         * comes before patName.
         */
        @Override
        public String toString() {
            return "InvitationPersonDes{" +
                    "invitationCode='" + invitationCode + '\'' +
                    ", invitationTime='" + invitationTime + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", patName='" + patName + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }


}
