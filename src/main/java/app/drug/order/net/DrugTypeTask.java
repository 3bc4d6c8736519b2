/*
 * Fetches the drug classification list. The request is a bare MBaseReq carrying only the service
 * name, and no getter exposes it, so callers have nothing to fill. sendRequest posts it through a
 * freshly built Gson-backed Retrofit client, and DrugTypeCallback delivers the reply to the
 * listener field.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.res.DrugTypeListRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugTypeTask extends BaseTask {
    private MBaseReq request;
    DrugTypeListener listener;

    public DrugTypeTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * serializeNulls keeps null fields in the JSON body. The base URL must end in a slash or
     * Retrofit's builder throws.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.drugs.classification.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig.init precedes the read of baseUrl so the client targets the configured
        // address.
        ApiConfig.init();
        Call<DrugTypeListRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postTypeList(getHeaders(), request);
        call.enqueue(new DrugTypeCallback(this));
    }

    public void setListener(DrugTypeListener orderTypeListener) {
        this.listener = orderTypeListener;
    }

    public interface DrugTypeListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
