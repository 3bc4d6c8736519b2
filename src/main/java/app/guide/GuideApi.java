/*
 * Retrofit declarations for the guide lookups: departments, body parts, symptoms and symptom
 * details. Each method posts its request object as the JSON body, with caller-supplied headers, to
 * "./", which is the base URL itself. All four therefore share one endpoint and differ only in
 * body and headers, and each reply comes wrapped in MBaseResultObject.
 */
package app.guide;

import java.util.Map;

import mhos.net.req.guide.DeptsReq;
import mhos.net.req.guide.PartReq;
import mhos.net.req.guide.SymptomReq;
import mhos.net.req.guide.SymptommapDetailsReq;
import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomDetailsRes;
import mhos.net.res.guide.SymptomRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GuideApi {

    @POST("./")
    Call<MBaseResultObject<SymptomDeptRes>> queryDepts(@HeaderMap Map<String, String> header, @Body DeptsReq req);

    @POST("./")
    Call<MBaseResultObject<PartsRes>> queryParts(@HeaderMap Map<String, String> header, @Body PartReq req);

    @POST("./")
    Call<MBaseResultObject<SymptomRes>> querySymptoms(@HeaderMap Map<String, String> header, @Body SymptomReq req);

    @POST("./")
    Call<MBaseResultObject<SymptomDetailsRes>> querySymptomDetails(@HeaderMap Map<String, String> header, @Body SymptommapDetailsReq req);
}
