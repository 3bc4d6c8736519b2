/*
 * Runs a paged doc search. initRequest builds one DocSearchReq and registers it, and setName
 * writes the name into it and calls execute. sendRequest then posts the request through
 * DocSearchApi and hands the reply to DocSearchTask.
 */
package app.docsearch;

import app.core.EventListener;

import mroom.net.req.doc.DocSearchReq;

import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class DocSearchRequest extends BaseListTask {

    public DocSearchRequest(EventListener listener) {
        super(listener);
    }

    /**
     * 发送真正的请求
     * @param retrofit 请求工具
     * @param tag 请求标记
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        retrofit
                .create(DocSearchApi.class)
                .postDocSearch(getHeaders(),request)
                .enqueue(new DocSearchTask(this,this,request,tag));
    }

    private DocSearchReq request;

    /**
     * Needs request to be non-null, so initRequest must already have run.
     */
    public void setName(String name ) {
        request.name = name;
        this.execute();
    }

    @Override
    protected void initRequest() {
        // An existing request is reused, so a name set earlier survives a second init.
        if (request == null) {
            request = new DocSearchReq();
        }
        setRequest(request);
    }

}
