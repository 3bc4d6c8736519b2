/*
 * Sends supplementary case information for a registration: a description, several histories,
 * allergy notes and a list of attachment ids. initRequest creates the request with the supplement
 * service name, and setRegistrationInfo fills the fields. setModifyService can switch the same
 * request to the modify service before it is sent. sendRequest posts it through
 * getRegistrationData with a RegistrationDataCallback.
 */
package app.registration2;

import java.util.List;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationDataReq;
import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class RegistrationSupplement extends BaseTask {

  private RegistrationDataReq request;

  public RegistrationSupplement(EventListener listener) {
    super(listener);
  }

  /**
   * Switches the request to the modify service. The request exists only after initRequest has
   * run, and initRequest sets the supplement service, so this call must come after it.
   */
  public void setModifyService() {
    request.service = "smarthos.online.outpatient.modify";
  }

  /**
   * Each call replaces all seven fields, and a null argument is stored as null.
   */
  public void setRegistrationInfo(String id,String caseDesc, String nowHistory, String pastHistory,
                                  String family, String allergy, List<String> urls) {
    request.id = id;
    request.diseaseDescription = caseDesc;
    request.presentingComplaint = nowHistory;
    request.pastHistory = pastHistory;
    request.familyHistory = family;
    request.allergyHistory = allergy;
    request.attaIdList = urls;

  }

  @Override
  protected void initRequest() {
    request = new RegistrationDataReq();
    // Each initRequest builds a fresh request, so nothing set earlier, including the modify
    // service, carries over.
    request.service = "smarthos.online.outpatient.supplement";
    setRequest(request);
  }

  @Override
  protected void sendRequest(Retrofit retrofit, String tag) {
    supplement(retrofit);
  }

  private void supplement(Retrofit retrofit) {
    RegistrationApi serviceAPi = retrofit.create(RegistrationApi.class);
    Call<MBaseResultObject<RegistrationDataRes>> call =
        serviceAPi.getRegistrationData(getHeaders(), request);
    call.enqueue(new RegistrationDataCallback(this, this, request));
  }

}
