/*
 * Waiting-room screen for a video consultation. onCreate reads the booking from the intent and
 * starts OrderWaitingTask for its hzid. Result 5454 delivers the patient's waiting orders, and the
 * first one is selected through onCallback. That runs OrderVideoTask for the order's department
 * and doctor, and its result (7021 queue or 7031 no doctor) fills the queue list and sets
 * canEnterRoom. Entering the room starts VideoPresenter, and result 54564 joins the meeting
 * through VideoManager. All results arrive through handleServerError, keyed by request code.
 */
package mroom.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import modulebase.net.res.pat.UserPat;

import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderVideo;
import mroom.net.res.order.OrderWaitingVo;
import mroom.net.res.video.VideoInfo;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.order3.OrderVideoTask;
import app.order3.OrderWaitingTask;
import app.video2.VideoPresenter;
import app.registration.ui.WaitingOrderAdapter;
import app.ui.popup.OrderSelectPopup;

import app.video.engine.VideoManager;

public class MRoomWaitActivity extends ActionBarBaseActivity {

    private GhBespeakList bespeakInfo;

    private LinearLayout enterRoomLayout;
    private TextView doctorInfoTv;
    private TextView inquiryTv;
    private View videoRunLayout;
    private TextView videoNumberTv;
    private TextView videoPatNameTv;
    private TextView videoStateTv;

    private RecyclerView waitRecyclerView;
    
    OrderVideoTask waitManager;
    WaitingOrderAdapter waitAdapter;

    private List<OrderWaitingVo> waitingList;
    private OrderWaitingVo currentOrder;

    OrderSelectPopup orderMsgPopup;
    private View orderMsgLayout;
    private TextView tipsTv;
    private View contentLayout;

