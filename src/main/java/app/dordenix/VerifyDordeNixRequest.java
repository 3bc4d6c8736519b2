/*
 * Sends a verification through DordeNixApi.verifyDordeNixInfo. initRequest sets a default service
 * id on a new VarifyDrugPersonInfoReq, and the switch methods overwrite that id on the same object
 * to choose another endpoint. sendRequest posts whatever the request holds at that moment. The
 * order is initRequest, then an optional switch, then send; VerifyDordeNixCallback reports to the
 * listener.
 */
package app.dordenix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import mroom.net.req.drug_person.VarifyDrugPersonInfoReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerifyDordeNixRequest extends BaseTask {

    public VerifyDordeNixRequest(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String baseUrl) {
        //创建GSONBuilder
        //序列化null
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // 指定使用Gson作为解析器
                .addConverterFactory(GsonConverterFactory.create(gson));

        return builder.build();
    }

    @Override
    protected void initRequest() {
        // Each init creates a new request with the default service, undoing any earlier switch.
        request = new VarifyDrugPersonInfoReq();
        request.service = "smarthos.sign.substitute.medicine.not.auth.save";

        setRequest(request);
    }

    private VarifyDrugPersonInfoReq request;

    /**
     * Returns the live request, or null before initRequest, so callers can fill it before sending.
     */
    public VarifyDrugPersonInfoReq getRequest() {
        return request;
    }

    /**
     * Each switch only replaces request.service, so the last one called before sending wins.
     * Calling one before initRequest throws because request is still null, and calling initRequest
     * afterwards resets to the default.
     */
    public void switchToRealNameAuth() {
        request.service = "smarthos.real.name.user.auth.common.pat";
    }

    public void switchToSubstituteAuth() {
        request.service = "smarthos.sign.user.auth.substitute.medicine";
    }

    public void switchToSubstituteAuthNew() {
        request.service = "smarthos.sign.user.auth.substitute.medicine.new";
    }

    /**
     * 发送真正的请求
     * @param retrofit 请求工具
     * @param tag 请求标记
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // Runs before ApiConfig.baseUrl is read on every send.
        ApiConfig.init();

        // A new Retrofit is built on each call, and the service id in request at this moment picks
        // the operation.
        createRetrofit(ApiConfig.baseUrl).create(DordeNixApi.class).verifyDordeNixInfo(getHeaders(),request).enqueue(new VerifyDordeNixCallback(this));

    }

    /**
     * Package-visible so VerifyDordeNixCallback can reach it; null means the outcome is dropped.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onResult(Object obj);
        void onError(String msg);
    }

}
