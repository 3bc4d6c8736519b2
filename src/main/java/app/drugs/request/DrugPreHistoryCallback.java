/*
 * Parses the prescription record list for DrugPresRecordLoader. parseResponse returns the body's
 * list and also stores the body's page on the loader through setPage. Outcomes map to fixed codes,
 * 7000 on success and 7010 on error, the same pair that PreList22Callback uses.
 */
package app.drugs.request;

import java.util.List;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

import retrofit2.Response;

/**
 * 获取处方记录
 * smarthos.user.common.pat.book.case.history.record.list
 */

class DrugPreHistoryCallback extends BaseCallback<MBaseResultObject<DrugPreHistoryRes>> {

    final DrugPresRecordLoader loader;

    DrugPreHistoryCallback(DrugPresRecordLoader loader, CallHandle handle,Object request, String seqNo) {
        super(handle, request, seqNo);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DrugPreHistoryRes>> response) {
        MBaseResultObject<DrugPreHistoryRes> object=response.body();
        List<DrugPreHistoryRes> array=object.list;
        // The page is stored before the list is returned, so the loader's paging already matches
        // the rows this reply carries.
        loader.setPage(object.page);
        return array;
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
