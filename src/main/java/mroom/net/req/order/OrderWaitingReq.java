/*
 * Holds a paged query of a patient's waiting orders by doctor, patient and department ids.
 */
package mroom.net.req.order;

import modulebase.net.req.MBasePageReq;

public class OrderWaitingReq extends MBasePageReq{
    /**
     * Field initialisation runs before this body, and service has no initializer, so the value set
     * here stands although service is declared below.
     */
    public OrderWaitingReq(){
       service = "smarthos.yygh.apiOrderService.getUserWLZJOrder";
    }

    public String docid; //医生id
    public String hzid; //患者id
    public String service; //服务码
    public String deptid; //科室id
}
