/*
 * Declares the Retrofit endpoint that posts a patient-update body with caller-supplied headers and
 * returns a result wrapping the updated patient.
 */
package app.patient.update;

import java.util.Map;

import mmine.net.req.user.MAccountPatUpdateReq;
import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatUpdateApi {
    /**
     * The path "./" resolves against the Retrofit base URL, so the request goes to that base
     * location.
     */
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> updatePatInfo(@HeaderMap Map<String, String> header, @Body MAccountPatUpdateReq req);
}
