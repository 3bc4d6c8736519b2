/*
 * Retrofit interface for the tips calls. Both calls post a JSON body with the caller's headers to
 * the base URL itself, and they differ only in request and reply types.
 */
package app.tips;

import java.util.Map;

import modulebase.net.req.tips.CardBindReq;
import modulebase.net.req.tips.PayZeroReq;
import modulebase.net.res.tips.BindRes;
import modulebase.net.res.tips.TipsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 提示信息--service
 */
public interface TipsService {
    //绑定就诊卡
    @POST("./")
    Call<BindRes> bindCard(@HeaderMap Map<String, String> headerMap, @Body CardBindReq cardBindReq);

    /**
     * Shared by the consent, news, zero-payment and reminder presenters, each of which puts its
     * own service name in the PayZeroReq body.
     */
    @POST("./")
    Call<TipsRes> payZero(@HeaderMap Map<String, String> headerMap, @Body PayZeroReq cardBindReq);
}
