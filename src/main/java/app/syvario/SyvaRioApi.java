/*
 * Retrofit service with two POSTs to the same relative path "./": syvaRioReady returns a wrapped
 * SyvaRioReadyRes and syvaRio returns a PayRes.
 */
package app.syvario;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.pay.SyvaRioReadyReq;
import mroom.net.req.pay.SyvaRioReq;
import mroom.net.res.pay.PayRes;
import mroom.net.res.pay.SyvaRioReadyRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SyvaRioApi {

    /**
     * Used by SyvaRioReadyTask, whose callback returns only the obj field of the wrapper.
     */
    @POST("./")
    Call<MBaseResultObject<SyvaRioReadyRes>> syvaRioReady(@HeaderMap Map<String, String> headers,
                                                              @Body SyvaRioReadyReq req);

    /**
     * Answers with a raw PayRes, unlike syvaRioReady's wrapped result.
     */
    @POST("./")
    Call<PayRes> syvaRio(@HeaderMap Map<String, String> params, @Body SyvaRioReq req);

}
