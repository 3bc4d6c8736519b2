package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.DepReq;
import com.elvitec.pat.msupportworker.net.res.GetDepRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Task for the department list call. Results reach the listener through DepCallback.
 */
public class DepTask extends BaseTask
{
    /**
     * interface to pass events to calling objects
     */
    public interface DepResultListener
    {
        void onSuccess(Object result);
        void onError(String message);
    }

    /**
     * Package-private so DepCallback can read it. While it is null, results are dropped.
     */
    DepResultListener listener;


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
    public void setListener( DepResultListener listener )
    {
        this.listener = listener;
    }

    private DepReq request;

    public DepTask(EventListener event)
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
        request = new DepReq();
        // This string routes the request, since SupportApi posts every call to the same path.
        request.service = "smarthos.carer.company.hospital.dept.list";
        // hand the request off to the base task
        setRequest(request);
    }

    /**
     * Null until initRequest has run. Returns the field itself, not a copy.
     */
    public DepReq getRequest()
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
        Call<GetDepRes> call = api.getDepartments( getHeaders(), request);
        call.enqueue(new DepCallback( DepTask.this));
    }
}
