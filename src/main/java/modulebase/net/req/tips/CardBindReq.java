/*
 * A paged request that carries the identifiers and address for card binding, all as strings that
 * stay null until set.
 */
package modulebase.net.req.tips;

import modulebase.net.req.MBasePageReq;

public class CardBindReq extends MBasePageReq {
    public String hzid;
    public String idcard;
    public String medcardno;
    public String HosPatid;
    public String patvisitId;
    public String address;

}
