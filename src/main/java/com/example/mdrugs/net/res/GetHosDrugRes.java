/*
 * Holds a reply envelope whose list carries hospital entries, each a name with a plain list of
 * strings in deptList.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHosDrugRes
{
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<GetHosObj> list;

    public static class GetHosObj implements Serializable
    {
        public String hosName;
        public ArrayList<String> deptList;
    }
}
