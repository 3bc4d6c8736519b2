package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.MAccontCancelReq;
import maccount.net.res.user.CancelAccountTipsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能： 账户注销前的提示信息
 */
public class DeactivationReminderRequest extends BaseTask {
    public DeactivationReminderRequest(EventListener listener) {
        super(listener);
    }

    private MAccontCancelReq request;

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MAccontCancelReq();
        }
        // Differs from CancelAccountRequest only in this service value, and no cancelAccountPwd is
        // computed.
        request.service = "smarthos.user.deactivation.reminder";
        setRequest(request);

    }
    /**
     * Requires initRequest() to have run first, because request is null until then.
     */
    public void setLoginUserId(String loginUserId) {
        request.loginUserId = loginUserId;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        // Reuses the cancelAccount endpoint. The service value set in initRequest() selects the
        // reminder.
        Call<MBaseResultObject<CancelAccountTipsRes>> call = service.cancelAccount(headMap, request);
        call.enqueue(new DeactivationReminderCallback(this, this, call, request));

    }

}
