/*
 * A Retrofit interface with one call, which posts the default-flag request with the caller's
 * header map.
 */
package app.evviria;

import java.util.Map;

import modulebase.net.req.updateSelfRecod.MAccountPatUpdateIsDefaultReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.updateSelfRecod.UpdateSelfRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface EvviRiaService {
    //更新病历状态
    @POST("./")
    Call<MBaseResultObject<UpdateSelfRes>> updateDefault(@HeaderMap Map<String, String> headerMap, @Body MAccountPatUpdateIsDefaultReq requestObject);

}
