/*
 * Handles the illness name reply for a department. The body's list field becomes the result, 1300
 * is returned on success and 1301 on error. DocArticleCallback returns the same pair of codes.
 */
package app.department;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.IllnessName;

import retrofit2.Call;
import retrofit2.Response;

class IllnessCallback extends BaseCallback2<MBaseResultObject<IllnessName>> {

    final IllnessLoader loader;

    IllnessCallback(IllnessLoader loader, CallHandle handle, Call c, Object request) {
        super(handle, c, request);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllnessName>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int what) {
        return 1300;
    }

    @Override
    public int onError(int what, String msg) {
        return 1301;
    }
}
