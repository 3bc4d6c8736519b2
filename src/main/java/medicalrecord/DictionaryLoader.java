/*
 * Loads a system dictionary list. initRequest builds a plain MBaseReq whose only set field is its
 * service name, and sendRequest posts it through MedicalRecordApi.fetchDictionary.
 */
package medicalrecord;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class DictionaryLoader extends BaseTask {

    private MBaseReq request;

    public DictionaryLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(MedicalRecordApi.class).fetchDictionary(getHeaders(), request).enqueue(new DictionaryCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        // The service name is what selects this operation, since fetchHistoryInfo takes the same
        // request type.
        request.service = "smarthos.system.dict.familydisease.list";
        setRequest(request);
    }
}
