package app.drugs.request;

import java.util.List;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderVO;

import retrofit2.Response;

/**
 * Parses a page of prescription orders for DrugPresOrderListLoader. parseResponse returns the
 * body's list of RecipeOrderVO and records the body's page on the loader through setPage. Success
 * returns 700 without calling super.onSuccess, and errors pass 701 to the base class.
 */
class RecipeOrderListCallback extends BaseCallback<MBaseResultObject<RecipeOrderVO>> {

    final DrugPresOrderListLoader loader;

    RecipeOrderListCallback(DrugPresOrderListLoader loader, CallHandle handle,Object request, String seqNo) {
        super(handle, request, seqNo);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVO>> response) {
        MBaseResultObject<RecipeOrderVO> result=response.body();
        List<RecipeOrderVO> list=result.list;
        // The page is stored before the list is returned, so the loader's paging matches the rows
        // it is about to receive.
        loader.setPage(result.page);
        return list;
    }
    @Override
    public int onError(int code, String msg) {
        super.onError(701, msg);
        return 701;
    }

    @Override
    public int onSuccess(int code) {
        return 700;
    }

}
