/*
 * Declares the payment call. Its URL is given in full by the caller through @Url, not by the
 * annotation.
 */
package app.pay;

import java.util.Map;

import dranodor.net.req.pay.PayMedicalReq;
import dranodor.net.res.pay.MedicalPayRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayApi {

    @POST
    Call<MedicalPayRes> payMedical(@Url String url, @HeaderMap Map<String, String> headers, @Body PayMedicalReq baseRes);

}
