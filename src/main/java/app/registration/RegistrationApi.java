/*
 * Retrofit interface with one POST to "./", the base URL itself, sending a header map and an
 * MBaseReq body and expecting an MBaseResultObject of RegistrationDataRes.
 */
package app.registration;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import mroom.net.res.registered.RegistrationDataRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RegistrationApi {

    @POST("./")
    Call<MBaseResultObject<RegistrationDataRes>> postRegistrationData(@HeaderMap Map<String ,String> head,@Body MBaseReq req);
}
