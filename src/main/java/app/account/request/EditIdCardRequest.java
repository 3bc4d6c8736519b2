package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.MAccountPatEditIdCardReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能： 修改身份证
 */
public class EditIdCardRequest extends BaseTask {

    public EditIdCardRequest(EventListener listener) {
        super(listener);
    }

    private MAccountPatEditIdCardReq request;


    /**
     * Keeps an existing request across repeated initRequest() calls, so values set earlier survive.
     */
    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MAccountPatEditIdCardReq();
        }
        setRequest(request);
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResultObject<UserPatDTO>> call = service.editIdCard(headMap, request);
        call.enqueue(new EditIdCardCallback(this, this, call, request));

    }

    /**
     * Needs initRequest() first, because request is null until then.
     */
    public void setPatIdcard(String patIdcard) {
        request.patIdcard = patIdcard;
    }
}
