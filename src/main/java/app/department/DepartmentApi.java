/*
 * Declares the Retrofit endpoints that the department loaders call. They return illness names for
 * a standard department, a hospital department list, and popular departments. Each call posts a
 * request body with a caller-supplied header map and gets the reply wrapped in MBaseResultObject.
 */
package app.department;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.department.GetIllnessReq;
import dranodor.net.req.department.HospitalDeptReq;
import dranodor.net.req.department.HotDeptReq;
import dranodor.net.req.department.IllnessName;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.HotStdDept;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * All three methods post to the same relative path "./" of the Retrofit base URL. The loaders tell
 * the operations apart by the service field they put in the body.
 */
public interface DepartmentApi {
    
    //疾病名称
    @POST("./")
    Call<MBaseResultObject<IllnessName>> fetchIllness(@HeaderMap Map<String, String> headerMap,
                                                      @Body GetIllnessReq req);

    //科室列表
    @POST("./")
    Call<MBaseResultObject<DeptRes>> fetchHospitalDepts(@HeaderMap Map<String, String> headerMap,
                                                        @Body HospitalDeptReq req);


    //热门科室
    @POST("./")
    Call<MBaseResultObject<HotStdDept>> fetchHotDepts(@HeaderMap Map<String, String> headerMap,
                                                      @Body HotDeptReq req);
}
