/*
 * Sends the message request through the BaseTask pipeline and passes the reply to MsgTask, which
 * updates MsgNewManager. The shared instance has no listener. initRequest builds the request that
 * sendRequest later posts.
 */
package net.ralvatia;

import com.lorleren.pat.net.req.MsgReq;

import modulebase.data.MsgNew;
import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MsgService extends BaseTask {

    /**
     * Blocks overlapping calls: execute sets it and MsgTask clears it on its error paths.
     */
    boolean requesting;
    private static MsgService instance;
    private MsgReq request;

    public MsgService(EventListener listener) {
        super(listener);
    }

    public static MsgService getInstance() {
        if (instance == null) {
            instance = new MsgService(null);
        }
        return instance;
    }

    @Override
    protected void initRequest() {
        request = new MsgReq();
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

        MsgApi method = retrofit.create(MsgApi.class);
        Call<MBaseResultObject<MsgNew>> call = method.fetchMessages(getHeaders(), request);
        // The call runs asynchronously. This service is both the owner whose flag MsgTask clears
        // and its CallHandle.
        call.enqueue(new MsgTask(MsgService.this, MsgService.this, request));
    }
}
