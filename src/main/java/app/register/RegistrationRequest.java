package app.register;

import app.core.EventListener;

import mhos.net.req.registered.HospitalRegistrationReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

//预约提交请求
public class RegistrationRequest extends BaseTask {

    public RegistrationRequest(EventListener listener) {
        super(listener);
    }

    /**
     * req is created by initRequest, so this and the other setters must run after it.
     */
    public void setOrgAndDdid(String orgid,String ddid){
        req.orgid = orgid;
        req.ddid = ddid;
    }

    public void setCouponNumber(String couponnumber){
        req.couponnumber = couponnumber;
    }

    private HospitalRegistrationReq req;
    @Override
    protected void initRequest() {
        req = new HospitalRegistrationReq();
        setRequest(req);
    }

    /**挂号支付方式**/
    public void setPaymodeThree(){
        req.paymode = "3";
    }

    /**挂号支付方式**/
    public void setPaymodeOne(){
        req.paymode = "1";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The request tag is passed to the callback as its flag, where other requests pass a
        // status or nothing.
        retrofit.create(RegisteredApi.class).submitRegistration(getHeaders(),req).enqueue(new RegistrationCallback(this,this,req,tag));
    }
}
