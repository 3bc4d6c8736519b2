/*
 * Handles the reply to a card bind and reports failures under fixed codes of its own.
 */
package app.hos.card;

import android.util.Log;

import modulebase.net.res.MBaseResultObject;

import lorrizo.net.res.hos.Hzxx;

import app.net.callback.CallHandle;

import app.util.log.JsonUtils;

import app.net.base.BaseCallback;

import retrofit2.Response;

class CardBoundCallback extends BaseCallback<MBaseResultObject<Hzxx>> {

    final CardBoundTask task;

    CardBoundCallback(CardBoundTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    /**
     * Whatever code comes in, 709 is what gets reported and returned.
     */
    @Override
    public int errorCode(int itemErrorCode) {
        super.errorCode(709);
        return 709;
    }

    /**
     * Every error is likewise reported and returned as 800, with its message kept.
     */
    @Override
    public int onError(int itemErrorCode, String message) {
        super.onError(800, message);
        return 800;
    }

    /**
     * Logs the whole body as JSON at error level, then returns its obj, the bound Hzxx.
     */
    @Override
    public Object parseResponse(Response<MBaseResultObject<Hzxx>> response) {
        Log.e("json  ", JsonUtils.toJson(response.body()));
        return response.body().obj;
    }
}
