package app.net.base;

import app.net.callback.CallHandle;
import modulebase.net.res.MBaseResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the outcome of a call to its task. A reply with code 0 (or a body that is no MBaseResult)
 * is a success: the task gets the code that onSuccess / errorCode give for 300 (subclasses override
 * either one to name their reply) and what parseResponse makes of the reply. A reply with another
 * code is a failure with the server's message, and a call that brings no reply (no connection, an
 * HTTP error, an unreadable body) a failure without one: both get onError(301, msg).
 */
public abstract class BaseCallback<T> implements Callback<T> {

    protected CallHandle handle;
    protected Object req;
    protected String tag;

    public BaseCallback(CallHandle handle, Object req) {
        this(handle, req, null);
    }

    public BaseCallback(CallHandle handle, Object req, String tag) {
        this.handle = handle;
        this.req = req;
        this.tag = tag;
    }

    public void setObj(String tag) {
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            String msg = "HTTP " + response.code() + " " + response.message();
            handle.report(onError(301, msg), req, msg, tag, true);
            return;
        }
        if (body instanceof MBaseResult && ((MBaseResult) body).code != 0) {
            String msg = ((MBaseResult) body).msg;
            handle.report(onError(301, msg), req, msg, tag, true);
            return;
        }
        Object result = parseResponse(response);
        handle.report(onSuccess(errorCode(300)), result, null, tag, false);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handle.report(onError(301, t.getMessage()), req, t.getMessage(), tag, true);
    }

    /**
     * What the listener gets on success; the reply's body unless overridden.
     */
    public Object parseResponse(Response<T> response) {
        return response.body();
    }

    public int onSuccess(int code) {
        return code;
    }

    public int errorCode(int code) {
        return code;
    }

    public int onError(int code, String msg) {
        return code;
    }
}
