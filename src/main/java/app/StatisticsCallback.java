/*
 * Callback for statistics-report calls. It hands the parsed body back unchanged. Its two error
 * hooks return fixed codes (-100 and -101) whatever their arguments are, with no UI and no retry.
 */
package app;

import modulebase.net.res.MBaseResult;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class StatisticsCallback extends BaseCallback<MBaseResult> {

    final StatisticsManager manager;

    StatisticsCallback(StatisticsManager manager, CallHandle handle, Object request) {
        super(handle, request);
        this.manager = manager;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        return response.body();
    }

    @Override
    public int errorCode(int code) {
        return -100;
    }

    @Override
    public int onError(int errCode, String errorCode) {
        return -101;
    }
}
