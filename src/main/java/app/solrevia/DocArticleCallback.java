/*
 * Handles the DocArticleDept reply. The body's list field becomes the result, success returns 1300
 * and error returns 1301, the same codes that IllnessCallback reports.
 */
package app.solrevia;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.article.DocArticleDept;

import retrofit2.Call;
import retrofit2.Response;

class DocArticleCallback extends BaseCallback2<MBaseResultObject<DocArticleDept>> {

    final DocArticleLoader loader;

    DocArticleCallback(DocArticleLoader loader, CallHandle handler, Call call, Object reqData) {
        // The Call is passed on to BaseCallback2 together with the handler and the request data.
        super(handler, call, reqData);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocArticleDept>> response) {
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
