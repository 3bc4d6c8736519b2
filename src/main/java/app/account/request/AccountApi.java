/*
 * Declares the Retrofit service that every request task in this package creates with
 * retrofit.create and calls from sendRequest. Each method posts its body to the same relative path
 * "./" with headers the task passes in, so the body decides which operation runs, for example
 * through the service string a task sets in initRequest. The calls come back unexecuted. Each task
 * enqueues its call with a matching callback, which turns the reply into a result for the task's
 * listener.
 */
package app.account.request;

import java.util.Map;

import maccount.net.req.account.MAccontCancelReq;
import maccount.net.req.account.MAccontLoginBeanReq;
import maccount.net.req.account.MAccountPatEditIdCardReq;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.req.account.PhoneBindingReq;
import maccount.net.req.account.UpdatePasswordReq;
import maccount.net.req.account.UserInfoGetReq;
import maccount.net.req.account.UserOutLoginReq;
import maccount.net.res.user.CancelAccountTipsRes;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AccountApi {

    // 验证码登录或密码登录
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> loginPat(@HeaderMap Map<String, String> headers, @Body MAccontLoginBeanReq req);

    // 注册
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> registerPat(@HeaderMap Map<String, String> headers, @Body MAccountRegisterReq req);

    // 手机号码换绑
    @POST("./")
    Call<MBaseResult> bindPhone(@HeaderMap Map<String, String> headers, @Body PhoneBindingReq req);

    // 更新密码
    @POST("./")
    Call<MBaseResultObject<String>> updatePassword(@HeaderMap Map<String, String> headers, @Body UpdatePasswordReq req);

    //获取用户资料
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> getUserInfo(@HeaderMap Map<String, String> headers, @Body UserInfoGetReq req);

    /**
     * Used by LogoutRequest. The reply is a plain MBaseResult with no typed payload, so
     * LogoutCallback passes the whole Response on as the result.
     */
    @POST("./")
    Call<MBaseResult> logout(@HeaderMap Map<String, String> headers, @Body UserOutLoginReq req);

    // 修改身份证
    @POST("./")
    Call<MBaseResultObject<UserPatDTO>> editIdCard(@HeaderMap Map<String, String> headers, @Body MAccountPatEditIdCardReq req);

    // 注销提示信息及注销申请
    @POST("./")
    Call<MBaseResultObject<CancelAccountTipsRes>> cancelAccount(@HeaderMap Map<String, String> headers, @Body MAccontCancelReq req);

}
