package app.chat;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.chat.FollowMessageVo;

import retrofit2.Response;

/**
 * Handles the reply to the latest-chat call by returning the reply's list field. Errors report
 * 85792 through the base class, and success returns 85791.
 */
class LastChatCallback extends BaseCallback<MBaseResultObject<FollowMessageVo>> {
    final LastChatPresenter owner;

    LastChatCallback(LastChatPresenter owner, CallHandle mCallHandle, Object mTag) {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<FollowMessageVo>> response) {
        MBaseResultObject<FollowMessageVo> res = response.body();
        // Returns the reply's list field rather than its obj field.
        return res.list;
    }

    @Override
    public int onError(int errType, String tag) {
        super.onError(85792, tag);
        return 85792;
    }

    @Override
    public int onSuccess(int status) {
        // Returns 85791 without calling super.onSuccess, whereas onError does go through
        // super.onError.
        return 85791;
    }
}
