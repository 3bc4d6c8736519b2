/*
 * Retrofit service with two POST calls: one fetches app version data and one reports a usage
 * event. Each takes caller-supplied headers and a request body, and both post to the base URL
 * itself through the relative path "./".
 */
package app;

import java.util.Map;

import modulebase.net.req.app.AppStatisticsReq;
import modulebase.net.req.app.AppUpdateReq;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.app.AppRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AppApi {

    /**
     * 检测应用版本信息
     */
    @POST("./")
    Call<MBaseResultObject<AppRes>> checkUpdate(@HeaderMap Map<String, String> head, @Body AppUpdateReq param);

    /**
     * 统计应用访问
     */
    @POST("./")
    Call<MBaseResult> reportStatistics(@HeaderMap Map<String, String> head, @Body AppStatisticsReq param);
}
