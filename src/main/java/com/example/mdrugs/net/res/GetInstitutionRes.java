/*
 * Holds a reply envelope whose list carries station records, each with an id plus parentId and
 * superPostStation strings; the same record type fills DrugSubmitOrderRes's postStationInfo.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class GetInstitutionRes
{
    public int code;
    public String msg;

    public boolean succ;
    public ArrayList<GetInstitutionObj> list;

    public static class GetInstitutionObj implements Serializable
    {
        public String id;
        public String parentId;
        public String superPostStation;
        public String stationName;
        public String contactName;
        public String contactMobile;
    }
}
