/*
 * Retrofit contract that posts form-encoded fields and headers, both given as string maps, to the
 * base URL itself ("./") and returns a call for a GuidanceResponseBean.
 */
package app.guidance;

import java.util.Map;

import dranodor.net.res.guidance.GuidanceResponseBean;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GuidanceService {
    @FormUrlEncoded
    @POST("./")
    Call<GuidanceResponseBean> fetchGuidance(
            @HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> fieldMap);

}
