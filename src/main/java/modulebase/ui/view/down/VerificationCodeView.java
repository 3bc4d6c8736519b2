/*
 * Requests and checks verification codes, including voice ones, through a CaptchaPresenter, and
 * reports results through codeListener and toasts. Every send helper goes through dispatchCode,
 * which picks the presenter request by type and starts timing for most send types; type 0 checks a
 * code against the current cid instead. CaptchaCallback handles the results: a successful send
 * keeps the returned CaptchaVo and persists its cid in PrefsStore, and a passed check clears the
 * persisted cid.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.core.EventListener;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.library.base.view.code.CodeRequest;

import modulebase.net.res.code.CaptchaVo;

import app.code.net.CaptchaPresenter;

//验证码 请求获得
public class VerificationCodeView extends CodeRequest {
    /**
     * Created on the first dispatchCode and reused for every later request, always reporting to
     * callback.
     */
    private CaptchaPresenter codeSender;
    private CaptchaCallback callback = new CaptchaCallback();
    /**
     * Holds the cid of the last code sent; null until a send succeeds or a cid is read or set.
     */
    private CaptchaVo captcha;
    private String compatId;
    /**
     * Only read by type 7, which passes it to requestCaptchaFull; set it, or use
     * sendCodeOfTypeWithChannel, before that call.
     */
    public String channel;


    public VerificationCodeView(Context context) {
        super(context);
    }


    public void resetCaptcha() {
        startTiming();
    }

    /**
     * Lazily builds captcha from the cid persisted under keyCodeCid, for example after the view is
     * recreated, and from then on returns the in-memory value without reading the store again.
     */
    public String getCodeCid() {
        if (captcha == null) {
            captcha = new CaptchaVo();
            String cid = PrefsStore.getPref(PrefsStore.keyCodeCid);
            captcha.cid = cid;
        }

        return captcha.cid;
    }

    public void setCodeCid(String cid) {
        if (captcha == null) {
            captcha = new CaptchaVo();
        }
        captcha.cid = cid;
    }

    public void setCommpatId(String commpatId) {
        this.compatId = commpatId;
    }

    public void sendCode(String phone, int state) {
        dispatchCode(phone, "", state);
    }

    /**
     * Blanks only the in-memory cid; the value persisted under keyCodeCid is left as it is.
     */
    public void clearCodeCid() {
        if (captcha == null) {
            return;
        }
        captcha.cid = "";
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 发送验证码
     */
    public void sendCodeOfType(String phone, int state) {
        dispatchCode(phone, "", state);
    }

    public void sendCodeOfTypeWithChannel(String phone, int state, String channel) {
        this.channel = channel;
        dispatchCode(phone, "", state);
    }

    /**
     * Passes its argument as the code and uses type 0, so it runs a check rather than a send.
     */
    public void sendCodeToPhone(String phone) {
        dispatchCode("", phone, 0);
    }

    /**
     * 发送或校验验证码
     *
     * @param phone
     * @param code   输入的验证码
     * @param type   0为校验，其余为发送；11为语音验证码
     */
    public void dispatchCode(String phone, String code, int type) {
        if (codeSender == null) {
            codeSender = new CaptchaPresenter(callback);
        }

        // The string given to execute comes back as the callback tag: types 3 to 8 all use "1", so
        // their success is handled like a type 1 send, and a check uses "2".
        switch (type) {
            case 0:
                codeSender.checkCaptcha(code, getCodeCid());
                codeSender.execute("2");
                return;
            case 1:
                codeSender.requestCaptcha(phone, "1");
                codeSender.execute("1");
                break;
            case 11://语音验证码
                codeSender.requestCaptcha(phone, "11");
                codeSender.execute("11");
                return;
            case 111:
                codeSender.requestCaptcha(phone, "111");
                codeSender.execute("111");
                return;
            case 3:
                codeSender.requestCaptcha(phone, "3");
                codeSender.execute("1");
                break;
            case 4:
                codeSender.requestCaptcha(phone, "4");
                codeSender.execute("1");
                break;
            case 5:
                codeSender.requestCaptchaWithToken(phone, true, "5");
                codeSender.execute("1");
                break;
            case 6:
                codeSender.requestCaptchaWithToken(phone, true, "6");
                codeSender.execute("1");
                break;
            case 7:
                codeSender.requestCaptchaFull(phone, true, "7", "", channel);
                codeSender.execute("1");
                break;
            case 8:
                codeSender.requestCaptchaWithCommpat(phone, true, "8",compatId);
                codeSender.execute("1");
                break;
            default:
                break;
        }
        // Reached only by the types that break, including unknown types through default; types 0,
        // 11 and 111 return before it.
        startTiming();
    }

    class CaptchaCallback implements EventListener {

        @Override
        public void onEvent(int what, Object obj, String error, String tag) {
            String str;
            switch (what) {
                // On 600, tags "1", "11" and "111" replace captcha and persist its cid for a later check.
                // Tag "2" clears the persisted cid after a passed check. Any other tag becomes the
                // toast text.
                case 600: {
                    if ("1".equals(tag) || "111".equals(tag)) {
                        captcha = (CaptchaVo) obj;
                        PrefsStore.putPref(PrefsStore.keyCodeCid, captcha.cid);
                        str = "验证码已发送";
                    } else if ("11".equals(tag)) {
                        captcha = (CaptchaVo) obj;
                        PrefsStore.putPref(PrefsStore.keyCodeCid, captcha.cid);
                        str = "请耐心等待语音拨号";
                    } else if ("2".equals(tag)) {
                        PrefsStore.putPref(PrefsStore.keyCodeCid, "");
                        codeListener.onVerifyResult(true, tag);
                        str = "";
                    } else {
                        str = tag;
                    }

                }
                break;
                case 601:
                case 602: {
                    // Tag "2" is a failed check, which reports false without touching timing; any
                    // other tag is a failed send, which reports what, stops timing and shows a
                    // failure toast.
                    if ("2".equals(tag)) {
                        codeListener.onVerifyResult(false, "");
                        str = "";
                    } else {
                        codeListener.onSendFailed(what);
                        stopTiming();
                        str = "验证码获取失败";
                    }

                }
                break;
                default:
                    str = tag;
                    break;
            }

            // A non-empty error replaces the chosen text, and no toast is shown when the result is
            // empty; for example, 600 with tag "2" and no error shows nothing.
            if (!TextUtils.isEmpty(error)) {
                str = error;
            }
            if (!TextUtils.isEmpty(str)) {
                ToastUtil.showToast(str);
            }
        }

        @Override
        public void onProgress(int what, String taskId, String info, long current, long total) {

        }
    }
}
