/*
 * Declares two POST calls against the base URL's own path, each with caller headers and a request
 * body. One fetches the hospital overview as a HosInfoRes result; the other fetches the
 * SysAdSetting list used by InformationHomeLoader.
 */
package pritatec;

import java.util.Map;

import mhos.net.req.index.HosInfoReq;
import mhos.net.req.index.InformationHomeReq;
import mhos.net.res.index.HosInfoRes;
import mhos.net.res.index.SysAdSetting;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PritaTecApi {
    @POST("./")
    Call<MBaseResultObject<HosInfoRes>> queryHosInfo(@HeaderMap Map<String, String> headers, @Body HosInfoReq req);//医院概况

    @POST("./")
    Call<MBaseResultObject<SysAdSetting>> querySysAdSetting(@HeaderMap Map<String, String> headers, @Body InformationHomeReq req);//医院资讯-检索信息列表
}
