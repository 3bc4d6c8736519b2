package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;
import app.util.AppInfo;

/**
 * 功    能：提交注册
 */
public class RegisterRequest extends BaseTask {
    public RegisterRequest(EventListener listener) {
        super(listener);
    }

    private MAccountRegisterReq request;
    /**
     * Replaces any earlier request with the caller's and stamps the app version code on it.
     * initRequest() later keeps this one, since it is no longer null.
     */
    public void submit(MAccountRegisterReq request){
        this.request = request;
        this.request.version = AppInfo.getInstance().getVersionCode();
        setRequest((MBaseReq) request);
    }
    /**
     * Only creates an empty request when submit() was never called.
     */
    @Override
    protected void initRequest() {
        if (this.request == null){
            this.request = new MAccountRegisterReq();
        }
        setRequest((MBaseReq) this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi userService = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResultObject<UserPatDTO>> call = userService.registerPat(headMap, request);
        call.enqueue(new RegisterCallback(this, this, call, request));
    }
}
