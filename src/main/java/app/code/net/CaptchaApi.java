package app.code.net;

import java.util.Map;

import modulebase.net.req.code.CodeRestReq;
import modulebase.net.req.code.SysAgreementReq;
import modulebase.net.req.code.SysCommentReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.code.CaptchaVo;
import modulebase.net.res.code.SysNews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 获取验证码接口
 */
public interface CaptchaApi {
    /**
     * 获取验证码
     */
    @POST("./")
    Call<MBaseResultObject<CaptchaVo>> fetchCaptcha(@HeaderMap Map<String, String> header, @Body CodeRestReq req);

    /**
     * 获取协议
     */
    @POST("./")
    Call<MBaseResultObject<SysNews>> fetchAgreement(@HeaderMap Map<String, String> header, @Body SysAgreementReq req);

    /**
     * 获取文本
     */
    @POST("./")
    Call<MBaseResultObject<String>> fetchComment(@HeaderMap Map<String, String> header, @Body SysCommentReq req);
}
