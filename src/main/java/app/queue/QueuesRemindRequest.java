/*
 * Sends a queue-call reminder request that either turns a reminder on or turns it off. After
 * initRequest creates the request, setRemindParams or setCloseParams fills it and records the
 * status "open" or "close". sendRequest then posts it and passes that status to
 * QueuesRemindCallback as its flag.
 */
package app.queue;

import android.text.TextUtils;

import app.core.EventListener;

import java.util.Date;

import mhos.net.req.queues.QueuesRemindReq;

import lib.common.base.util.date.DateUtil;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class QueuesRemindRequest extends BaseTask {

    public QueuesRemindRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Sets up an "open" reminder (type "1"). req must already exist, so call this after
     * initRequest.
     */
    public void setRemindParams(
            String hosid,
            String deptid,
            String docid,
            String idcard,
            String userid,
            String visitdate,
            String ghnumber,
            String remind) {

        req.hosid = hosid;
        req.deptid = deptid;
        req.idcard = idcard;
        req.userid = userid;
        req.docid = docid;
        // When visitdate is empty, or parsing returns null, req.visitdate stays null. Otherwise
        // the parsed date is rewritten in yyyyMMdd form.
        Date date = !TextUtils.isEmpty(visitdate) ? DateUtil.parse(visitdate, null) : null;
        String visitDate = null;
        if (date != null) {
            visitDate = DateUtil.format(date, "yyyyMMdd");
        }
        req.visitdate = visitDate;
        req.ghnumber = ghnumber;
        req.remind = remind;
        req.type = "1";
        status = "open";
    }

    public void setCloseParams(String hosid, String deptid, String docid, String idcard, String visitdate) {
        req.hosid = hosid;
        req.deptid = deptid;
        req.idcard = idcard;
        req.docid = docid;
        // Unlike the open path, visitdate is sent exactly as given. Fields used only for opening
        // are cleared, so a request object reused after setRemindParams does not carry them.
        req.type = "2";
        req.userid = null;
        req.visitdate = visitdate;
        req.ghnumber = null;
        req.remind = null;
        status = "close";
    }


    private QueuesRemindReq req;
    /**
     * This stays empty until one of the two setters runs, and it is passed to the callback as its
     * flag.
     */
    private String status = "";

    @Override
    protected void initRequest() {
        req = new QueuesRemindReq();
        req.service = "smarthos.yygh.ApiQueueService.sendRemind";
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(QueuesApi.class)
                .sendRemind(getHeaders(), req)
                .enqueue(new QueuesRemindCallback(this, this, req, status));
    }

}
