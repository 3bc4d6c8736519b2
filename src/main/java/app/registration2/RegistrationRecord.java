/*
 * Queries the registration records of one patient. initRequest creates and registers the request,
 * and setPatientId fills it in. loadRecord sends it through the Retrofit service with a
 * DetailsCallback, which turns the response into its list field.
 */
package app.registration2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationRecordReq;
import mroom.net.res.registered.HisOrder;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class RegistrationRecord extends BaseTask {

  private RegistrationRecordReq request;

  public RegistrationRecord(EventListener listener) {
    super(listener);
  }

  /**
   * Also sets a fixed orgid on every record query. The request must already exist from
   * initRequest.
   */
  public void setPatientId(String id) {
    request.orgid = "1200000000";
    request.patientid = id;
  }

  @Override
  protected void initRequest() {
    request = new RegistrationRecordReq();
    setRequest(request);
  }

  @Override
  protected void sendRequest(Retrofit retrofit, String tag) {
    loadRecord(retrofit);
  }

  private void loadRecord(Retrofit retrofit) {
    RegistrationApi serviceAPi = retrofit.create(RegistrationApi.class);
    Call<MBaseResultObject<HisOrder>> call =
        serviceAPi.getRegistrationRecords(getHeaders(), request);
    // This task acts as the CallHandle for the callback, which also receives the request that was
    // sent.
    call.enqueue(new DetailsCallback(this, this, request));
  }
}
