/*
 * Builds and sends a history update. initRequest creates an empty RecordHistoryUpdateReq,
 * setHistoryField and fillHistory write into it, and sendRequest posts it through
 * updateRecordHistory, passing the task tag to HistoryUpdateCallback. Both setters dereference
 * request, so initRequest must run first.
 */
package medicalrecord;

import mmine.net.req.records.RecordHistoryUpdateReq;
import mmine.net.res.record.RecordHistoryRes;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class HistoryUpdateLoader extends BaseTask {
    private RecordHistoryUpdateReq request;

    public HistoryUpdateLoader(EventListener listener) {
        super(listener);
    }

    // the index selects which history field receives the value
    public void setHistoryField(int field, String value){
      // Indices 0 to 14 each map to one field; for example, 5 sets height and 14 sets
      // familyDiseaseHistory. Any other index, such as 15 or -1, falls through and changes
      // nothing.
      switch (field){
          case 0: request.presentingComplaint=value; break;
          case 1: request.takingDrugs=value; break;
          case 2: request.pastHistory=value; break;
          case 3: request.allergyHistory=value; break;
          case 4: request.surgicalHistory=value; break;
          case 5: request.height=value; break;
          case 6: request.weight=value; break;
          case 7: request.isSmoking=value; break;
          case 8: request.smokingYear=value; break;
          case 9: request.smokingQuantity=value; break;
          case 10: request.isAlcoholism=value; break;
          case 11: request.alcoholismYear=value; break;
          case 12: request.alcoholismQuantity=value; break;
          case 13: request.geneticDisease=value; break;
          case 14: request.familyDiseaseHistory=value; break;
      }
    }
    /**
     * Copies only height, weight and geneticDisease from a fetched history; every other field of
     * the request keeps whatever it already held.
     */
    public void fillHistory(RecordHistoryRes res){
        request.height=res.height;
        request.weight=res.weight;
        request.geneticDisease=res.geneticDisease;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(MedicalRecordApi.class).updateRecordHistory(getHeaders(), request)
                .enqueue(new HistoryUpdateCallback(this, this, request, tag));
    }

    @Override
    protected void initRequest() {
        request = new RecordHistoryUpdateReq();
        setRequest(request);
    }
}
