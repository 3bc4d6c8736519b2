/*
 * Retrofit interface for the home screen: both calls post their request body with the given
 * headers to the base URL itself. Each reply comes back wrapped in MBaseResultObject, one carrying
 * IndexDataVO and the other SysAdSetting.
 */
package app.home.request;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.home.HomeAdReq;
import mroom.net.req.home.HomeReq;
import mroom.net.res.account.IndexDataVO;
import information.net.res.SysAdSetting;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("./")
    Call<MBaseResultObject<IndexDataVO>> fetchIndexData(@HeaderMap Map<String,String> headers, @Body HomeReq fun);

    @POST("./")
    Call<MBaseResultObject<SysAdSetting>> fetchAdSetting(@HeaderMap Map<String,String> headers, @Body HomeAdReq req);
}
