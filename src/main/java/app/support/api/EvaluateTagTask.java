package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Task for the evaluation tag list call. It has no getRequest, so the request goes out with only
 * the service name set.
 */
public class EvaluateTagTask extends BaseTask
{
    /**
     * interface to pass events to calling objects
     */
    public interface EvaluateTagResultListener
    {
        void onSuccess(Object result);
        void onError(String message);
    }

    /**
     * Package-private so EvaluateTagCallback can read it. While it is null, results are dropped.
     */
    EvaluateTagResultListener listener;


    /**
     * builds a retrofit object whose gson converter also serializes null fields
     * @param baseUrl - pass the http address
     * @return - returns the pointer to the retrofit object we will use
     */
    public Retrofit buildRetrofit (String baseUrl)
    {
        // serializeNulls makes unset request fields go out as JSON null instead of being left out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    /**
     * sets the listener that receives the result of the request
     * @param listener - the listener, may be null
     */
    public void setListener( EvaluateTagResultListener listener )
    {
        this.listener = listener;
    }

    private ServicePriceReq request;

    public EvaluateTagTask(EventListener event)
    {
        super(event);

    }

    /**
     * Builds a fresh request on each run. It must be assigned before execute because sendRequest
     * reads the field.
     */
    @Override
    protected void initRequest()
    {
        // create the request object with the service name of the endpoint
        request = new ServicePriceReq();
        // This string routes the request, since SupportApi posts every call to the same path.
        request.service = "smarthos.carer.evaluate.tag.list";
        // hand the request off to the base task
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag)
    {
        // The Retrofit passed in is ignored. A new one is built from ApiConfig.baseUrl, read after
        // init, so the null-serializing converter applies.
        ApiConfig.init();

        String transUrl = ApiConfig.baseUrl;
        retrofit = buildRetrofit(transUrl);
        SupportApi api = retrofit.create(SupportApi.class);

        // point this callback back at the caller
        Call<EvaluateMarkerRes> call = api.getEvaluateTags( getHeaders(), request);
        call.enqueue(new EvaluateTagCallback( EvaluateTagTask.this));
    }
}
