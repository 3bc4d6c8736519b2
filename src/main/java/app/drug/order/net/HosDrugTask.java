/*
 * Posts an AddRequirementReq under a special-remark info service and hands the GetHosDrugRes reply
 * to a HosDrugListener through HosDrugCallback. It builds no client of its own; instead it takes
 * one from RetrofitClientFactory for ApiConfig.baseUrl.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.AddRequirementReq;
import com.example.mdrugs.net.res.GetHosDrugRes;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HosDrugTask extends BaseTask {
    /**
     * Only initRequest sets this and no getter exposes it, so only the service name is put into
     * the request.
     */
    private AddRequirementReq request;
    HosDrugListener listener;

    public HosDrugTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.special.remark.hosinfo.list";
        setRequest(baseReq);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // init runs before baseUrl is read so the factory receives the configured address.
        ApiConfig.init();
        Call<GetHosDrugRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(ApiService.class).postAddRequirement(getHeaders(), request);
        call.enqueue(new HosDrugCallback(this));
    }

    public void setListener(HosDrugListener hosDrugListener) {
        // HosDrugCallback reads this when the reply arrives, so it may be set after sending.
        this.listener = hosDrugListener;
    }

    public interface HosDrugListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
