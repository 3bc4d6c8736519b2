/*
 * Response shape with a status code, message, success flag and a list of rating tags, each tag
 * holding an id, a name and a checked flag. Both classes override toString, so printing the
 * response also prints every tag.
 */
package com.elvitec.pat.msupportworker.net.res;

import java.util.ArrayList;

public class EvaluateMarkerRes {
    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<MarkerObj> list;


    public static class MarkerObj {
        public String id;   //	评价选项的主键
        public String tagName;  //  评价的名称
        /**
         * A primitive boolean, so it reads false whenever no value is set.
         */
        public boolean isChecked;   //这个字段由后台返回

        @Override
        public String toString() {
            return "MarkerObj{" +
                    "id='" + id + '\'' +
                    ", tagName='" + tagName + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

    @Override
    public String toString() {
        // list prints via ArrayList.toString, which calls MarkerObj.toString per entry, giving
        // list=[MarkerObj{...}, ...], or list=null when unset.
        return "EvaluateMarkerRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
