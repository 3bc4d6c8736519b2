/*
 * Task that fetches a slot's numbers: the setters fill a NumberReq, requestNumbers starts the
 * task, and sendRequest posts the request through RegisteredApi.queryNumbers with
 * NumberListCallback handling the reply.
 */
package app.register;

import app.core.EventListener;
import app.net.base.BaseTask;

import mhos.net.req.registered.NumberReq;
import mhos.net.res.registered.WsResNum;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class NumberRequest extends BaseTask {

    /**
     * Created in initRequest; the setters write straight into it, so initRequest must have run
     * first.
     */
    private NumberReq request;

    public NumberRequest(EventListener listener) {
        super(listener);
    }

    public void setNumberParams(String hosid, String schid, String ampm) {
        request.hosid = hosid;
        request.schid = schid;
        request.ampm = ampm;
    }

    public void setSelfPay(boolean isSelfPay) {
        // Self-pay clears the field to null; otherwise it is "0".
        request.sfSsPb = isSelfPay ? null : "0";
    }

    /** Fetches the slot's numbers; date comes back as the event's last argument. */
    public void requestNumbers(String date) {
        execute(date);
    }

    @Override
    protected void initRequest() {
        request = new NumberReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        RegisteredApi loginApi = retrofit.create(RegisteredApi.class);
        Call<MBaseResultObject<WsResNum>> call = loginApi.queryNumbers(getHeaders(), request);
        call.enqueue(new NumberListCallback(this, this, request, tag));
    }
}
