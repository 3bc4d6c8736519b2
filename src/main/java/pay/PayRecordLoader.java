/*
 * Loads payment records as a list task. initRequest registers a new, unfilled PayRecordReq, and
 * sendRequest posts it through PayRecordApi; PayRecordCallback then records the paging and returns
 * the list.
 */
package pay;

import mmine.net.req.pay.PayRecordReq;

import retrofit2.Retrofit;

import app.net.base.BaseListTask;
import app.core.EventListener;

public class PayRecordLoader extends BaseListTask {

    private PayRecordReq request;

    public PayRecordLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new PayRecordReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PayRecordApi.class).fetchPayRecords(getHeaders(), request).enqueue(new PayRecordCallback(this, this, request));
    }
}
