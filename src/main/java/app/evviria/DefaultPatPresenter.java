/*
 * Sends one request that sets whether a patient record is the default. initRequest creates or
 * keeps a single MAccountPatUpdateIsDefaultReq and setDefaultAccount writes its id and flag.
 * sendRequest then posts it through EvviRiaService, with an UpdateDefaultCallback that carries the
 * same request and tag.
 */
package app.evviria;

import modulebase.net.req.updateSelfRecod.MAccountPatUpdateIsDefaultReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.updateSelfRecod.UpdateSelfRes;

import app.net.base.BaseTask;
import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DefaultPatPresenter extends BaseTask {

    /**
     * Reused across sends, because initRequest only creates it when null, so values written by
     * setDefaultAccount stay until they are overwritten.
     */
    private MAccountPatUpdateIsDefaultReq request;

    public DefaultPatPresenter(EventListener event) {
        super(event);
    }

    /**
     * request is null until initRequest runs, so calling this earlier throws.
     */
    public void setDefaultAccount(String isDefault,String id) {
        request.commpatId=id;
        request.isDefault=isDefault;
    }


    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MAccountPatUpdateIsDefaultReq();
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        EvviRiaService service = retrofit.create(EvviRiaService.class);
        Call<MBaseResultObject<UpdateSelfRes>> call =
                service.updateDefault(this.getHeaders(), request);
        // The presenter is passed twice, once as the owning presenter and once as the CallHandle
        // task that BaseCallback2 reports to.
        call.enqueue(new UpdateDefaultCallback(this, this, call, request, tag));
    }

}
