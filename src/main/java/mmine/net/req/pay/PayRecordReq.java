package mmine.net.req.pay;

import modulebase.net.req.MBasePageReq;

/**
 * One page of the user's payment records.
 */
public class PayRecordReq extends MBasePageReq {

    public PayRecordReq() {
        service = "smarthos.user.pay.record.list";
    }
}
