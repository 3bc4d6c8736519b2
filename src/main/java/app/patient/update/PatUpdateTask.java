/*
 * Builds and sends the patient-update call. initRequest creates a single request object lazily and
 * registers it with the base task. The setters then fill its fields, and sendRequest creates the
 * Retrofit API, passes the base task's headers with that same request, and enqueues the call with
 * a PatUpdateCallback bound to this task.
 */
package app.patient.update;

import mmine.net.req.user.MAccountPatUpdateReq;
import mmine.net.req.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PatUpdateTask extends BaseTask {
    private MAccountPatUpdateReq request;

    public PatUpdateTask(EventListener eventListener) {
        super(eventListener);
    }

    public void setAreaCode(String areaCode) {
        setPatInfo(null, areaCode, null, null);
    }

    /**
     * Overwrites all four fields at once, so each single-field setter here clears the other three
     * to null; request must already exist, which initRequest ensures.
     */
    public void setPatInfo(String patAvatar, String areaCode, String patIdcard, String patName) {
        request.patAvatar = patAvatar;
        request.areaCode = areaCode;
        request.patIdcard = patIdcard;
        request.patName = patName;
    }

    public void setPatAvatar(String patAvatar) {
        setPatInfo(patAvatar, null, null, null);
    }

    @Override
    protected void initRequest() {
        // Reusing an existing request keeps the object that the setters have already written to.
        if (request == null) {
            request = new MAccountPatUpdateReq();
        }
        setRequest(request);
    }

    public void setPatName(String patName) {
        setPatInfo(null, null, null, patName);
    }

    public void setPatIdcard(String patIdcard) {
        setPatInfo(null, null, patIdcard, null);
    }

    /**
     * The call is enqueued asynchronously, and the request and tag travel with it to the callback.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final PatUpdateApi api = retrofit.create(PatUpdateApi.class);
        Call<MBaseResultObject<UserPatDTO>> call = api.updatePatInfo(getHeaders(), request);
        call.enqueue(new PatUpdateCallback(PatUpdateTask.this, call, request, tag));
    }
}
