/*
 * Loads the service agreement for a given hosId in one of two ways: as a news item looked up by
 * title, or as a system parameter looked up by key. The chosen query method fills the shared
 * request and sets its flag. sendRequest then reads the flags to pick the API call and its
 * callback, SystemParamCallback or NewsCallback.
 */
package sign.service;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.service.ServiceReq;
import lorletor.net.res.service.InformationNews;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class AgreementQueryCall extends BaseTask {

    private ServiceReq request;

    // which of the two agreement queries the next request sends
    boolean systemParamFlag=false;
    boolean newsFlag=false;

    public AgreementQueryCall(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ServiceApi api=retrofit.create(ServiceApi.class);
        // systemParamFlag is tested first, and the query methods keep at most one flag true. If
        // neither query method ran, both flags are false and nothing is enqueued.
        if(systemParamFlag){
            Call<MBaseResultObject<Object>> call=api.getSystemParam(getHeaders(),request);
            call.enqueue(new SystemParamCallback(this, this,request));
        }else if(newsFlag){
            Call<MBaseResultObject<InformationNews>> call=api.getInformationNews(getHeaders(),request);
            call.enqueue(new NewsCallback(this,this,request));
        }
    }

    @Override
    protected void initRequest() {
        request=new ServiceReq();
        setRequest(request);
    }

    /**
     * Both query methods write into the same request. Fields set by the other one (key,
     * defaultString or newsTitle) stay on it until initRequest creates a new request.
     */
    public void queryNewsAgreement(String hosId){
        request.service = "smarthos.information.news.system.list";
        request.newsTitle="签约医生服务协议";
        request.hosId=hosId;

        newsFlag=true;
        systemParamFlag=false;
    }

    public void querySystemParamAgreement(String hosId){
        request.service = "smarthos.system.param.string";
        request.key = "CONTRACT_DOC_SERVICE_AGREEMENT";
        request.hosId=hosId;
        // defaultString carries the same title text that the news query uses as newsTitle.
        request.defaultString = "签约医生服务协议";

        systemParamFlag=true;
        newsFlag=false;

    }
}
