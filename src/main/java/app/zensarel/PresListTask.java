/*
 * Lists orders filtered by status, with paging held by the list base class. initRequest creates
 * the request once and registers it, and setStatus writes the filter into it afterwards.
 * sendRequest posts through queryPresList and hands the reply to PresListCallback, which stores
 * the returned page on this task.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.DrugPresReq;
import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseListTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PresListTask extends BaseListTask {
    private DrugPresReq req;
    public PresListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            req = new DrugPresReq();
        }
        setRequest(req);
    }
    public void setStatus(int status) {
        // Maps status numbers to the filter words sent to the server. For example, setStatus(2)
        // sends "WAITDELIVER".
        String statStr = "";
        switch (status) {
            case 0:
                statStr = "";
                break;
            case 1:
                statStr = "NEEDHANDLE";
                break;
            case 2:
                statStr = "WAITDELIVER";
                break;
            case 3:
                statStr = "WAITTAKE";
                break;
            case 4:
                statStr = "COMPLETE";
                break;
            // Any value outside 1 to 4, such as 7, leaves the status empty, the same as 0.
            default:
                break;
        }
        req.status = statStr;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api =  retrofit.create(ZensaRelApi.class);
        final Call<MBaseResultObject<RecipeOrderVO>> call = api.queryPresList(getHeaders(), req);
        call.enqueue(new PresListCallback( this, this, req, tag));
    }
}
