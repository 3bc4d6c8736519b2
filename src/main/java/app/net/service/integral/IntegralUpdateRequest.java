package app.net.service.integral;

import java.util.Date;

import modulebase.net.req.integral.MBaseIntegralUpdateReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;

import app.core.EventListener;

public class IntegralUpdateRequest extends BaseTask {
    private MBaseIntegralUpdateReq request;

    public IntegralUpdateRequest(EventListener listener) {
        super(listener);
    }

    /**
     * @param walkNum 行走步数
     * @param walkDate 行走日期
     */
    public void updateWalk(int walkNum, Date walkDate) {
        // request exists only after initRequest(), so call this afterwards. Another initRequest() builds a
        // new request and drops the step count, date and type.
        request.walkNum = walkNum;
        request.walkDate = walkDate;
        // integralType is always "WALK" when set through this method, and no other type is set
        // here.
        request.integralType = "WALK";
    }

    @Override
    protected void initRequest() {
        request = new MBaseIntegralUpdateReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(IntegralApi.class).updateIntegral(getHeaders(), request).enqueue(new WalkUpdateCallback(this,this,request));
    }
}
