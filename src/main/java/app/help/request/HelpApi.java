/*
 * Declares the Retrofit endpoints for help-center content and image captchas. Every method posts
 * to the same relative path "./" with caller-supplied headers and a request body. The body's
 * service field, set by each presenter, selects the server operation. Each reply wraps its payload
 * in MBaseResultObject, which the matching call class unwraps.
 */
package app.help.request;

import java.util.Map;

import maccount.net.req.help.CodeImageReq;
import maccount.net.req.help.HelpDetailsReq;
import maccount.net.req.help.HelpReq;
import maccount.net.req.help.VarifyCodeImageReq;
import maccount.net.res.help.CodeImageRes;
import dranodor.net.res.other.HelpDetailsRes;
import maccount.net.res.help.HelpRes;
import maccount.net.res.help.VarifyCodeImageRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HelpApi {

    //获取帮助中心列表表
    @POST("./")
    Call<MBaseResultObject<HelpRes>> getHelpList(@HeaderMap Map<String,String> header, @Body HelpReq body);

    //获取 服务详情=使用条款 或者 帮助详情
    @POST("./")
    Call<MBaseResultObject<HelpDetailsRes>> getHelpDetails(@HeaderMap Map<String,String> header, @Body HelpDetailsReq body);


    //获取图片验证码
    @POST("./")
    Call<MBaseResultObject<CodeImageRes>> getCodeImage(@HeaderMap Map<String,String> header, @Body CodeImageReq body);


    //判断图片验证码
    @POST("./")
    Call<MBaseResultObject<VarifyCodeImageRes>>  verifyCodeImage(@HeaderMap Map<String,String> header, @Body VarifyCodeImageReq body);


}
