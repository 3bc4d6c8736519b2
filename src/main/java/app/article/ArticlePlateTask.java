/*
 * List task for article plates. initRequest creates an ArtPlateReq, setDeptId narrows it to one
 * department, and sendRequest enqueues getArticlePlate on the Retrofit that BaseListTask supplies.
 */
package app.article;

import dranodor.net.req.article.ArtPlateReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

public class ArticlePlateTask extends BaseListTask {

    ArtPlateReq request;

    public ArticlePlateTask(EventListener l) {
        super(l);
    }

    public void setDeptId(String deptId) {
        // Sets both fields together: listType "DEPT" is what marks the list as department-scoped.
        request.listType="DEPT";
        request.deptId = deptId;
    }

    @Override
    protected void initRequest() {
        request = new ArtPlateReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ArticleApi.class)
                .getArticlePlate(getHeaders(), request)
                .enqueue(new ArticlePlateCallback(this, this, request));
    }
}
