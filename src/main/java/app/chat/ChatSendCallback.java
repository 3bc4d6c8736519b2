/*
 * Handles the reply to a sent chat message. It returns the single FollowMessage from the reply's
 * obj field, and reports the fixed codes 103 on success and 104 on error.
 */
package app.chat;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.chat.FollowMessage;

import retrofit2.Response;

class ChatSendCallback extends BaseCallback<MBaseResultObject<FollowMessage>> {
    final ChatSendPresenter owner;

    ChatSendCallback(ChatSendPresenter owner, CallHandle mCallHandle, Object mTag, String type) {
        // The type argument is filled from the tag that ChatSendPresenter.sendRequest receives.
        super(mCallHandle, mTag, type);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<FollowMessage>> response) {
        MBaseResultObject<FollowMessage> res = response.body();
        // Only obj is handed on, and the wrapper's other fields are dropped.
        return res.obj;
    }

    @Override
    public int onSuccess(int status) {
        super.onSuccess(103);
        return 103;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(104, tag);
        return 104;
    }
}
