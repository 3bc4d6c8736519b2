/*
 * Builds and sends the patient captcha requests through CaptchaApi.fetchCaptcha, and
 * CaptchaCallback maps the replies to 600, 601 or 602. One CodeRestReq is kept and reused:
 * initRequest creates it only when absent, the requestCaptcha methods fill it through applyParams,
 * and checkCaptcha points the same object at the check service. Values set for one purpose stay on
 * the request for the next unless overwritten; for example, cid and captcha remain after a check.
 */
package app.code.net;

import modulebase.net.req.code.CodeRestReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

/**
 * 获取验证码
 */
public class CaptchaPresenter extends BaseTask {

    /**
     * Public and shared across calls. It stays null until initRequest or checkCaptcha creates it,
     * and applyParams dereferences it, so one of those must run first.
     */
    public CodeRestReq request;

    //按类型设置请求参数
    private void applyParams(String mobile, boolean isTokenNull, String type, String commpatId ,String commpatIdcard) {

        request.isTokenNull = isTokenNull;
        request.mobile = mobile;
        request.commpatId = commpatId;
        request.commpatIdcard = commpatIdcard;
        request.sendType = new CodeRestReq().sendType;
        //1、注册
        if (type.equals("1")) {
            request.service = "smarthos.captcha.pat.register";
        }
        //1、语音验证码、图形验证码
        if (type.equals("11")) {
            request.service = "smarthos.captcha.pat.graphical.code.check";
            request.sendType = "VOICE";
        }
        //1、语音验证码、图形验证码-登录发送
        if (type.equals("111")) {
            request.service = "smarthos.captcha.pat.login";
            request.sendType = "VOICE";
        }
        //2、重置密码
        if (type.equals("2")) {
            request.service = "nethos.system.captcha.pat.password.reset";
        }
        //3、短信登录
        if (type.equals("3")) {
            request.service = "smarthos.captcha.pat.login";
        }
        //4、重置密码
        if (type.equals("4")) {
            request.service = "smarthos.captcha.pat.password.reset";
        }
        //5、修改手机号
        if (type.equals("5")) {
            request.service = "smarthos.captcha.pat.mobile.modify";
        }
        //6、修改手机号
        if (type.equals("6")) {
            request.service = "smarthos.captcha.pat.mobile.modify";
        }
        //7、添加就诊人
        if (type.equals("7")) {
            request.service = "smarthos.captcha.commpat.add";
        }
        //8、修改就诊人手机号
        if (type.equals("8")) {
            request.service = "smarthos.captcha.commpat.mobile.modify";
        }
    }

    public CaptchaPresenter(EventListener listener) {
        super(listener);
    }

    /**
     * 设置获取验证码的参数
     *
     * @param type 1 = 注册;4=重置密码;3=短信登录;
     */
    public void requestCaptcha(String moblie, String type) {
        // Passes a null commpatId and an empty commpatIdcard, which overwrites any patient fields
        // left by an earlier full request.
        applyParams(moblie, false, type, null ,"");
    }

    @Override
    protected void initRequest() {
        // An existing request is kept, so parameters set before this runs are not lost.
        if (request == null) {
            request = new CodeRestReq();
        }
        setRequest(request);
    }

    /**
     * 设置获取验证码的参数
     *
     * @param type 1 = 注册;4=重置密码;3=短信登录;
     */
    public void requestCaptchaWithToken(String moblie, boolean isTokenNull, String type) {
        applyParams(moblie, isTokenNull, type, null ,"");
    }

    /**
     * 设置获取验证码的参数
     * @param moblie 电话
     * @param isTokenNull token是否为空
     * @param type 1 = 注册;4=重置密码;3=短信登录;
     * @param commpatId  就诊人id
     * @param commpatIdcard  就诊人身份证号
     * */
    public void requestCaptchaFull(String moblie, boolean isTokenNull, String type, String commpatId ,String commpatIdcard) {
        applyParams(moblie, isTokenNull, type, commpatId ,commpatIdcard);
    }

    /**
     * 设置获取验证码的参数
     *
     * @param mobile   电话
     * @param isTokenNull token是否为空
     * @param type 1 = 注册;4=重置密码;3=短信登录;
     * @param commpatId  就诊人id
     * */
    public void requestCaptchaWithCommpat(String mobile, boolean isTokenNull, String type, String commpatId) {
        applyParams(mobile, isTokenNull, type, commpatId ,"");
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call call = retrofit.create(CaptchaApi.class).fetchCaptcha(getHeaders(), request);
        // The tag argument is passed into the callback's url parameter.
        call.enqueue(new CaptchaCallback(this, this, call, request, tag));
    }

    /**
     * 校验验证码
     */
    public void checkCaptcha(String regCode,String cid) {
        // Only the check fields are set here. mobile is cleared and service switched, but
        // commpatId, commpatIdcard and sendType keep whatever an earlier captcha request left.
        if (request == null) {
            request = new CodeRestReq();
        }
        request.mobile =null;
        request.service = "smarthos.captcha.check";
        request.isTokenNull = false;
        request.cid = cid;
        request.captcha = regCode;
    }

}
