/*
 * Public request fields added to MBasePageReq and assigned directly by callers.
 */
package lorletor.net.req.precontract;

import modulebase.net.req.MBasePageReq;

public class PrecontractReq extends MBasePageReq {
       public String contractId;
       public String serveAppointId;
       /**
        * A primitive int, so it is 0 whenever a caller never sets it.
        */
       public int score;
       public String reason;
       public String content;
       public String status;
        public String compatName;
}
