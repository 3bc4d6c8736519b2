/*
 * Sends an add, modify or delete for a medical history record through one endpoint. One of the
 * prepare methods sets the service name and fields on the request that initRequest made, then
 * sendRequest posts it to fetchRecordDetails with RecordDetailCallback and the task tag.
 */
package medicalrecord;

import java.util.List;

import mmine.net.req.records.RecordDetailsReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class RecordDetailLoader extends BaseTask {
    private RecordDetailsReq request;

    public RecordDetailLoader(EventListener listener) {
        super(listener);
    }

    public void prepareAdd (String patId, String medicalTime, String medContent, List<String> attaList){
        this.request.service="smarthos.medical.history.add";
        this.request.medicalTime=medicalTime;
        this.request.medContent=medContent;
        this.request.patId=patId;
        this.request.attaList=attaList;
        // Clearing id keeps a request reused after a modify or delete from sending the old record
        // id with the add.
        this.request.id=null;
    }

    public void prepareModify (String id, String medicalTime, String medContent, List<String> attaList){
      this.request.service="smarthos.medical.history.modify";
        this.request.medicalTime=medicalTime;
        this.request.medContent=medContent;
        this.request.id=id;
        this.request.attaList=attaList;
        // Clearing patId keeps a request first prepared for an add from sending that patient id
        // with the modify.
        this.request.patId=null;

    }
    public void prepareDelete (String id){
        this.request.service="smarthos.medical.history.delete";
        this.request.id=id;
        // A delete sets only the id, so content, patient and attachments left by an earlier
        // prepare call are dropped.
        this.request.medContent=null;
        this.request.patId=null;
        this.request.attaList=null;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(MedicalRecordApi.class).fetchRecordDetails(getHeaders(), request)
                .enqueue(new RecordDetailCallback(this, this, request,tag));
    }

    @Override
    protected void initRequest() {
        request = new RecordDetailsReq();
        setRequest(request);
    }
}
