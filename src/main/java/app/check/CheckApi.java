/*
 * Declares the Retrofit calls behind the check and test report requests in this package; each
 * request class creates one of these calls and enqueues it with its own callback. All five POST to
 * "./", which resolves against the Retrofit base URL, so the body, for example the service string
 * some requests set, picks the operation.
 */
package app.check;

import java.util.Map;

import mhos.net.req.check.CheckCheckDetailReq;
import mhos.net.req.check.CheckDetailReq;
import mhos.net.req.check.CheckReportReq;
import mhos.net.req.check.TestReportReq;
import mhos.net.res.check.CheckDetailResult;
import mhos.net.res.check.CheckReportResult;
import mhos.net.res.check.TestReportResult;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 功能描述：检测接口
 */
 public interface CheckApi {
    
    /**
     * Takes a bare MBaseReq whose service field alone names the operation, and yields the raw
     * MBaseResult rather than a typed wrapper.
     */
    @POST("./")
    Call<MBaseResult> postService( @HeaderMap() Map<String, String> headerMap, @Body MBaseReq req );
    
    @POST("./")
    Call<MBaseResult> getCheckDetail( @HeaderMap() Map<String, String> headerMap, @Body CheckCheckDetailReq req );
    
    @POST("./")
    Call<MBaseResultObject<CheckDetailResult>> getAssayDetail(@HeaderMap() Map<String, String> headerMap, @Body CheckDetailReq req );
    
    @POST("./")
    Call<MBaseResultObject<CheckReportResult>> getCheckReport(@HeaderMap() Map<String, String> headerMap, @Body CheckReportReq req );
    
    @POST("./")
    Call<MBaseResultObject<TestReportResult>> getTestReport(@HeaderMap() Map<String, String> headerMap, @Body TestReportReq req );
}
