/*
 * Lists the user's registrations, paged by a MyOrdersTask for the current patient. Each background
 * task reports back through handleServerError, where the numeric code selects how the result
 * updates the adapter. Cancellation is a two-step flow: a row's state tap stores selectedOrder and
 * shows a confirm dialog, and the dialog's callback runs CancelOrderTask for that order. EventBus
 * messages keep rows in sync with other screens, including shipping edits applied to the last
 * opened order. Orders in state type 6 are gathered across pages and sent to OrderCallNumberTask.
 */
package mroom.ui.activity.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.check.net.RefundManager;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;

import app.video.launch.VideoLauncher;
import app.video.engine.VideoManager;

import modulebase.net.req.check.AlarmPatientReq;
import modulebase.net.res.pat.UserPat;

import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import mroom.net.res.video.VideoInfo;
import mroom.ui.activity.MRoomHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.order3.CancelOrderTask;
import app.order3.MyOrdersTask;
import app.order3.OrderCallNumberTask;
import app.video2.VideoPresenter;
import app.order.list.OrderListAdapter;
import app.registration.event.BespeakListEvent;
import app.registration.event.TextEvent;

import app.ui.adapter.BaseRecyclerAdapter;

public class MRoomOrderActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    OrderListAdapter orderAdapter;
    MyOrdersTask orderPresenter;
    VideoPresenter orderHelper;
    private ConfirmDialog cancelDialog;
    private CancelOrderTask registrationHelper;
    private OrderCallNumberTask refundHelper;
    /**
     * Order ids of every loaded order whose state type is 6, kept across pages and rebuilt on a
     * first-page load.
     */
    private ArrayList<String> pendingDdids;
    /**
     * Set by onStateClick and read both when the cancel is confirmed and when the cancel result
     * arrives.
     */
    private GhBespeakList selectedOrder;
    /**
     * The order last opened in detail, which a later TextEvent updates with new shipping data.
     */
    GhBespeakList addressOrder;

    /**
     * The dialog is built once and reused, and this activity is its listener, so the button choice
     * arrives in onCallbackStrings.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setListener(this);
            cancelDialog.setContent(
                    "取消预约",
                    "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。",
                    "我再想想",
                    "确定取消");
            cancelDialog.setMessageSize(17);
            cancelDialog.setContentColor(-10066330);
            cancelDialog.setButtonColors(-6710887, -47015);
        }

        cancelDialog.show();
    }
    /**
     * Creates orderPresenter, so it must run before anything that uses it.
     */
    protected void initList() {
        setRefreshLayout(refreshLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderListAdapter();
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setRefreshLayout(refreshLayout);
        orderAdapter.setListener(new OrderItemListener());
        orderAdapter.setOnLoadMoreListener(new OrderRefreshListener());
        orderPresenter = new MyOrdersTask(this);
    }

    @Override
    public void handleServerError(int code, Object object, String message, String param) {
        // Any result ends the pull-to-refresh spinner first, whichever task produced it.
        boolean hasRefresh = refreshLayout.isRefreshing();
        if (hasRefresh) {
            refreshLayout.setRefreshing(false);
        }
        switch (code) {
            case 900:
                List<GhBespeakList> list = (List<GhBespeakList>) object;
                // The result object is handed to the adapter as a list of call numbers.
                orderAdapter.updateCallingNumbers((List<OrderCallNumber>) object);
                break;
            case 7021:
                list = (List<GhBespeakList>) object;
                // A first page replaces the rows and restarts id collection, while later pages
                // append to both.
                if (orderPresenter.isFirstPage()) {
                    collectRefundOrders(list, true);
                    orderAdapter.setItems(list);
                } else {
                    collectRefundOrders(list, false);
                    orderAdapter.addAll(list);
                }
                // The footer stays while the presenter reports more pages, and the countdown
                // restarts after each load.
                orderAdapter.setHasFooter(orderPresenter.hasMore());
                orderAdapter.finishLoading();
                orderAdapter.startCountdown();
                showEmpty(orderAdapter.getItemCount() == 0, true);
                break;
            case 2328:
                // On a successful cancel the stored order is set to ddzt "4" locally, and an event
                // with position 1 tells MRoomHomeActivity about it.
                selectedOrder.ddzt = "4";
                orderAdapter.replaceOrder(selectedOrder);
                BespeakListEvent bespeakListEvent = new BespeakListEvent();
                bespeakListEvent.bespeakList = selectedOrder;
                bespeakListEvent.position = 1;
                bespeakListEvent.setClsName(MRoomHomeActivity.class);
                EventBus.getDefault().post(bespeakListEvent);
                // Replaces the incoming message, so super receives the success text instead.
                message = "取消成功";
                break;
            case 54564:
                VideoInfo videoInfo = (VideoInfo) object;
                // A null video result skips joining; otherwise the room number and param are used
                // to join the meeting.
                if (videoInfo == null) {
                    break;
                }
                VideoManager.getInstance(getApplication())
                        .joinMeetingWithTarget(this, videoInfo.room.roomNo, param);
                break;
            default:

        }
        // Runs after every branch, so a loading dialog from a cancel is closed whatever code comes
        // back; super always gets an empty param.
        dismissLoading();
        super.handleServerError(code, object, message,"");
    }

    @Override
    protected void doRequest() {
        // Resetting the page first makes every refresh and reload start from page one.
        orderPresenter.resetPage();
        orderPresenter.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextEvent event) {
        // Shipping edits are copied into addressOrder only after an order was opened, then that
        // row is redrawn.
        if (event != null && addressOrder!=null) {
            addressOrder.shippingAddress = event.url;
            addressOrder.shippingMobile = event.content;
            addressOrder.shippingName = event.title;
            orderAdapter.replaceOrder(addressOrder);
        }

    }

    @Override
    public void onBackPressed() {
        // When the extra arg0 is "1", back returns to the home screen with the stack above it
        // cleared.
        if ("1".equals(getStringExtra("arg0"))){
            IntentUtil.startActivityClearTop(MRoomHomeActivity.class);
            finish();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc_swipe, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "我的挂号");
        refreshLayout = findViewById(IdRes.view_sl);
        recyclerView = findViewById(IdRes.view_rv);
        initList();
        // orderPresenter exists only after initList, so setHzid must come after it.
        UserPat userPat = appInstance.getPat();
        orderPresenter.setHzid(userPat.id);
        orderHelper = new VideoPresenter(this);
        refundHelper = new OrderCallNumberTask(this);
        recyclerView.setBackgroundColor(0xffeef4fb);
        doRequest();
        // Paired with the unregister in onDestroy so events stop after the screen closes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: a first page with state types 6, 1, 6 on orders a, b, c sends a and c; a next page
     * with a type-6 order d sends a, c and d, because the list builds up across pages.
     */
    private void collectRefundOrders(
            List<GhBespeakList> orders, boolean reset) {
        if (orders != null) {
            // A null or empty page leaves pendingDdids untouched and sends nothing, even when
            // reset is true.
            if (orders.size() != 0) {
                if (reset) {
                    pendingDdids = new ArrayList<>();
                }
                for (int i = 0; i < orders.size(); i++) {
                    GhBespeakList order = orders.get(i);
                    if (order.getOrderSateType() == 6) {
                        String ddid = order.ddid;
                        pendingDdids.add(ddid);
                    }
                }
                // No request is sent when no loaded order is in state type 6.
                if (pendingDdids.size() == 0)
                    return;
                ArrayList<String> list = pendingDdids;
                String[] strings = list.toArray(new String[list.size()]);
                if (strings == null || strings.length == 0) {
                    return;
                } else {
                    refundHelper.setOnlineOutpatientIds(strings);
                    refundHelper.execute();
                }
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakListEvent event) {
        // Only events tagged for this activity are handled; position 3 reloads from page one, and
        // any other position replaces a single row.
        if (!event.toCompareTag(MRoomOrderActivity.class.getName()))
            return;
        if (event.position == 3){
            doRequest();
        }else {
            orderAdapter.replaceOrder(event.bespeakList);
        }
    }

    @Override
    public void onCallbackStrings(int position, int button, String... values) {
        super.onCallbackStrings(position, button, values);
        // The dialog closes on either button, and button 1 ends there without cancelling.
        cancelDialog.dismiss();
        if (button == 1) {
            return;
        }
        // The cancel task is created on first use and reused afterwards.
        if (registrationHelper == null) {
            registrationHelper = new CancelOrderTask(this);
        }
        // The order's ids and dates go to the task, and loading stays shown until
        // handleServerError dismisses it.
        registrationHelper.setRegCancel(selectedOrder.isTodayRegistration());
        registrationHelper.setParams(selectedOrder.yyid, selectedOrder.jzkh, selectedOrder.ddid,
                selectedOrder.qhmm, selectedOrder.hyrq);
        registrationHelper.execute(selectedOrder.ddid);
        showLoadingDialog();
    }

    class OrderRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean loadMore) {
            // No page reset here, so the presenter continues with the next page.
            orderPresenter.execute();
        }
    }


    class OrderItemListener implements OrderListAdapter.OrderActionListener {

        @Override
        public void onVideoClick(boolean start, GhBespeakList order) {
            // Video starts only when the adapter passes start as true.
            if (start) {
                VideoLauncher.startVideoActivity();
            }
        }

        @Override
        public void onStateClick(GhBespeakList order) {
            selectedOrder = order;
            showCancelDialog();
        }

        @Override
        public void onOrderClick(GhBespeakList order) {

            RefundManager refundUtil = new RefundManager(MRoomOrderActivity.this);
            AlarmPatientReq refundRequest = refundUtil.getRequest();
            refundRequest.thirdTradeNo = "2023081622001444821445962185";
            refundRequest.spid = "1001";
            refundRequest.sign = "test";
            refundRequest.source = "BJYH";
            refundUtil.setListener(new NoopOrderCallback(this));
            refundUtil.execute();
            // Stored so a TextEvent from the edit flow can update this row.
            addressOrder = order;
            IntentUtil.startActivityWithBundle(MRoomOrderDetailActivity.class, order);
        }
    }

}
