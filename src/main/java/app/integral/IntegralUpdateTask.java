/*
 * Holds the points-update request and decides when to show the points page. confirmToken opens the
 * page only when the token is non-empty, equals the token given to setPendingToken, and points is
 * above 0. Both the response callback and outside callers reach confirmToken. Whichever of the two
 * arrives second, the token confirmation or the points result, is the one that opens the page.
 */
package app.integral;

import android.text.TextUtils;

import app.net.base.BaseTask;
import app.util.IntentUtil;

import modulebase.net.req.integral.MBaseIntegralUpdateReq;
import modulebase.ui.activity.AppApplication;

import retrofit2.Retrofit;

public class IntegralUpdateTask extends BaseTask {

    MBaseIntegralUpdateReq request;
    String confirmedToken;
    private String pendingToken;
    int points; // 积分
    private AppApplication activity;

    public IntegralUpdateTask(AppApplication activity) {
        // The task is built with a null event listener, so the result is handled inside the
        // callback.
        super(null);
        this.activity = activity;
    }

    /**
     * 确认令牌，令牌有效且有积分时才显示积分页面
     */
    public void confirmToken(String token){
        // 令牌为空，不成功
        if(TextUtils.isEmpty(token)){
            return;
        }
        // 令牌不等于当前令牌，不成功
        if(!token.equals(pendingToken)){
            return;
        }
        // 令牌有效
        confirmedToken=token;
        // 没有积分，则不成功
        if(points<=0)return;
        // Points go to the activity looked up by name, as a string; for example, 15 points are
        // passed as "15".
        IntentUtil.startActivity(activity.getActivityClass("MMineIntegralUpdtateActivity"),String.valueOf(points));
        points = 0; // 清零积分
    }

    /**
     * 当前积分令牌
     */
    public void setPendingToken(String token){
        pendingToken =token;
    }

    @Override
    protected void initRequest() {
        request = new MBaseIntegralUpdateReq();
        setRequest(request);
    }

    public void reset() {
        // After reset, confirmToken fails until setPendingToken is given a non-empty token again.
        confirmedToken="";
        pendingToken="";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(IntegralUpdateApi.class)
                .updateIntegral(getHeaders(), request)
                .enqueue(new IntegralUpdateCallback(this, this, request));
    }
}
