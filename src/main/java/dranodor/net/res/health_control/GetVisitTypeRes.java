/*
 * Dictionary entries returned as a list, each with key, value, display name, level, sort order and
 * hospital id.
 */
package dranodor.net.res.health_control;

import java.util.ArrayList;

public class GetVisitTypeRes {

    public int code;
    public String msg;

    public ArrayList<GetVisitType> list;

    public static class GetVisitType {
        public String dicName;
        public String dicLevel;
        /**
         * The sort order is a string, so comparing it as text puts "10" before "2"; parse it first
         * to get numeric order.
         */
        public String dicSort;
        public String dicKey;
        public String hosId;
        public String dicValue;
        public String id;
    }
}
