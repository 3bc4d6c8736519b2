package band.data.request;

import java.util.Map;

import band.data.model.HandRingDataReq;
import band.data.response.HandRingDataRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit2 网络请求的单独封装类
 */
public interface DataApi {

    // 提交手环数据请求，Call<> 泛型是响应的实体
    @POST("./")
    Call<HandRingDataRes> postData(@HeaderMap() Map<String, String> header, @Body() HandRingDataReq loginReq);
}
