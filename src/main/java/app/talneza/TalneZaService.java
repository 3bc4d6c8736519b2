/*
 * Retrofit contract for the two health calls used by HealthManagementTask and HealthPatTask. Each
 * posts its own request type with caller headers to the base URL itself ("./") and expects its own
 * response type.
 */
package app.talneza;

import java.util.Map;

import dranodor.net.req.health_control.GetHealthManagementPlanReq;
import dranodor.net.req.health_control.GetHealthPatReq;
import dranodor.net.res.health_control.GetHealthPatVipRes;
import dranodor.net.res.health_control.GetManagementPlanRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface TalneZaService {
    @POST("./")
    Call<GetManagementPlanRes> getManagementPlan(@HeaderMap Map<String, String> headerMap, @Body GetHealthManagementPlanReq req);

    @POST("./")
    Call<GetHealthPatVipRes> getHealthPat(@HeaderMap Map<String, String> headerMap, @Body GetHealthPatReq req);
}
