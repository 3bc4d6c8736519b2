/*
 * Holds a status code, success flag and message plus a list of station records with ids, parent
 * id, names and a contact; GetNurseOrderListRes.MainOrderInfo reuses the record type as
 * postStationVo.
 */
package dranodor.net.res.nurse2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 医养院
 */

public class GetInstitutionRes {
    public int code;
    public boolean succ;
    public String msg;


    public ArrayList<GetInstitutionObj> list;

    public static class GetInstitutionObj implements Serializable{
        public String id;
        public String parentId;
        public String superPostStation;
        public String stationName;
        public String contactName;
        public String contactMobile;
    }
}
