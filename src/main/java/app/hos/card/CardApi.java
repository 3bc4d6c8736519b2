/*
 * Declares the card calls. Both post to the base URL with per-call headers and are told apart by
 * the body's service field: find returns a bare CardFindRes for any lookup request, and bind
 * returns the bound Hzxx wrapped in MBaseResultObject.
 */
package app.hos.card;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import modulebase.net.req.tips.CardBindReq;
import lorrizo.net.req.hos.CardFindReq;
import lorrizo.net.res.hos.CardFindRes;
import lorrizo.net.res.hos.Hzxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CardApi {
    /**
     * 查询就诊卡信息列表
     */
    @POST("./")
    Call<CardFindRes> find(@HeaderMap Map<String, String> headers,
                           @Body CardFindReq request);

    /**
     * 绑定就诊卡
     */
    @POST("./")
    Call<MBaseResultObject<Hzxx>> bind(@HeaderMap Map<String, String> headers,
                                       @Body CardBindReq request);

}
