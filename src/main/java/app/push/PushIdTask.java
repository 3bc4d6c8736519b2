/*
 * Uploads the device push id together with a second token. getInstance hands out one shared task.
 * Its request is created on the first initRequest and reused afterward, so setDeviceInfo
 * overwrites the fields of that same request.
 */
package app.push;
import modulebase.net.res.MBaseResult;

import modulebase.net.req.push.PushIdReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PushIdTask extends BaseTask {

    PushIdReq request;
    private static PushIdTask instance;
    public PushIdTask(EventListener listener) {
        super(listener);
    }


    public static PushIdTask getInstance() {
        if (null == instance) {
            instance = new PushIdTask(null);
        }
        return instance;
    }

    /**
     * initRequest must have run first, because request starts out null.
     */
    public PushIdTask setDeviceInfo(String pushId,String tpnsId){
        request.deviceId=pushId;
        request.tpnsToken=tpnsId;
        // This returns the shared instance rather than this, so chained calls reach the singleton.
        return instance;
    }


    @Override
    protected void initRequest() {
        // The null check keeps any device fields already written into a reused request.
        if(request==null){
            request = new PushIdReq();
            request.service = "smarthos.user.pat.pushid.upload";
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit mRetrofit, String tag) {
        Call<MBaseResult> call = mRetrofit.create(PushIdApi.class).uploadPushId(getHeaders(), request);
        call.enqueue(new PushIdCallback(this, this, call, request, tag));
    }

}
