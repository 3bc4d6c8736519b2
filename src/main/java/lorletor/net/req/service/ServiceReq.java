/*
 * Request fields added to MBaseReq and assigned directly by callers; the strings stay null unless
 * set.
 */
package lorletor.net.req.service;

import java.util.List;

import modulebase.net.req.MBaseReq;

public class ServiceReq extends MBaseReq {
       public String docId;
       public String hosId;
       public String contractId;
       public String id;
       public String key;
        public String serveFlowId; //服务计划ID
        public String defaultString;
        /**
         * Stays null unless a caller assigns a list.
         */
        public List<String> serveIdList;
        public String newsTitle;
        /**
         * A primitive int, so an unset price is 0 rather than null.
         */
        public int contractPrice;
}
