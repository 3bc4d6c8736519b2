/*
 * Fetches one registration record. initRequest creates an MBaseReq with a fixed service id and
 * registers it. sendRequest posts it through RegistrationApi on the Retrofit it is given, with
 * this task as the call handle for RegistrationTask.
 */
package app.registration;

import app.core.EventListener;

import modulebase.net.req.MBaseReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class RegistrationRequest extends BaseTask {

    public RegistrationRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        retrofit
                .create(RegistrationApi.class)
                .postRegistrationData(getHeaders(),request)
                .enqueue(new RegistrationTask(this,request,tag));
    }

    private MBaseReq request;

    @Override
    protected void initRequest() {
        // A new request on each init, so nothing from a previous run is kept.
        request = new MBaseReq();
        request.service = "smarthos.medical.info.detail";

        setRequest(request);
    }

}
