/*
 * Sends a usage report naming which numbered button a user tapped. setButtonName maps a numeric
 * code to a label, writes it into the single request object built in initRequest, and calls
 * execute. sendRequest then posts that object through AppApi.reportStatistics and hands the reply
 * to StatisticsCallback. Callers get one shared instance from getInstance.
 */
package app;

import modulebase.net.req.app.AppStatisticsReq;
import modulebase.net.res.MBaseResult;

import app.net.base.BaseTask;

import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StatisticsManager extends BaseTask {

    private AppStatisticsReq request;
    /**
     * Lazily created on the first getInstance call, with a null EventListener.
     */
    private static StatisticsManager instance;

    public StatisticsManager(EventListener l) {
        super(l);
    }

    public static StatisticsManager getInstance() {
        if (instance == null) instance = new StatisticsManager(null);
        return instance;
    }

    public void setButtonName(int button) {
        // Codes 1 to 16 each map to a fixed label. Any other code falls through the switch and
        // sends an empty string; for example, 17 sends "".
        String buttonName = "";
        switch (button){
            case 1:
                buttonName = "快速问诊";
                break;
            case 2:
                buttonName = "凤凰好护士";
                break;
            case 3:
                buttonName = "视频问诊";
                break;
            case 4:
                buttonName = "导医台";
                break;
            case 5:
                buttonName = "找医生";
                break;
            case 6:
                buttonName = "预约挂号";
                break;
            case 7:
                buttonName = "当日挂号";
                break;
            case 8:
                buttonName = "诊间支付";
                break;
            case 9:
                buttonName = "查报告单";
                break;
            case 10:
                buttonName = "窗口交费";
                break;
            case 11:
                buttonName = "体检报告";
                break;
            case 12:
                buttonName = "医院头条";
                break;
            case 13:
                buttonName = "名医推荐";
                break;
            case 14:
                buttonName = "我的医生";
                break;
            case 15:
                buttonName = "健康集市";
                break;
            case 16:
                buttonName = "我的";
                break;
        }
        // request comes from initRequest, so this throws NullPointerException if that has not run
        // yet. Each call overwrites the label on the same request object.
        request.btnName = buttonName;
        execute();
    }

    @Override
    protected void initRequest() {
        request = new AppStatisticsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Uses the Retrofit passed in and enqueues the call asynchronously. The callback gets this
        // manager both as its manager and as its CallHandle.
        AppApi request_get = retrofit.create(AppApi.class);
        Call<MBaseResult> call = request_get.reportStatistics(getHeaders(), request);
        call.enqueue(new StatisticsCallback(this, this, request));
    }
}
