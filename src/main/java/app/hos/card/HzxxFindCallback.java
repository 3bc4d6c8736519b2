package app.hos.card;

import lorrizo.net.res.hos.CardFindRes;

import app.net.callback.CallHandle;

import base.net.task.BaseCallback;

import retrofit2.Response;

/**
 * Works like CardFindCallback but reports 7069 and 7089, so these failures can be told apart from
 * the 706 and 708 lookup errors.
 */
class HzxxFindCallback extends BaseCallback<CardFindRes> {

    final HzxxFindTask task;

    HzxxFindCallback(HzxxFindTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    @Override
    public int mapErrorCode(int itemErrorCode) {
        super.mapErrorCode(7069);
        return 7069;
    }

    @Override
    public int mapErrorCodeWithMessage(int itemErrorCode, String message) {
        super.mapErrorCodeWithMessage(7089, message);
        return 7089;
    }

    @Override
    public Object parseBody(Response<CardFindRes> response) {
        return response.body().getList();
    }
}
