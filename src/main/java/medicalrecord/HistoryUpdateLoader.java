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
    public void setHistoryField(int i, String s){
      // Valid indexes are 0 to 14; any other value changes nothing. Example: 5 sets height, 8 sets
      // smokingYear.
      switch (i){
          case 0: request.presentingComplaint=s; break;
          case 1: request.takingDrugs=s; break;
          case 2: request.pastHistory=s; break;
          case 3: request.allergyHistory=s; break;
          case 4: request.surgicalHistory=s; break;
          case 5: request.height=s; break;
          case 6: request.weight=s; break;
          case 7: request.isSmoking=s; break;
          case 8: request.smokingYear=s; break;
          case 9: request.smokingQuantity=s; break;
          case 10: request.isAlcoholism=s; break;
          case 11: request.alcoholismYear=s; break;
          case 12: request.alcoholismQuantity=s; break;
          case 13: request.geneticDisease=s; break;
          case 14: request.familyDiseaseHistory=s; break;
      }
    }
    /**
     * Copies only height, weight and geneticDisease from res, which must be non-null; every other
     * field keeps what setHistoryField or a fresh request left.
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

    /**
     * Re-init discards every field set so far.
     */
    @Override
    protected void initRequest() {
        request = new RecordHistoryUpdateReq();
        setRequest(request);
    }
}
