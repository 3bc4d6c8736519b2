/*
 * Handles the reply to the chat list call for ChatListPresenter. It stores the returned page on
 * the presenter before passing the body on, and reports the fixed codes 100 and 101.
 */
package app.chat;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import dranodor.net.res.chat.ChatRes;

import retrofit2.Response;

class ChatListCallback extends BaseCallback<ChatRes>
{
    final ChatListPresenter owner;

    ChatListCallback(ChatListPresenter owner, CallHandle mCallHandle, Object mTag)
    {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<ChatRes> response)
    {
        ChatRes res = response.body();
        // Writes the server's page into the presenter, so the presenter's paging state matches the
        // reply before the body is returned.
        owner.setPage(res.page);
        return res;
    }

    @Override
    public int onSuccess(int status)
    {
        // The incoming status is ignored, and 100 is both reported to the base class and returned.
        super.onSuccess(100);
        return 100;
    }

    @Override
    public int onError(int errType, String tag)
    {
        super.onError(101, tag);
        return 101;
    }
}
