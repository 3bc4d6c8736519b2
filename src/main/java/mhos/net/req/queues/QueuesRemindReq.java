/*
 * Queue reminder request of nine string fields, including remind and type; it sets no service name
 * itself.
 */
package mhos.net.req.queues;

import modulebase.net.req.MBaseReq;

public class QueuesRemindReq extends MBaseReq {

    public String deptid;
    public String docid;
    public String ghnumber;
    public String hosid;
    public String idcard;
    public String remind;
    public String type;
    public String userid;
    public String visitdate;
}
