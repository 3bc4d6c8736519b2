/*
 * Receives the response to the record query that RegistrationRecord enqueues. It passes the list
 * field of the response body on as the parsed result and leaves the rest of the handling to
 * BaseCallback.
 */
package app.registration2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.HisOrder;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

class DetailsCallback extends BaseCallback<MBaseResultObject<HisOrder>> {

  final RegistrationRecord owner;

  DetailsCallback(RegistrationRecord record, CallHandle handle, Object request) {
    super(handle, request);
    this.owner = record;
  }

  @Override
  public Object parseResponse(Response<MBaseResultObject<HisOrder>> response) {
    return response.body().list;
  }

}
