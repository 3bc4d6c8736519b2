/*
 * Holds a list of MarkerObj tags, each with an id, a tag name and a checked flag, next to code,
 * msg and succ.
 */
package com.lorleren.vaccine.net.res;

import java.util.ArrayList;

public class EvaluateMarkerRes {
    public ArrayList<MarkerObj> list;
    /**
     * Prints list through ArrayList's toString, which calls MarkerObj's toString for every tag.
     */
    @Override
    public String toString()
    {
        return "EvaluateMarkerRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
    public int      code;
    public String   msg;
    public boolean  succ;
    public static class MarkerObj {
        public String id;
        
        @Override
        public String toString()
        {
            return "MarkerObj{" +
                    "id='" + id + '\'' +
                    ", tagName='" + tagName + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
        
        public String  tagName;
        /**
         * Primitive, so a tag that is never set reads as unchecked.
         */
        public boolean isChecked;
    }
}
