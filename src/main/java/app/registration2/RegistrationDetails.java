/*
 * Fetches the details of one registration. initRequest creates the request and registers it with
 * the base task, and setId fills in the id. sendRequest then builds the Retrofit service and
 * enqueues the call with a SupplementCallback, which yields the body's obj as the result.
 */
package app.registration2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.registered.RegistrationDetailsReq;
import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class RegistrationDetails extends BaseTask {

  private RegistrationDetailsReq request;

  public RegistrationDetails(EventListener listener) {
    super(listener);
  }

  /**
   * The request is assigned only in initRequest, so this must run after initRequest.
   */
  public void setId(String id) {
    request.id= id;
  }

  @Override
  protected void initRequest() {
    request = new RegistrationDetailsReq();
    setRequest(request);
  }

  @Override
  protected void sendRequest(Retrofit retrofit, String tag) {
    generateParams(retrofit);
  }

  private void generateParams(Retrofit retrofit) {
    RegistrationApi serviceAPi = retrofit.create(RegistrationApi.class);
    Call<MBaseResultObject<RegistrationDataRes>> call =
        serviceAPi.getRegistrationDetails(getHeaders(), request);
    // The task itself serves as the CallHandle, and the same request object goes along with the
    // callback.
    call.enqueue(new SupplementCallback(this, this, request));
  }

}
