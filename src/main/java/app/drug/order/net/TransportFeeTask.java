/*
 * Requests the transport fee: initRequest builds a GetTransportFeeReq with the contribution.fee.v2
 * service, the caller fills it through getRequest, and sendRequest posts it asynchronously through
 * ApiService.postTransportFee. TransportFeeCallback hands the GetTransportFeeRes reply, or an
 * error message, to the Listener set by setListener.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.GetTransportFeeReq;
import com.example.mdrugs.net.res.GetTransportFeeRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TransportFeeTask extends BaseTask {
    /**
     * TransportFeeCallback reads this directly and reports nothing while it is null.
     */
    Listener listener;

    public TransportFeeTask(EventListener listener) {
        super(listener);
    }

    public interface Listener {
        /**
         * 接口调用成功
         */
        void onSuccess(Object object);

        void onError(String error);
    }

    /**
     * Builds a fresh client per call; Gson with serializeNulls writes null request fields as JSON
     * null.
     */
    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit;
    }

    /**
     * Null until initRequest runs; getRequest returns null before then.
     */
    private GetTransportFeeReq request;

    @Override
    protected void initRequest() {
        request = new GetTransportFeeReq();
        request.service = "smarthos.drugs.order.contribution.fee.v2";
        setRequest(request);
    }

    public GetTransportFeeReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // Must run before baseUrl is read; the incoming Retrofit and tag are ignored and replaced
        // by a new client.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<GetTransportFeeRes> call = requestInterface.create(ApiService.class).postTransportFee(getHeaders(), request);
        call.enqueue(new TransportFeeCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
