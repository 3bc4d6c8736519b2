/*
 * Parses one page of the patient chat list. The page info goes to the PatListTask, the body's obj
 * is stored on the callback through setObj, and the list itself is returned as the result.
 */
package app.helper;

import dranodor.net.res.helper.HelperChatsRes;

import retrofit2.Response;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

class HelperChatsCallback extends BaseCallback<HelperChatsRes> {
    final PatListTask task;

    HelperChatsCallback(PatListTask task, CallHandle handle, Object tag) {
        super(handle, tag);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<HelperChatsRes> response) {
        HelperChatsRes res = response.body();
        task.setPage(res.page);
        setObj(res.obj);
        return res.list;
    }

    /**
     * As in ChatReplyCallback, any incoming code is replaced: 20 here, and 21 in onError below.
     */
    @Override
    public int errorCode(int error) {
        super.errorCode(20);
        return 20;
    }

    @Override
    public int onError(int error, String responseText) {
        super.onError(21, responseText);
        return 21;
    }
}
