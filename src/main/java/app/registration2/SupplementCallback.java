/*
 * Parses the registration details response for RegistrationDetails by returning the body's obj
 * field. It reports errors with fixed codes.
 */
package app.registration2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

class SupplementCallback extends BaseCallback<MBaseResultObject<RegistrationDataRes>> {

  final RegistrationDetails owner;

  SupplementCallback(RegistrationDetails detail, CallHandle handle, Object request) {
    super(handle, request);
    this.owner = detail;
  }

  @Override
  public Object parseResponse(Response<MBaseResultObject<RegistrationDataRes>> response) {
    return response.body().obj;
  }

  @Override
  public int errorCode(int code) {
    // The incoming code is ignored: the base class always receives 1, and 1 is returned.
    super.errorCode(1);
    return 1;
  }

  @Override
  public int onError(int code, String msg) {
    // onError likewise forwards the message with code 2 in place of the given code and returns 2.
    super.onError(2, msg);
    return 2;
  }
}
