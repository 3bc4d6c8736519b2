/*
 * Maps a department and doctor listing. deptList holds DepartmentObj entries, each with its DocObj
 * doctors. The fields are public and also have accessors, except mcarelog, which is only a field.
 * toString at each level prints the whole tree as one line.
 */
package modulebase.net.res.check;

import java.util.ArrayList;

public class CheckRes {

    public int code;
    public String msg;
    public String mcarelog;
    public boolean succ;
    /**
     * Stays null when never set, so callers of getDeptList should check before iterating.
     */
    public ArrayList<DepartmentObj> deptList;

    public int getCode() {
        return code;
    }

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
        return "CheckRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", mcarelog='" + mcarelog + '\'' +
                ", succ=" + succ +
                ", deptList=" + deptList +
                '}';
    }


    public static class DepartmentObj{
        public String deptid;
        public String deptname;
        public String ksid;
        public ArrayList<DocObj> doctorList;

        @Override
        public String toString() {
            // doctorList prints through ArrayList.toString, so a department with two doctors shows
            // as doctorList=[DocObj{...}, DocObj{...}].
            return "DepartmentObj{" +
                    "deptid='" + deptid + '\'' +
                    ", deptname='" + deptname + '\'' +
                    ", ksid='" + ksid + '\'' +
                    ", doctorList=" + doctorList +
                    '}';
        }
    }

    /**
     * Carries two separate id strings, docid and ysid, beside the doctor's name.
     */
    public static class DocObj{

        public String docid;
        public String docname;
        public String ysid;

        @Override
        public String toString() {
            return "DocObj{" +
                    "docid='" + docid + '\'' +
                    ", docname='" + docname + '\'' +
                    ", ysid='" + ysid + '\'' +
                    '}';
        }
    }
}
