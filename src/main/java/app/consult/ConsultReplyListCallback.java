/*
 * Parses one page of consultation replies for ConsultReplyListRequest: it returns the envelope's
 * list and hands the paging data back to the owning task.
 */
package app.consult;

import brirolin.net.res.ConsultReplyRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class ConsultReplyListCallback extends BaseCallback<MBaseResultObject<ConsultReplyRes>> {
    final ConsultReplyListRequest owner;

    ConsultReplyListCallback(ConsultReplyListRequest owner,CallHandle handle, Object testData) {
        super(handle, testData);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultReplyRes>> response) {
        MBaseResultObject resultObject = response.body();
        // The page object goes to the owning list task via setPage, since only the list is
        // returned as the result.
        owner.setPage(resultObject.page);
        return resultObject.list;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        super.onError(706,erroMsg);
        return 706;
    }

    @Override
    public int errorCode(int errorCode) {
        return 705;
    }


}
