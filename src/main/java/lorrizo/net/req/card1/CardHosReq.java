/*
 * Request fields for looking up a patient's cards at a hospital; the class sets no service name of
 * its own.
 */
package lorrizo.net.req.card1;

import modulebase.net.req.MBaseReq;

/**
 * 查询就诊人在医院的就诊卡
 */
public class CardHosReq extends MBaseReq {
    public String hzid;
    public String patvisitId;
}
