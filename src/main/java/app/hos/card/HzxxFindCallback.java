/*
 * Handles replies to HzxxFindTask as CardFindCallback does but with its own codes: every failure
 * code becomes 7069 and every error 7089, and the result is the list from CardFindRes.
 */
package app.hos.card;

import lorrizo.net.res.hos.CardFindRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HzxxFindCallback extends BaseCallback<CardFindRes> {

    final HzxxFindTask task;

    HzxxFindCallback(HzxxFindTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    @Override
    public int errorCode(int itemErrorCode) {
        super.errorCode(7069);
        return 7069;
    }

    @Override
    public int onError(int itemErrorCode, String message) {
        super.onError(7089, message);
        return 7089;
    }

    @Override
    public Object parseResponse(Response<CardFindRes> response) {
        return response.body().getList();
    }
}
