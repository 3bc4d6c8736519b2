/*
 * Public request fields added to MBaseReq; callers fill them in directly, and any string left
 * unset stays null.
 */
package lorletor.net.req.service;

import modulebase.net.req.MBaseReq;

public class SubmitServeReq extends MBaseReq {
       public String serveFlowId;
       public String expectedDate;
       public String expectedAmpm;
       public String remarks;
       public String name;
       public String mobile;
        public String serveWay;
        public String address;
        public String areaCode;
}
