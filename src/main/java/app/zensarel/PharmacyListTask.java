/*
 * Requests the pharmacy list with a plain base request whose only field set here is the service
 * name. initRequest builds the request on first use and registers it every time it runs.
 * sendRequest posts it through ZensaRelApi.querySysHospitals and hands the reply to
 * PharmacyListCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.SysHos;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PharmacyListTask extends BaseTask {
    private MBaseReq req;

    public PharmacyListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api = retrofit.create(ZensaRelApi.class);
        final Call<MBaseResultObject<SysHos>> call = api.querySysHospitals(getHeaders(), req);
        call.enqueue(new PharmacyListCallback(this, this, req, tag));
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            // The service is set only when the request is created, so a reused request keeps it.
            req = new MBaseReq();
            req.service = "smarthos.system.pharmacy.list";
        }
        setRequest(req);

    }
}
