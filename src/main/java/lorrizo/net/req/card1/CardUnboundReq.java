/*
 * Request to unbind one hospital card; the instance initializer fixes the service name for every
 * instance.
 */
package lorrizo.net.req.card1;

import modulebase.net.req.MBaseReq;

/**
 * 解绑就诊卡
 */
public class CardUnboundReq extends MBaseReq {
    public String hzid;
    public String patvisitId;
    public String medcardno;

    {
        service = "smarthos.user.hoscard.delete";
    }
}
