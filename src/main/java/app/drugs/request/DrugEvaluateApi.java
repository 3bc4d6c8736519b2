/*
 * Retrofit interface for the evaluation save call: it posts a DrugEvaluateReq with the given
 * headers to the base URL itself and reads a bare DrugEvaluateRes, not the MBaseResultObject
 * wrapper that HomeApi uses.
 */
package app.drugs.request;

import java.util.Map;

import mroom.net.req.prescription.DrugEvaluateReq;
import mroom.net.res.internet_drug.DrugEvaluateRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DrugEvaluateApi {
    @POST("./")
    Call<DrugEvaluateRes> fetchDrugEvaluate(@HeaderMap Map<String,String> headers, @Body
                                                    DrugEvaluateReq req);
}
