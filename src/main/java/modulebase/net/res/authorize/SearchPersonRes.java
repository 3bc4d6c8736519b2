/*
 * Maps a person search response. code, msg and succ sit behind accessors, and obj holds a
 * RequestDataRes with device types and user, nurse and doctor details. PersonRes is also reused by
 * SearchAllDataRes for applicant and grantor info. Each class overrides toString, so the whole
 * response prints as one line.
 */
package modulebase.net.res.authorize;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchPersonRes {

    private int code;
    private String msg;
    private boolean succ;
    public RequestDataRes obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RequestDataRes getObj() {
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

    public void setObj(RequestDataRes obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        return "SearchPersonRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    public static class RequestDataRes{
        /**
         * A primitive boolean, so it reads false when never set and can't tell an absent value
         * from false.
         */
        public boolean empty;
        public ArrayList<DeviceRes> deviceTypes;
        public PersonRes userInfo;
        public PersonRes nurseInfo;
        public PersonRes docInfo;

        @Override
        public String toString() {
            return "RequestDataRes{" +
                    "empty=" + empty +
                    ", deviceTypes=" + deviceTypes +
                    ", userInfo=" + userInfo +
                    ", nurseInfo=" + nurseInfo +
                    ", docInfo=" + docInfo +
                    '}';
        }
    }

    public static class DeviceRes{
        /**
         * Held as a string, not a boolean, and its allowed values are not fixed in this class.
         */
        public String grantFlag;
        public String id;
        public String typeName;

        @Override
        public String toString() {
            return "DeviceRes{" +
                    "grantFlag='" + grantFlag + '\'' +
                    ", id='" + id + '\'' +
                    ", typeName='" + typeName + '\'' +
                    '}';
        }
    }

    /**
     * Serializable, so it can travel inside the Serializable AllDataRes. Only id, patMobile and
     * patName have accessors, and the other five fields are read directly.
     */
    public static class PersonRes implements Serializable{
        public String id;
        public String patMobile;
        public String patName;
        public String deptName;
        public String hosName;
        public String nurseName;
        public String docName;
        public String docSex;

        public String getId() {
            return id;
        }

        public String getPatMobile() {
            return patMobile;
        }

        public String getPatName() {
            return patName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPatMobile(String patMobile) {
            this.patMobile = patMobile;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        @Override
        public String toString() {
            // Prints all eight fields in quotes, so an unset field shows as 'null' and is not
            // skipped.
            return "PersonRes{" +
                    "id='" + id + '\'' +
                    ", patMobile='" + patMobile + '\'' +
                    ", patName='" + patName + '\'' +
                    ", deptName='" + deptName + '\'' +
                    ", hosName='" + hosName + '\'' +
                    ", nurseName='" + nurseName + '\'' +
                    ", docName='" + docName + '\'' +
                    ", docSex='" + docSex + '\'' +
                    '}';
        }
    }
}
