/*
 * Parses the module list reply for PlateRequest and passes results to the base callback with fixed
 * status codes.
 */
package information.news.net;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import information.net.res.InformationPlateRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class PlateCallback extends BaseCallback<MBaseResultObject<InformationPlateRes>> {

    final PlateRequest owner;

    PlateCallback(PlateRequest task, CallHandle handle, Object req) {
        super(handle, req);

        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<InformationPlateRes>> res) {
        MBaseResultObject<InformationPlateRes> result = res.body();
        // Returns the records from the body's list field.
        return result.list;
    }

    /**
     * Success is reported as 1, both to the base class and as the return value.
     */
    @Override
    public int onSuccess(int code) {
        super.onSuccess(1);
        return 1;
    }

    /**
     * Any error code is replaced by 2 before reaching the base class, so a failure with code 500
     * is reported as 2; the message passes through unchanged.
     */
    @Override
    public int onError(int code, String msg) {
        super.onError(2, msg);
        return 2;
    }
}
