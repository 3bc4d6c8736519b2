package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.GetHosRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Task for the hospital call. It sends a ServicePriceReq, the same body type used by several other
 * calls in SupportApi.
 */
public class HospitalManagerTask extends BaseTask
{
    /**
     * interface to pass events to calling objects
     */
    public interface HospitalManagerResultListener
    {
        void onSuccess(Object result);
        void onError(String message);
    }

    /**
     * Package-private so HospitalCallback can read it. While it is null, results are dropped.
     */
    HospitalManagerResultListener listener;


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
    public void setListener( HospitalManagerResultListener listener )
    {
        this.listener = listener;
    }

    private ServicePriceReq request;

    public HospitalManagerTask(EventListener event)
    {
        super(event);

    }

    /**
     * Builds a fresh request on each run and replaces any earlier one. It must be assigned before
     * execute because sendRequest reads the field.
     */
    @Override
    protected void initRequest()
    {
        // create the request object with the service name of the endpoint
        request = new ServicePriceReq();
        // This string routes the request, since SupportApi posts every call to the same path.
        request.service = "smarthos.carer.company.manager.hospital";
        // hand the request off to the base task
        setRequest(request);
    }

    /**
     * Null until initRequest has run. Returns the field itself, not a copy.
     */
    public ServicePriceReq getRequest()
    {
        return request;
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
        Call<GetHosRes> call = api.getHospitals( getHeaders(), request);
        call.enqueue(new HospitalCallback( HospitalManagerTask.this));
    }
}
