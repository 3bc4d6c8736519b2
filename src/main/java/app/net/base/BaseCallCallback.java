package app.net.base;

import app.net.callback.ApiCallback;
import app.net.callback.CallHandle;
import modulebase.net.res.MBaseResult;
import retrofit2.Call;
import retrofit2.Response;

/**
 * An ApiCallback (the call runs on TaskExecutor) that reports like BaseCallback: code 0 gives
 * onSuccess(300) with what parseResponse makes of the reply, another code onError(301, msg); a call
 * that brings no reply goes through ApiCallback's onFailure, whose status reaches onError too.
 */
public abstract class BaseCallCallback<T> extends ApiCallback<T> {

    public BaseCallCallback(CallHandle handle, Call<T> call) {
        super(call);
        this.helper = handle;
    }

    public BaseCallCallback(CallHandle handle, Call<T> call, Object param, String tag) {
        super(call, param);
        this.helper = handle;
        this.tag = tag;
    }

    @Override
    public void handleResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            helper.report(onError(301, response.message()), param, "HTTP " + response.code() + " " + response.message(), tag, true);
            return;
        }
        if (body instanceof MBaseResult && ((MBaseResult) body).code != 0) {
            String msg = ((MBaseResult) body).msg;
            helper.report(onError(301, msg), param, msg, tag, true);
            return;
        }
        helper.report(onSuccess(300), parseResponse(response), null, tag, false);
    }

    @Override
    public int getStatusWithMessage(int errorCode, String message) {
        return onError(errorCode, message);
    }

    public Object parseResponse(Response<T> response) {
        return response.body();
    }

    public int onSuccess(int code) {
        return code;
    }

    public int onError(int code, String msg) {
        return code;
    }
}
