/*
 * Declares the Retrofit endpoints for organization data: a hospital's doctors, the hospital list,
 * and one hospital's details. All three POST to "./", so the service field in the MBaseReq body
 * decides which operation the server runs.
 */
package app.organization;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.organiztion.SysHosRes;
import lorletor.net.res.organiztion.UserDocVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrganizationApi {
    @POST("./")
    Call<MBaseResultObject<UserDocVO>> listUserDocs(@HeaderMap Map<String, String> headerParamMap, @Body MBaseReq request);

    @POST("./")
    Call<MBaseResultObject<SysHosRes>> listHospitals(@HeaderMap Map<String, String> headerParamMap, @Body MBaseReq request);

    /**
     * Shares SysHosRes with listHospitals; HospitalInfoCallback reads obj from it while
     * HospitalListCallback reads list.
     */
    @POST("./")
    Call<MBaseResultObject<SysHosRes>> getHospitalInfo(@HeaderMap Map<String, String> headerParamMap, @Body MBaseReq request);
}
