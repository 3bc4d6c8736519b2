/*
 * Declares the Retrofit calls for news details, news lists and module lists. All three POST to the
 * same relative path "./", each with a header map and a JSON body. Each result arrives wrapped in
 * MBaseResultObject.
 */
package information.news.net;

import information.net.req.InformationDetailsReq;
import information.net.req.InformationReq;
import information.net.res.InformationIntroRes;
import information.net.res.InformationPlateRes;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 健康资讯
 */
public interface NewsApi {

    /**
     * The path is identical for all calls, so the request body alone tells them apart;
     * PlateRequest sets its service name there.
     */
    @POST("./")
    Call<MBaseResultObject<InformationIntroRes>> fetchDetails(@HeaderMap Map<String, String> headerMap, @Body InformationDetailsReq req);

    @POST("./")
    Call<MBaseResultObject<InformationIntroRes>> fetchNewsList(@HeaderMap Map<String, String> headerMap, @Body InformationReq req);

    @POST("./")
    Call<MBaseResultObject<InformationPlateRes>> fetchPlateList(@HeaderMap Map<String, String> headerMap, @Body MBaseReq req);

}
