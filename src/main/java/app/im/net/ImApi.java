package app.im.net;

import java.util.Map;

import modulebase.net.req.im.GetImUserConfigReq;
import modulebase.net.req.im.ImMixVideoReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.im.GetImConfigRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * im
 */
public interface ImApi {


    /**
     * 获取imUserConfig
     */
    @POST("./")
    Call<MBaseResultObject<GetImConfigRes>> fetchImConfig(@HeaderMap Map<String, String> header, @Body GetImUserConfigReq getImUserConfigReq);

    /**
     * 上传混合推流id
     */
    @POST("./")
    Call<MBaseResultObject<Object>> pushImMixVideo(@HeaderMap Map<String, String> header, @Body ImMixVideoReq imMixVideoReq);

}
