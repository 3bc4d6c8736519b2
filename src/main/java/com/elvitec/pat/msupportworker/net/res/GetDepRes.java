/*
 * Response shape whose obj wraps a list of departments, each with code, name, hospital id and id;
 * neither class overrides toString.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

public class GetDepRes{
    public int code;
    public String msg;
    public boolean succ;
    public DepObj obj;

    public static class DepObj{
        public ArrayList<DepObjDes> carerHospitalDeptVoList;
    }

    public static class DepObjDes{
        public String deptCode;
        public String deptName;
        public String hospitalId;
        public String id;
    }
}
