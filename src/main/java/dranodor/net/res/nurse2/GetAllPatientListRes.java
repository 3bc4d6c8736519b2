/*
 * Holds a status code, success flag and message plus a list of stations, each with its name and
 * id, a superPostStation name and id, and the PersonRes.PersonDetails users under it.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;

/**
 * 病人列表
 */

public class GetAllPatientListRes {
    public int code;
    public boolean succ;
    public String msg;

    public ArrayList<GetAllPatientListObj> list;

    public static class GetAllPatientListObj implements Serializable{
        public String postStationName;
        public String postStationId;
        public String superPostStationName;
        public String superPostStationId;
        public ArrayList<PersonRes.PersonDetails> userList;

    }
}
