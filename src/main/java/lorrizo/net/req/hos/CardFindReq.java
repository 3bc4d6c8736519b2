package lorrizo.net.req.hos;

import modulebase.net.req.MBaseReq;

/** Card lookup request; service picks the lookup, hosId is inherited. */
public class CardFindReq extends MBaseReq {
    public String hzid;
    public String patvisitId;
    public String patid;
    public String medcardno;
    public String[] patvisitIds;
}