    OrderWaitingTask waitPresenter;
    private VideoPresenter videoPresenter;
    /**
     * Gate for entering the room: set true only by a 7021 queue result and false by 7031.
     */
    boolean canEnterRoom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mroom_wait, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "候诊列表");

        // The booking must be present, because its hzid is used immediately below and its ddid and
        // video parameters are used when entering the room.
        bespeakInfo = (GhBespeakList) getSerializableExtra("bean");

        findViewById(IdRes.order_msg_ll).setOnClickListener(this);

        enterRoomLayout = (LinearLayout) findViewById(IdRes.enter_room_ll);
        doctorInfoTv = (TextView) findViewById(IdRes.order_msg_tv);
        inquiryTv = (TextView) findViewById(IdRes.video_inquiry_tv);
        videoRunLayout = findViewById(IdRes.video_run_ll);

        videoNumberTv = (TextView) findViewById(IdRes.video_number_tv);
        videoPatNameTv = (TextView) findViewById(IdRes.video_pat_name_tv);
        videoStateTv = (TextView) findViewById(IdRes.video_state_tv);

        waitRecyclerView = (RecyclerView) findViewById(IdRes.rv);
        waitRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        enterRoomLayout.setOnClickListener(this);

        orderMsgLayout = findViewById(IdRes.order_msg_ll);
        orderMsgLayout.setOnClickListener(this);

        tipsTv = (TextView) findViewById(IdRes.tv_tips);
        contentLayout = findViewById(IdRes.ll_content);

        UserPat pat = appInstance.getPat();
        waitAdapter = new WaitingOrderAdapter(pat);
        waitRecyclerView.setAdapter(waitAdapter);
        // Queue-state request; refreshWaitState sets its ids before each run.
        waitManager = new OrderVideoTask(this);

        waitPresenter = new OrderWaitingTask(this);
        waitPresenter.setHzid(bespeakInfo.hzid);
        
        // onRetry is the one place that loads the waiting list, so a retry reruns the whole chain.
        onRetry();

        // Called only for its effect; the instance is fetched again when a room is joined.
        VideoManager.getInstance(getApplication());
    }

    @Override
    protected void onRetry() {
        waitPresenter.execute();
    }

    @Override
    public void onCallback(int position, int type, Object data) {
        currentOrder = (OrderWaitingVo) data;
        doctorInfoTv.setText(currentOrder.ksmc + currentOrder.ysxm + "医生" + currentOrder.getAmPm() + currentOrder.yyxh + "号");

        // The automatic selection after 5454 passes type 1 and shows no dialog. Type 0 shows the
        // dialog that the 7021 or 7031 branch later dismisses.
        if (type == 0) {
            showLoadingDialog();
        }
        refreshWaitState();
    }

    private void refreshWaitState() {
        waitManager.setKsidAndYsid(currentOrder.ksid, currentOrder.ysid);
        waitManager.execute();
        waitManager.execute();

    }

    @Override
    protected void onRightClick() {
        showLoadingDialog();
        refreshWaitState();
    }

    @Override
    public void handleServerError(int w, Object data, String status, String message) {
        switch (w) {
            // Room info for joining the meeting: the room number from the VideoInfo plus the
            // message argument. A null result only closes the dialog.
            case 54564:
                dismissLoading();
                if (data != null) {
                    VideoInfo t = (VideoInfo) data;
                    VideoManager videoManager = VideoManager.getInstance(getApplication());
                    videoManager.joinMeetingWithTarget(this, t.room.roomNo, message);
                }
                break;
            case 69777:
                dismissLoading();
                break;
            // Queue loaded: the list, the summary line and the running-call panel are refreshed,
            // the content is shown, and entry is allowed.
            case 7021:
                setBarText(2, "刷新");
                List<OrderVideo> t = (List<OrderVideo>) data;
                waitAdapter.setItems(t);

                tipsTv.setText("");
                contentLayout.setVisibility(View.VISIBLE);
                refreshVideoInfo();
                dismissLoading();
                hideLoading();

                canEnterRoom = true;

                break;
            // No doctor on duty: the content is hidden, a hint is shown, and entry is blocked.
            case 7031:
                dismissLoading();
                canEnterRoom = false;
                hideLoading();

                tipsTv.setText("(暂无医生接诊，请稍候)");
                contentLayout.setVisibility(View.GONE);

                break;
            case 5454:
                // Kept for the order popup. An empty or null list stops the chain here, so no
                // queue request is made.
                waitingList = (List<OrderWaitingVo>) data;
                if (waitingList != null && waitingList.size() > 0) {
                    onCallback(1, 1, waitingList.get(0));
                } else {
                    hideLoading();
                }


                break;
            case 6446:
                loadingFailed();
                break;
        }

        // Every code is also passed to the base class, with the message blanked.
        super.handleServerError(w, data, status, "");
    }

    private void refreshVideoInfo() {
        // getQueueStatus yields [current number, people ahead, people already in the room];
        // {"5","3","1"} reads "当前就诊为5号，前面排队3人，其中1人已进入诊间等候就诊！".
        String state[] = waitAdapter.getQueueStatus(waitRecyclerView);
        inquiryTv.setText("当前就诊为" + state[0] + "号，前面排队" + state[1] + "人，其中" + state[2] + "人已进入诊间等候就诊！");

        OrderVideo running = waitAdapter.findRunningVideo();
        // With no running call the panel is hidden, so stale details from an earlier refresh don't
        // stay on screen.
        if (running == null) {
            videoRunLayout.setVisibility(View.GONE);
        } else {
            videoRunLayout.setVisibility(View.VISIBLE);
            videoNumberTv.setText(running.outpatientNo);
            videoPatNameTv.setText(running.compatName);
            videoStateTv.setText(running.getState());
        }
    }

    @Override
    protected void onBarItemClick(int resId) {
        super.onBarItemClick(resId);
        if (resId == IdRes.enter_room_ll) {
            if (!canEnterRoom) {
                ToastUtil.showToast("暂时不能进入诊间，请稍候");
                return;
            }

            // Created once and reused on later taps.
            if (videoPresenter == null) {
                videoPresenter = new VideoPresenter(this);
            }
            // Room entry uses the booking from the intent, not currentOrder, even if another order
            // was picked in the popup.
            videoPresenter.setId(bespeakInfo.ddid);
            videoPresenter.setVideoParams(bespeakInfo.isMedicinePat, bespeakInfo.fundtype, bespeakInfo.hospflag);
            videoPresenter.execute(bespeakInfo.ddid);

            showLoadingDialog();
        } else if (resId == IdRes.order_msg_ll) {
            showOrderMsg();
        }

    }

    private void showOrderMsg() {
        if (orderMsgPopup == null) {
            orderMsgPopup = new OrderSelectPopup(this);
            orderMsgPopup.setCallback(this);
        }

        // The list is re-set on each show, so it reflects the latest 5454 result, or null if none
        // has arrived.
        orderMsgPopup.setOrders(waitingList);
        orderMsgPopup.showAsDropDownWithDimAnchor(orderMsgLayout);
    }


}
