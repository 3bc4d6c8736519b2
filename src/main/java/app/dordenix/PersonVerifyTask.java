/*
 * Builds and sends an identity-verification request whose service name can be switched between
 * three values before sending. initRequest creates a fresh request and registers it with
 * setRequest. The select methods then overwrite its service field, so they must run after
 * initRequest or they throw a NullPointerException. sendRequest ignores the Retrofit it is given
 * and builds its own, whose Gson keeps null fields, then enqueues the call with a result callback
 * bound to this task.
 */
package app.dordenix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import mroom.net.req.drug_person.VarifyDrugPersonInfoReq2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PersonVerifyTask extends BaseTask {

    private VarifyDrugPersonInfoReq2 req;
    public PersonVerifyTask(EventListener eventListener) {
        super(eventListener);
    }


    /**
     * Gson with serializeNulls writes null fields as explicit JSON nulls instead of leaving them
     * out of the body. Retrofit rejects a base URL that does not end with a slash.
     */
    public Retrofit createRetrofit(String base) {
        final Gson gson = new GsonBuilder().serializeNulls().create();
        final Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    @Override
    protected void initRequest() {
        // A new request replaces any earlier one on every call, so values set before initRequest
        // are dropped and the service goes back to the existence check.
        req = new VarifyDrugPersonInfoReq2();
        req.service = "smarthos.sign.three.element.substitute.medicine.isexist";
        setRequest(req);
    }

    public VarifyDrugPersonInfoReq2 getRequest() {
        return req;
    }

    public void selectPatientAuth() {
        req.service = "smarthos.sign.user.auth.three.element.user.common.pat";
    }

    public void selectMedicineAuth() {
        req.service = "smarthos.sign.user.auth.three.element.substitute.medicine";
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Uses its own Retrofit instance that keeps null fields in the request body
        ApiConfig.init();
        // Building a separate instance here is what lets this one call send nulls while the
        // Retrofit passed in keeps its own converter settings.
        Retrofit control = createRetrofit(ApiConfig.baseUrl);
        DordeNixApi dordeNixApi = control.create(DordeNixApi.class);
        dordeNixApi.verifyDordeNixInfo2(getHeaders(), req).enqueue(new VerifyDordeNixResultCallback(this));
    }

    VerifyCallback callback;

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public interface VerifyCallback {
        public void onSuccess(Object result);

        public void onFailure(String msg);
    }
}
