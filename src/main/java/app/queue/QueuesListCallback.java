/*
 * Turns the queue-list response into the result handed on by BaseCallback and swaps error codes
 * for queue-specific ones before passing them up. QueuesListRequest creates one for each send.
 */
package app.queue;

import android.text.TextUtils;

import app.net.callback.CallHandle;

import java.util.ArrayList;
import java.util.List;

import mhos.net.res.queues.CallInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class QueuesListCallback extends BaseCallback<MBaseResultObject<CallInfo>> {

    final QueuesListRequest owner;

    QueuesListCallback(QueuesListRequest owner, CallHandle callHandle, Object reqObject) {
        super(callHandle, reqObject);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<CallInfo>> response) {
        MBaseResultObject objectResponse = response.body();
        List list = objectResponse.list;
        // A missing list becomes an empty ArrayList, so this callback never hands null on as the
        // result.
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }

    @Override
    public int errorCode(int error) {
        // The incoming code is discarded, and errorCode always reports 2012 to the base class and
        // the caller.
        error = 2012;// 排队叫号接口错误
        super.errorCode(error);
        return error;
    }

    @Override
    public int onError(int error, String info) {
        // A null or empty info yields 2013 and any other message yields 2012, whatever error was
        // passed in.
        error = TextUtils.isEmpty(info) ? 2013 : 2012;
        super.onError(error, info);
        return error;
    }
}
