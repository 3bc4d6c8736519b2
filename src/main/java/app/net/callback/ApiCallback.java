/*
 * Retrofit callback that can also run itself as a Runnable: run() executes the call synchronously
 * and passes the outcome to the same onResponse and onFailure methods Retrofit calls for queued
 * requests. onResponse logs the body and then defers to the subclass's handleResponse. onFailure
 * turns the error text into a user message and reports it through helper, which must be assigned
 * before any failure arrives. send and register hand this object to TaskExecutor to be run.
 */
package app.net.callback;

import java.io.IOException;

import app.util.log.DebugLog;
import app.util.log.JsonUtils;
import app.net.executor.TaskExecutor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T>, Runnable {
    protected CallHandle helper;
    public String tag;
    public Object param;
    private Call<T> call;

    public void setTag(String key) {
        this.tag = key;

    }

    public ApiCallback(Call<T> call) {
        this.call = call;
    }

    public int getStatus(int failureStatus) {
        return failureStatus;
    }

    /**
     * Ignores message; onFailure passes 201 and an empty string, so 201 is reported unless a
     * subclass overrides this.
     */
    public int getStatusWithMessage(int errorCode, String message) {
        return errorCode;
    }

    public abstract void handleResponse(Call<T> call, Response<T> response);

    public Object getResponse(Response<T> response) {
        return response;
    }

    public void send(String tag) {
        TaskExecutor.getInstance().submitTask(tag, this);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        int failureStatus = 201;
        String error = t.toString();
        // Each check looks at the original error; a later match wins
        String message = error;
        if (error.contains("TimeoutException"))
            message = "网络出小差，请稍后重试";
        if (error.contains("Failed to connect to"))
            message = "无法连接服务器";
        if (error.contains("No address associated with hostname"))
            message = "网络连接失败";
        if (error.contains("JsonParseException")) {
            message = "数据解析失败";
        }
        // An error text containing both TimeoutException and Socket closed ends with the Socket
        // closed message.
        if (error.contains("Socket closed")) {
            message = "已断开连接";
        }

        int status = this.getStatusWithMessage(failureStatus, "");
        helper.report(status, this.param, message, tag, true);

        logResult(call.request().url().url().toString(), null, error);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        logResult(call.request().url().url().toString(), response.body(), null);
        handleResponse(call, response);
    }

    public ApiCallback(Call<T> call, Object param) {
        this.call = call;
        this.param = param;
    }

    @Override
    public void run() {
        try {
            // A Retrofit Call can be executed only once, so run must not be called twice on one
            // instance; only an IOException is routed to onFailure.
            Response<T> response = call.execute();

            onResponse(call, response);
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    public void register() {
        TaskExecutor.getInstance().execute(this);
    }

    private void logResult(String url, T data, String errorResult) {
        if (!DebugLog.enabled)
            return;
        String result = JsonUtils.toJson(data);

        // With data null the error text is logged instead, so a response whose body is null logs
        // the string null.
        if (data == null)
            result = errorResult;
        String classOfT = param != null ? JsonUtils.toJson(param) : "未设置打印";
        DebugLog.log("url", url);
        DebugLog.log("请求", classOfT);
        DebugLog.log("返回", result);


    }


}
