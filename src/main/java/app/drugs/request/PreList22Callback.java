/*
 * Parses the case-history reply for DrugPresHistoryLoader into a single PreList22 taken from obj
 * rather than list, and still copies the body's page onto the loader. Outcomes map to 7000 on
 * success and 7010 on error.
 */
package app.drugs.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.internet_drug.PreList22;

import retrofit2.Response;

/**
 * 获取病历列表
 * smarthos.user.book.case.history.list.common.pat
 */
class PreList22Callback extends BaseCallback<MBaseResultObject<PreList22>> {

    final DrugPresHistoryLoader loader;

    PreList22Callback(DrugPresHistoryLoader loader, CallHandle handle,Object request, String seqNo) {
        super(handle, request, seqNo);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<PreList22>> response) {
        MBaseResultObject<PreList22> object=response.body();
        PreList22 data=object.obj;
        // Paging is stored even though the data comes from obj, so the loader's page state follows
        // every reply.
        loader.setPage(object.page);
        return data;
    }

    @Override
    public int onError(int code, String msg) {
        super.onError(7010, msg);
        return 7010;
    }

    @Override
    public int onSuccess(int code) {
        return 7000;
    }

}
