/*
 * Handles card lookup replies: every failure code is reported as 706 and every error as 708, and
 * the result passed on is the list from CardFindRes.
 */
package app.hos.card;

import lorrizo.net.res.hos.CardFindRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class CardFindCallback extends BaseCallback<CardFindRes> {

    final CardFindTask task;

    CardFindCallback(CardFindTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    @Override
    public int errorCode(int itemErrorCode) {
        super.errorCode(706);
        return 706;
    }

    @Override
    public int onError(int itemErrorCode, String message) {
        super.onError(708, message);
        return 708;
    }

    @Override
    public Object parseResponse(Response<CardFindRes> response) {
        return response.body().getList();
    }
}
