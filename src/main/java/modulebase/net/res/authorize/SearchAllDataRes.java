/*
 * Maps an authorization search response. code, msg and succ sit in private fields behind
 * accessors, while obj holds a tree. SearchAllObj splits into applys and usings, each an ApplyObj
 * with others and owners lists of AllDataRes2. Each AllDataRes2 bundles AllDataRes records with
 * person details typed as SearchPersonRes.PersonRes. Every level overrides toString, so printing
 * the root walks the whole tree.
 */
package modulebase.net.res.authorize;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchAllDataRes {

    private int code;
    private String msg;
    private boolean succ;
    /**
     * obj is public but also has getObj and setObj, so it can be read or replaced either way. The
     * other three fields go only through accessors.
     */
    public SearchAllObj obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SearchAllObj getObj() {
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

    public void setObj(SearchAllObj obj) {
        this.obj = obj;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as "null", so this never throws on a partly
        // filled response. msg is quoted, while numbers and nested objects are not.
        return "SearchAllDataRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }

    /**
     * One authorization record, with its times held as plain strings. It is Serializable, and its
     * two person fields use PersonRes, which is Serializable too, so Java serialization can carry
     * a whole record.
     */
    public static class AllDataRes implements Serializable{
        //申请时间
        public String applyTime;
        //申请人用户id
        public String applyUserId;
        //设备id
        public String deviceTypeId;
        //禁用授权时
        public String forbidGrantTime;
        //授权通过时
        public String grantTime;
        //授权人
        public String grantUserId;
        public String id;
        //其他备注
        public String reason;
        //授权状态
        public String status;
        public String statusStr;
        public String typeKey;
        //设备的名称
        public String typeName;
        //申请者信息
        public SearchPersonRes.PersonRes applyUserInfo;
        //授权者信息
        public SearchPersonRes.PersonRes grantUserInfo;

        @Override
        public String toString() {
            return "AllDataRes{" +
                    "applyTime='" + applyTime + '\'' +
                    ", applyUserId='" + applyUserId + '\'' +
                    ", deviceTypeId='" + deviceTypeId + '\'' +
                    ", forbidGrantTime='" + forbidGrantTime + '\'' +
                    ", grantTime='" + grantTime + '\'' +
                    ", grantUserId='" + grantUserId + '\'' +
                    ", id='" + id + '\'' +
                    ", reason='" + reason + '\'' +
                    ", status='" + status + '\'' +
                    ", statusStr='" + statusStr + '\'' +
                    ", typeKey='" + typeKey + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", applyUserInfo=" + applyUserInfo +
                    ", grantUserInfo=" + grantUserInfo +
                    '}';
        }
    }

    /**
     * Groups AllDataRes records with user, nurse and doctor details and a userType string. Unlike
     * AllDataRes, it is not Serializable.
     */
    public static class AllDataRes2{
        public ArrayList<AllDataRes> list;
        public SearchPersonRes.PersonRes userInfo;
        public SearchPersonRes.PersonRes nurseInfo;
        public SearchPersonRes.PersonRes docInfo;
        public String userType;

        @Override
        public String toString() {
            // list prints through ArrayList.toString, which calls each AllDataRes.toString in
            // turn, for example "list=[AllDataRes{...}, AllDataRes{...}]", or "list=null" when
            // unset.
            return "AllDataRes2{" +
                    "list=" + list +
                    ", userInfo=" + userInfo +
                    ", nurseInfo=" + nurseInfo +
                    ", docInfo=" + docInfo +
                    ", userType='" + userType + '\'' +
                    '}';
        }
    }


    /**
     * others and owners are separate lists of the same AllDataRes2 shape, and each stays null
     * until assigned, so check before iterating.
     */
    public static class ApplyObj{
        public ArrayList<AllDataRes2> others;
        public ArrayList<AllDataRes2> owners;

        @Override
        public String toString() {
            return "ApplyObj{" +
                    "others=" + others +
                    ", owners=" + owners +
                    '}';
        }
    }

    public static class SearchAllObj{
        public ApplyObj applys;
        public ApplyObj usings;

        @Override
        public String toString() {
            return "SearchAllObj{" +
                    "applys=" + applys +
                    ", usings=" + usings +
                    '}';
        }
    }

}
