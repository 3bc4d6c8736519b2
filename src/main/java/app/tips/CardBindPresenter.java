/*
 * Registers a patient card with the hospital service. fillRegisterRequest copies hospital, patient
 * and card fields into the CardBindReq built by initRequest, sets the service name and calls
 * execute("1"). sendRequest posts the request through TipsService.bindCard on a Retrofit built
 * from ApiConfig's base URL. CardBindCallback then hands the result to the listener from
 * setListener.
 */
package app.tips;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.tips.CardBindReq;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.tips.BindRes;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CardBindPresenter extends BaseTask {

    private CardBindReq request;
    /**
     * Package-private so that CardBindCallback can read it; while it is null, replies are ignored.
     */
    RegisterListener listener;

    public CardBindPresenter(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String url) {
        //配置gson 解析属性为null情况
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new CardBindReq();
        setRequest(request);
    }

    /**
     * request is null until initRequest runs, so calling this earlier throws; a null patRes
     * throws too. cardNo goes to medcardno when hosPatid is true, otherwise to HosPatid.
     */
    public void fillRegisterRequest(String hosId, IllPatRes patRes, String cardNo, boolean hosPatid) {
        request.hosId = hosId;
        request.hzid = patRes.patId;
        request.patvisitId = patRes.id;
        request.idcard = patRes.commpatIdcard;
        if (hosPatid) request.medcardno = cardNo;
        else request.HosPatid = cardNo;
        request.service = "smarthos.yygh.ApiPatientService.register";
        execute("1");
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit passed in is replaced, so this call always uses ApiConfig's base URL and
        // the null-serializing Gson.
        retrofit = createRetrofit(ApiConfig.getInstance().baseUrl);
        TipsService service = retrofit.create(TipsService.class);
        Call<BindRes> call = service.bindCard(getHeaders(), request);
        call.enqueue(new CardBindCallback(this));
    }

    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    public interface RegisterListener {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
