/*
 * Wraps one server call. initRequest builds a GetDordeNixListReq2 with a fixed service identifier
 * and registers it with the base task. sendRequest posts it through CheckApi.getDordeNixTypeList
 * with the base headers on a Retrofit built anew from ApiConfig.baseUrl. DordeNixTypeCallback
 * reads the package-private listener field when the reply arrives. There is no getter, so the
 * request can be reached only through the base task.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.GetDordeNixListReq2;
import modulebase.net.res.check.GetDordeNixTypeListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends a GetDordeNixListReq2 and reads the reply as GetDordeNixTypeListRes through
 * DordeNixTypeCallback.
 */
public class SubstituteMedicineApi extends BaseTask {

    private GetDordeNixListReq2 request;
    /**
     * Read by DordeNixTypeCallback at reply time. If it is still null then, both success and
     * failure are dropped.
     */
    SubstituteMedicineListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public SubstituteMedicineApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new GetDordeNixListReq2();
        request.service="smarthos.user.substitute.medicine.other";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The Retrofit and tag arguments are ignored. init() sets ApiConfig.baseUrl before it
        // is read.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<GetDordeNixTypeListRes> call = api.getDordeNixTypeList(getHeaders(), request);
        call.enqueue(new DordeNixTypeCallback(this));
    }

    public interface SubstituteMedicineListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(SubstituteMedicineListener listener) {
        this.listener = listener;
    }
}
