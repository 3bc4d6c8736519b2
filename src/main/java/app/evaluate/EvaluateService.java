/*
 * Retrofit contract for the evaluation call: it posts an EvaluateReq as the body, with
 * caller-supplied headers, to the base URL itself ("./") and returns a call for the wrapped
 * EvaluateRes result.
 */
package app.evaluate;

import java.util.Map;

import dranodor.net.req.evaluate.EvaluateReq;
import dranodor.net.res.evaluate.EvaluateRes;
import dranodor.net.res.evaluate.EvaluateResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface EvaluateService {
    @POST("./")
    Call<EvaluateResultObject<EvaluateRes>> evaluate(@HeaderMap Map<String, String> headers, @Body EvaluateReq req);
}
