/*
 * Holds a reply with the tags that can be attached to a nurse-service evaluation; each
 * NureseMarkerObj pairs a tag id and name with a selection flag.
 */
package dranodor.net.res.nurse;

import java.util.ArrayList;

/**
 * Function:护士服务评价标签Res
 */
public class NurseEvaluateMarkerRes {

    public int code;
    public String msg;
    public boolean succ;
    public ArrayList<NureseMarkerObj> list;                             //标签数据item

    /**
     * 护士服务评价标签Obj
     */
    public static class NureseMarkerObj {
        public String id;                                           //id
        public String tagName;                                      //标签名称
        /**
         * Starts false on each new object unless the payload or a caller sets it, so selection
         * state is kept on the same objects held in list.
         */
        public boolean isChecked;                                   //是否选中 ,默认为false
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
        // Printing list calls ArrayList.toString, which in turn uses each
        // NureseMarkerObj.toString, so the output nests every tag; a null list prints as null.
        return "EvaluateMarkerRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", list=" + list +
                '}';
    }
}
