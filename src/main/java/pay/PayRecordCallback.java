/*
 * Handles each payment record reply for PayRecordLoader by saving the body's page data on the
 * loader and returning the body's list.
 */
package pay;

import mmine.net.res.pay.PayRecordRes;

import modulebase.net.res.MBasePage;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

class PayRecordCallback extends BaseCallback<MBaseResultObject<PayRecordRes>> {

    final PayRecordLoader loader;

    PayRecordCallback(PayRecordLoader loader, CallHandle handle, Object req) {
        super(handle, req);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<PayRecordRes>> response) {
        MBaseResultObject body = response.body();
        MBasePage page = body.page;
        // setPage runs before the list is returned, so the loader's paging reflects this reply.
        loader.setPage(page);
        return body.list;
    }
}
