/*
 * Sends the account cancellation call. initRequest creates or reuses an MAccontCancelReq and sets
 * its service string, and setLoginUserId then fills in the user. sendRequest derives
 * cancelAccountPwd from the request fields and today's date, then enqueues the call with
 * CancelAccountCallback. The setter has to run after initRequest.
 */
package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.MAccontCancelReq;
import maccount.net.res.user.CancelAccountTipsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;
import app.util.AppHelper;
import app.util.FileNameEncoder;

/**
 * 功    能： 账户注销
 */
public class CancelAccountRequest extends BaseTask {
    public CancelAccountRequest(EventListener listener) {
        super(listener);
    }

    /**
     * Kept across sends, because initRequest only creates it when it is null. A reused task
     * therefore keeps the user id it already has.
     */
    private MAccontCancelReq request;

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MAccontCancelReq();
        }
        request.service = "smarthos.user.pat.account.cancel";
        setRequest(request);

    }
    /**
     * Call only after initRequest(), which creates request. Before that this throws
     * NullPointerException.
     */
    public void setLoginUserId(String loginUserId) {
        request.loginUserId = loginUserId;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        String random = request.random;
        String currentTime = AppHelper.getTodayDate();
        // Characters 0 to 3 are taken as the year and 5 to 6 as the month. getTodayDate must
        // therefore return a year-first date with one separator, such as yyyy-MM-dd.
        String str_Year = currentTime.substring(0, 4);//年
        String str_Month = currentTime.substring(5, 7);//月
        // Joins the parts as month + random + year. With month MM and year YYYY this gives MM +
        // random + YYYY. Changing this order changes the encoded value.
        String strEod = str_Month + random + str_Year;
        // Joins spid, loginUserId, token, source and strEod with fixed separators. String
        // concatenation turns any null field into the text "null". The whole string is upper-cased
        // before it is encoded.
        String sign = request.spid + ":" + request.loginUserId + "-@" + request.token + "&" + request.source + "%" + strEod;
        // 由签名串生成注销校验值
        String mac = FileNameEncoder.encode(sign.toUpperCase());
        // Computed in send(), so it uses the current date and the fields set after initRequest().
        request.cancelAccountPwd =mac;
        Call<MBaseResultObject<CancelAccountTipsRes>> call = service.cancelAccount(headMap, request);
        call.enqueue(new CancelAccountCallback(this, this, call, request));

    }

}
