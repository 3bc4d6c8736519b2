/*
 * Handles a page of the order-list response. Errors are forwarded as 701 whatever code arrived,
 * and success always returns 700.
 */
package app.zensarel;

import java.util.List;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PresListCallback extends BaseCallback<MBaseResultObject<RecipeOrderVO>> {
    final PresListTask task;

    PresListCallback(PresListTask task, CallHandle caller, Object req, String tel) {
        super(caller, req, tel);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<RecipeOrderVO>> response) {
        // The page info and the list both come from the same body, so one response gives both the
        // rows and their position.
        final MBaseResultObject<RecipeOrderVO> r = response.body();
        List<RecipeOrderVO> list = r.list;
        // Recording the page here keeps the task's paging state in step with each response it
        // receives.
        task.setPage(r.page);
        return list;
    }

    @Override
    public int onError(int code, String msg) {
        int rCode = 701;
        super.onError(rCode, msg);
        return rCode;
    }

    @Override
    public int onSuccess(int code) {
        return 700;
    }

}
