/*
 * Fetches the launch configuration and, through LaunchTask, keeps a cached launch file in step
 * with it. execute refuses to start while a request is outstanding. sendRequest builds the
 * Retrofit call and hands it to LaunchTask. LaunchTask posts any needed download to this service's
 * PayloadHandler, which passes it to ImageLoader.
 */
package net.zenmeno;

import android.os.Handler;
import android.os.Message;

import com.lorleren.pat.net.req.LaunchReq;
import com.lorleren.pat.net.res.LaunchRes;

import modulebase.net.res.MBaseResultObject;
import modulebase.ui.activity.AppApplication;

import app.net.base.BaseTask;

import app.core.EventListener;
import app.image.ImageLoader;

import retrofit2.Call;
import retrofit2.Retrofit;

public class LaunchService extends BaseTask {

    boolean requesting;
    private static LaunchService instance;
    private LaunchReq request;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this service, and downloads start on that thread.
     */
    PayloadHandler handler = new PayloadHandler();

    public LaunchService(EventListener listener) {
        super(listener);
    }

    public static LaunchService getInstance() {
        if (instance == null) {
            instance = new LaunchService(null);
        }
        return instance;
    }

    class DownloadPayload {
        public String url;
        public String savePath;
    }

    class PayloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // LaunchTask puts a DownloadPayload in obj; msg.what is not read here.
            DownloadPayload payload = (DownloadPayload) msg.obj;
            ImageLoader.getInstance().download(AppApplication.appContext, payload.url, payload.savePath);
        }
    }

    @Override
    protected void initRequest() {
        request = new LaunchReq();
        setRequest(request);
    }

    @Override
    public void execute(String tag) {
        if (requesting) {
            return;
        }
        requesting = true;
        super.execute(tag);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        LaunchApi method = retrofit.create(LaunchApi.class);
        Call<MBaseResultObject<LaunchRes>> call = method.fetchLaunch(getHeaders(), request);
        // The call is given to LaunchTask together with this service, which acts both as the owner
        // whose flag and handler LaunchTask uses and as its CallHandle.
        new LaunchTask(LaunchService.this, LaunchService.this, call, request).execute();
    }
}
