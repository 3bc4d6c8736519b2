/*
 * Holds the response that lists departments, each with its doctors. The top level carries a status
 * code, a message, a success flag and the department list. Accessors cover only the top-level
 * fields; the nested DepartmentObj and DocObj expose public fields only. toString nests: the
 * list's own toString calls each DepartmentObj's, which in turn prints its doctors through
 * DocObj's, giving one readable tree for logging.
 */
package mroom.net.res.drug_person;

import java.util.ArrayList;

/**
 * desc   : 科室医生列表
 */

public class GetDocListRes {

    /**
     * code : 0
     * msg : success
     * succ : true
     * deptList : [{"deptid":"200000001","deptname":"全科科室","ksid":"1","doctorList":[{"docid":"10234567","docname":"张医生","ysid":"2"},{"docid":"10234521","docname":"李医生","ysid":"3"},{"docid":"10234522","docname":"王医生","ysid":"4"}]}]
     */

    public int code;
    public String msg;
    public boolean succ;
    /**
     * May be null; toString then prints null instead of failing.
     */
    public ArrayList<DepartmentObj> deptList;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's changes to it show up in this
     * object.
     */
    public ArrayList<DepartmentObj> getDeptList() {
        return deptList;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference as is, so later changes to that list are seen here.
     */
    public void setDeptList(ArrayList<DepartmentObj> deptList) {
        this.deptList = deptList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", and deptList is rendered by
        // ArrayList.toString, which delegates to each DepartmentObj.toString.
        return "GetDocListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", deptList=" + deptList +
                '}';
    }

    /**
     * Holds one department with its department ids, name and doctor list; it has public fields and
     * no accessors.
     */
    public static  class DepartmentObj{
        /**
         * deptid : 200000001
         * deptname : 全科科室
         * ksid : 1
         * doctorList : [{"docid":"10234567","docname":"张医生","ysid":"2"},{"docid":"10234521","docname":"李医生","ysid":"3"},{"docid":"10234522","docname":"王医生","ysid":"4"}]
         */

        public String deptid;
        public String deptname;
        public String ksid;
        public ArrayList<DocObj> doctorList;

        @Override
        public String toString() {
            // Produces text such as DepartmentObj{deptid='200000001', deptname='…', ksid='1',
            // doctorList=[DocObj{…}, …]}, where each doctor comes from DocObj.toString.
            return "DepartmentObj{" +
                    "deptid='" + deptid + '\'' +
                    ", deptname='" + deptname + '\'' +
                    ", ksid='" + ksid + '\'' +
                    ", doctorList=" + doctorList +
                    '}';
        }
    }

    /**
     * Holds one doctor entry with two ids and a display name, all kept as Strings.
     */
    public static class DocObj{
        /**
         * docid : 10234567
         * docname : 张医生
         * ysid : 2
         */

        public String docid;
        public String docname;
        public String ysid;

        @Override
        public String toString() {
            // Quotes each string field, so a null id shows as 'null' inside quotes.
            return "DocObj{" +
                    "docid='" + docid + '\'' +
                    ", docname='" + docname + '\'' +
                    ", ysid='" + ysid + '\'' +
                    '}';
        }
    }
}
