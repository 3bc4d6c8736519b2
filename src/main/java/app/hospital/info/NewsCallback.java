/*
 * Hands on the news list from the result wrapper for NewsTask, and gives both error paths fixed
 * codes.
 */
package app.hospital.info;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.home.DocNews;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class NewsCallback extends BaseCallback<MBaseResultObject<DocNews>> {

    final NewsTask task;

    NewsCallback(NewsTask task, CallHandle callHandle, Object requestParams) {
        super(callHandle, requestParams);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocNews>> response) {
        return response.body().list;
    }

    @Override
    public int errorCode(int type) {
        // Returns 1 here and 2 from onError without calling the base handlers, whatever the type
        // or message.
        return 1;
    }

    @Override
    public int onError(int type, String errorMsg) {
        return 2;
    }

}
