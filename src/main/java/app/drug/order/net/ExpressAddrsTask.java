/*
 * Loads an address list through the BaseTask flow. initRequest creates the request, and
 * loadAddresses sets its service and starts execution. sendRequest posts it with the Retrofit
 * supplied by the base class, using the task itself as the call handle.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.ExpressAddrsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressAddrsTask extends BaseTask {
    private ExpressAddrsReq request;

    public ExpressAddrsTask(final EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ApiService.class).postExpressAddrs(getHeaders(),request)
                .enqueue(new ExpressAddrsCallback(this, this, request, tag));
    }

    @Override
    protected void initRequest() {
        request = new ExpressAddrsReq();
        setRequest(request);
    }

    public void loadAddresses(){
        // The service is set here, not in initRequest, so initRequest must have run first or
        // request is null.
        request.service = "smarthos.user.pat.address.list";
        execute("0");
    }
}
