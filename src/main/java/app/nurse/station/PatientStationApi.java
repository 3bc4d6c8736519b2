/*
 * Retrofit interface whose three calls each POST an AddRequirementReq with caller-supplied headers
 * to the relative path "./", which resolves to the base URL's own directory; they differ only in
 * the response type the reply is converted to.
 */
package app.nurse.station;

import java.util.Map;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetAllPatientListRes;
import dranodor.net.res.nurse2.GetInstitutionRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatientStationApi {

    /**
     * With one shared path, only the request body and headers, not the URL, distinguish these
     * calls at the server.
     */
    @POST("./")
    Call<GetTeamRequirementListRes> getTeamRequirementList(@HeaderMap Map<String, String> headerMap ,@Body AddRequirementReq body);

    @POST("./")
    Call<GetAllPatientListRes> getAllPatientList(@HeaderMap Map<String, String> headerMap ,@Body AddRequirementReq body);

    @POST("./")
    Call<GetInstitutionRes> getInstitution(@HeaderMap Map<String, String> headerMap ,@Body AddRequirementReq body);
}
