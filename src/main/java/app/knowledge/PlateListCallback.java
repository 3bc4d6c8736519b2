package app.knowledge;

import dranodor.net.res.know.DocKnowPlateRes;
import modulebase.net.res.MBaseResultObject;
import retrofit2.Response;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

/** The plate list arrives as event 3, a failure as event 4. */
class PlateListCallback extends BaseCallback<MBaseResultObject<DocKnowPlateRes>> {

    PlateListCallback(CallHandle handle, Object req) {
        super(handle, req);
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocKnowPlateRes>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int code) {
        return 3;
    }

    @Override
    public int onError(int code, String msg) {
        return 4;
    }
}
