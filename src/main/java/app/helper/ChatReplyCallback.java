/*
 * Handles the response to a helper chat reply. On success it returns only the ConsultMessage held
 * in the body's obj field.
 */
package app.helper;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.ConsultMessage;

import retrofit2.Response;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

class ChatReplyCallback extends BaseCallback<MBaseResultObject<ConsultMessage>> {
    final ChatReplyTask task;

    ChatReplyCallback(ChatReplyTask task, CallHandle handle, Object tag, String tip) {
        super(handle, tag, tip);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultMessage>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int error) {
        // Whatever code arrives, 22 is passed to the base handling and returned, so callers always
        // see 22 for this request.
        super.errorCode(22);
        return 22;
    }

    @Override
    public int onError(int error, String responseText) {
        // The incoming error code is dropped here too: 23 is reported along with the original
        // response text.
        super.onError(23, responseText);
        return 23;
    }
}
