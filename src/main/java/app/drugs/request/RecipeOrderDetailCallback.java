/*
 * Turns the prescription order detail reply for DrugPreDetailsLoader into the RecipeOrderVOObj
 * from its obj field. Outcomes map to 700 on success and 701 on error, the same codes that
 * RecipeOrderListCallback reports.
 */
package app.drugs.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.internet_drug.RecipeOrderVOObj;

import retrofit2.Response;

/**
 * 处方订单详情
 */
class RecipeOrderDetailCallback extends BaseCallback<MBaseResultObject<RecipeOrderVOObj>> {

    final DrugPreDetailsLoader loader;

    RecipeOrderDetailCallback(DrugPreDetailsLoader loader, CallHandle handle,Object request, String seqNo) {
        super(handle, request, seqNo);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVOObj>> response) {
        return response.body().obj;
    }

    @Override
    public int onError(int code, String msg) {
        // The code that arrives is dropped, and the base class always receives 701.
        super.onError(701, msg);
        return 701;
    }

    @Override
    public int onSuccess(int code) {
        return 700;
    }

}
