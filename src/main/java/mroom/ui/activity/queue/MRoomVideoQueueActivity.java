/*
 * Shows the waiting list for a video consultation. onCreate reads the booking passed under "bean",
 * binds the views and a VideoQueueAdapter, and builds a QueueRequest keyed by the booking's hzid.
 * It then loads through onRetry, the same path a retry uses. Server responses come back through
 * handleServerError. Tapping the enter row forwards the same booking to MRoomWaitActivity.
 */
package mroom.ui.activity.queue;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.ui.adapter.video.VideoQueueAdapter;
import room.net.manager.queue.QueueRequest;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import mroom.net.res.order.GhBespeakList;
import mroom.ui.activity.order.MRoomWaitActivity;

/**
 * description:视频问诊队列
 */

public class MRoomVideoQueueActivity extends ActionBarBaseActivity {
    private TextView queueTagTv, videoMsgTv;
    private LinearLayout videoRunLayout;
    private TextView patNumberTv, patNameTv, patStateTv;
    private ListView queueListView;
    private VideoQueueAdapter queueAdapter;
    /**
     * Created in onCreate with the booking's hzid; onRetry re-runs it, so onRetry only works once
     * onCreate has set it.
     */
    private QueueRequest queuePresenter;
    /**
     * The booking received from the caller, used both for the request's hzid and as the bundle
     * handed to the wait screen.
     */
    private GhBespeakList bespeakList;

    @Override
    public void handleServerError(int requestCode, Object t, String error, String url) {

        // Request code 300 only dismisses the loading view; any other code switches to the failed
        // state, from which a retry calls onRetry again.
        switch (requestCode) {
            default:
                loadingFailed();
                break;
            case 300:
                hideLoading();
                break;
        }

        // The base handler runs after the local loading state has been updated.
        super.handleServerError(requestCode, t, error, url);
    }

    @Override
    protected void onBarItemClick(int id) {
        // A tap on the queue tag row is accepted but does nothing.
        if (id == IdRes.queue_tag_rl) {

        } else if (id == IdRes.video_enter_ll) {
            // The booking object is passed on unchanged, so the wait screen sees the same hzid.
            IntentUtil.startActivityWithBundle(MRoomWaitActivity.class, bespeakList);
        }
    }

    @Override
    protected void onRetry() { // 重试,或者刷新
        queuePresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_queue, true);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "候诊列表");

        // The caller must supply a GhBespeakList under "bean"; setHzid below reads its hzid with
        // no null check.
        bespeakList = (GhBespeakList) getSerializableExtra("bean");


        findViewById(IdRes.queue_tag_rl).setOnClickListener(this);
        findViewById(IdRes.video_enter_ll).setOnClickListener(this);

        queueTagTv = (TextView) findViewById(IdRes.queue_tag_tv);
        videoMsgTv = (TextView) findViewById(IdRes.video_msg_tv);
        videoRunLayout = (LinearLayout) findViewById(IdRes.video_run_rl);
        patNumberTv = (TextView) findViewById(IdRes.pat_number_tv);
        patNameTv = (TextView) findViewById(IdRes.pat_name_tv);
        patStateTv = (TextView) findViewById(IdRes.pat_state_tv);
        queueListView = (ListView) findViewById(IdRes.lv);

        queueAdapter = new VideoQueueAdapter();
        queueListView.setAdapter(queueAdapter);

        queuePresenter = new QueueRequest(this);
        // The hzid has to be set before the first execute, which onRetry triggers two lines later.
        queuePresenter.setHzid(bespeakList.hzid);

        onRetry(); // 刷新数据
    }

}
