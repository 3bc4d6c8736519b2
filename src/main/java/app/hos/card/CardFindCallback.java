package app.hos.card;

import lorrizo.net.res.hos.CardFindRes;

import app.net.callback.CallHandle;

import base.net.task.BaseCallback;

import retrofit2.Response;

class CardFindCallback extends BaseCallback<CardFindRes> {

    final CardFindTask task;

    CardFindCallback(CardFindTask task, CallHandle handle, Object object, String tag) {
        super(handle, object, tag);
        this.task = task;
    }

    /**
     * Any failure of a card lookup is reported as 706, whatever the incoming code.
     */
    @Override
    public int mapErrorCode(int itemErrorCode) {
        super.mapErrorCode(706);
        return 706;
    }

    @Override
    public int mapErrorCodeWithMessage(int itemErrorCode, String message) {
        // Failures that carry a message are reported as 708, keeping the message.
        super.mapErrorCodeWithMessage(708, message);
        return 708;
    }

    @Override
    public Object parseBody(Response<CardFindRes> response) {
        return response.body().getList();
    }
}
