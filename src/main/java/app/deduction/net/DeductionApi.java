/*
 * Retrofit interface for the deduction call. It POSTs to the base URL itself with the caller's
 * headers and a DeductionReq body and gets back a DeductionRes wrapped in MBaseResultObject.
 */
package app.deduction.net;

import java.util.Map;

import modulebase.net.req.deduction.DeductionReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.deduction.DeductionRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DeductionApi {
    /**
     * 抵扣
     */
    @POST("./")
    Call<MBaseResultObject<DeductionRes>> fetchDeduction(@HeaderMap Map<String, String> header, @Body DeductionReq req);

}
