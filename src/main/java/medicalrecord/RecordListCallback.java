/*
 * Handles each record list reply for RecordListLoader. It stores the body's page data on the
 * loader through setPage, then returns the body's list to the base callback.
 */
package medicalrecord;

import mmine.net.res.record.RecordVoRes;

import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class RecordListCallback extends BaseCallback<MBaseResultObject<RecordVoRes>> {

    final RecordListLoader loader;

    RecordListCallback(RecordListLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecordVoRes>> response) {
        MBaseResultObject object = response.body();
        MBasePage page = object.page;
        // The page data is saved before the list is handed on, so the loader's page state matches
        // the latest reply.
        loader.setPage(page);
        return object.list;
    }
}
