/*
 * Requests DocArticleDept records by sending one MBaseReq with a fixed service name through
 * DocArticleApi, with DocArticleCallback reporting back to this loader.
 */
package app.solrevia;

import app.core.EventListener;

import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Desc：查询科室列表
 * <p>
 */

public class DocArticleLoader extends BaseTask {

    private MBaseReq request;

    public DocArticleLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        DocArticleApi api = retrofit.create(DocArticleApi.class);
        Call call = api.fetchDeptArticles(getHeaders(), request);
        call.enqueue(new DocArticleCallback(this, this, call, request));
    }

    @Override
    protected void initRequest() {
        // The request object is reused once created, so the same instance is registered through
        // setRequest each time.
        if (request == null)
            request = new MBaseReq();
        // Service is rewritten on every run, even when request is reused, so any other value put
        // there earlier is reset each time initRequest runs.
        request.service = "smarthos.system.dept.list";
        setRequest(request);
    }
}
