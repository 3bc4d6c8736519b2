package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.UserOutLoginReq;

import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能：  账号注销退出
 */
public class LogoutRequest extends BaseTask  {
    /**
     * Package-private, unlike the other request fields. It is created in initRequest(), which send()
     * relies on.
     */
    UserOutLoginReq request;

    public LogoutRequest(EventListener listener)

    {
        super(listener);
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResult> call = service.logout(headMap, request);
        call.enqueue(new LogoutCallback(this, this, call, request));

    }

    /**
     * Sets no service and no fields of its own, so everything sent comes from setRequest.
     */
    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UserOutLoginReq();
        }
        setRequest(request);

    }
}
