/*
 * Fetches the current user's profile. initRequest creates or reuses a UserInfoGetReq. sendRequest
 * posts it through getUserInfo and enqueues a UserInfoCallback, which delivers the UserPatDTO.
 */
package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.UserInfoGetReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能： 获取用户资料
 */
public class UserInfoRequest extends BaseTask {
    public UserInfoRequest(EventListener listener) {
        super(listener);
    }

    private UserInfoGetReq request;
    /**
     * Sends only what setRequest puts in. This class sets no fields of its own.
     */
    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UserInfoGetReq();
        }
        setRequest(request);

    }

    /**
     * Builds a new AccountApi from the given Retrofit on every send instead of keeping one.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResultObject<UserPatDTO>> call = service.getUserInfo(headMap, request);
        call.enqueue(new UserInfoCallback(this, this, call, request));

    }
}
