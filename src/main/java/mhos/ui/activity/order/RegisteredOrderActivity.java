/*
 * Shows the logged-in patient's registration orders and handles the buttons on each order. A login
 * check in onCreate can defer setup to onResume. initList sets the patient query, wires the
 * adapter and listeners, requests the first page through onNewIntent and subscribes to
 * BespeakEvent on EventBus. Replies reach handleServerError by method code: list page, service
 * phone, cancel result and list failure. Row buttons go through handleItemAction. The cancel and
 * call buttons share one ConfirmDialog, whose choice comes back in onCallbackStrings, keyed on the
 * action field.
 */
package mhos.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import modulebase.ui.view.layout.MyRefreshList;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import app.order2.OrderListAdapter;
import com.lorleren.pat.R;
import app.ui2.LoadMoreListView;
import app.util.IntentUtil;
import app.util.ToastUtil;
import order.OrderNumberLoader;
import order.OrderCancelLoader;

import app.pay2.RegistrationBean;
import hos.bean.event.BespeakEvent;

import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;

import modulebase.net.res.pat.UserPat;

import app.code.net.CommentPresenter;
import app.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂号列表
 */
public class RegisteredOrderActivity extends ActionBarBaseActivity
        implements AdapterView.OnItemClickListener {

    MyRefreshList listView;
    private OrderListAdapter adapter;

    /**
     * Keeps the paging state. It is reset to the first page on a new intent and on a silent
     * refresh.
     */
    protected OrderNumberLoader presenter;

    /**
     * Fetches the hospital service phone. A new instance is made for each fetch.
     */
    private CommentPresenter queueDialog;

    /**
     * Null until it has been fetched; "-1" means no number is available.
     */
    private String servicePhone;
    private ConfirmDialog actionDialog;

    /**
     * Holds which dialog showActionDialog last prepared: 1 is the service phone, 2 is the cancel
     * confirmation, and -1 means none yet.
     */
    public int action = -1;
    /**
     * Created on the first confirmed cancel and reused afterwards.
     */
    private OrderCancelLoader orderPresenter;
    /**
     * Set when a row's cancel button is tapped, and read when the dialog is confirmed.
     */
    private GhBespeakList selectedBespeak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_order, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "挂号列表");

        listView = findViewById(R.id.lv);
        presenter = new OrderNumberLoader(this);
        // Without a login the screen only opens the login page and returns. The adapter, the list
        // listeners and the EventBus subscription are then set up in onResume once a login exists.
        if (!appInstance.isLoggedIn()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
            return;
        }
        initList();
    }

    /**
     * Must run only once. A non-null adapter marks it as done, and both onResume and onNewIntent
     * check for that.
     */
    private void initList() {
        initListQuery();
        adapter = new OrderListAdapter();
        adapter.setListener(new BespeakActionListener());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnLoadingListener(new OrderLoadListener());
        listView.setBackgroundColor(0xfff5f5f5);

        // Sends the starting intent through onNewIntent, which resets to page one and makes the
        // first request. This works only because the adapter was just created.
        onNewIntent(getIntent());

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter == null && appInstance.isLoggedIn()) {
            initList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before initList has run there is no list to fill, so new intents are ignored.
        if (adapter == null) {
            return;
        }
        presenter.resetPage();
        doRequest();
    }

    protected void initListQuery() {
        // Runs only after the login check, so a patient is expected to exist.
        UserPat pat = appInstance.getPat();
        presenter.queryBespeakList(pat.id);
    }


    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GhBespeakList bean = (GhBespeakList) adapter.getItem(position);
        IntentUtil.startActivity(
                RegisteredOrderDetailsActivity.class,
                bean.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakEvent event) {
        // Events tagged for other screens are ignored. Type 1 marks an order paid, type 2 updates
        // its state and type 3 requests again.
        if (!event.toCompareTag(getClass())) {
            return;
        }
        switch (event.type) {
            case 1:
                adapter.markOrderPaid(event.orderId, event.payTradeNo, event.amount);
                break;
            case 2:
                adapter.updateOrderState(event.orderId);
                break;
            case 3:
                doRequest();
                break;
        }
    }

    @Override
    public void handleServerError(int method, Object obj, String msg, String code) {
        switch (method) {
            case 2228:
                hideLoading();
                // A null page is treated as empty, so the empty state still shows on page one.
                List<GhBespeakList> list = (List<GhBespeakList>) obj;
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                listView.setLoadMore(presenter.hasMore());
                // The countdown starts after the rows are set, so it covers newly loaded orders.
                adapter.startCountdown();

                showEmpty(adapter.getCount() == 0, true);
                break;

            case 6200:
                String tel = (String) obj;
                // An empty phone is cached as "-1". showActionDialog then shows a toast instead, and
                // later taps don't fetch it again since servicePhone is no longer empty.
                servicePhone = TextUtils.isEmpty(tel) ? "-1" : tel;
                showActionDialog(1);
                break;

            // On a cancel result, the code argument is what gets passed to updateOrderState.
            case 2328:
                adapter.updateOrderState(code);
                break;

            case 2227:
                loadingFailed();
                break;
        }

        // These steps run after every code, so the refresh indicator and the loading dialog never
        // stay up. The base handler always gets an empty code.
        listView.onRefreshComplete();
        dismissLoading();
        super.handleServerError(method, obj, msg, "");
    }

    @Override
    public void onCallbackStrings(int vid, int position, String... content) {
        // Position 2 is the dialog's second button, "拨打" or "确认". The first button just closes the
        // dialog.
        if (action == 1 && position == 2) {
            IntentUtil.dialPhone(servicePhone);
            return;
        }

        if (action == 2 && position == 2) {
            if (orderPresenter == null) {
                orderPresenter = new OrderCancelLoader(this);
            }

            // The cancel targets the order stored when its button was tapped, not the current list
            // position.
            GhBespeakList item = selectedBespeak;

            String orderNo = item.id;
            // Day-type orders use regCancelOrder and others use cancelOrder; execute then
            // runs with the same order number either way.
            if (item.isOrderDayType()) {
                orderPresenter.regCancelOrder(orderNo);
            } else {
                orderPresenter.cancelOrder(orderNo);
            }
            orderPresenter.execute(orderNo);

            showLoadingDialog();
        }
    }

    /**
     * Button types: 1 cancels, 3 pays, 2 registers again, 5 calls the service phone. Other values
     * do nothing.
     */
    private void handleItemAction(int btnType, GhBespeakList bean) {
        switch (btnType) {
            case 1:
                selectedBespeak = bean;
                showActionDialog(2);
                break;

            case 3:
                RegistrationBean params = new RegistrationBean();
                params.orgId = bean.orgid;
                params.ddid = bean.id;
                params.price = bean.regfee;
                // The pay screen gets the remaining seconds from getTime along with the fee and
                // the coupon.
                params.remainingSeconds = bean.getTime();
                params.couponId = bean.couponnumber;
                params.couponPrice = bean.couponmoney;
                IntentUtil.startActivityWithBundle(HosPayRegistrationActivity.class,
                        params);
                break;

            case 2:
                String orgId = bean.orgid;
                String doctorId = bean.docid;
                String deptId = bean.deptid;
                // An order with a doctor id reopens that doctor's registration page; without one,
                // it reopens the department page.
                if (!TextUtils.isEmpty(doctorId)) {
                    IntentUtil.startActivity(HosRegisterDocActivity.class,
                            orgId, doctorId, deptId);
                } else {
                    IntentUtil.startActivity(HosRegisterDeptActivity.class,
                            orgId, bean.deptid);
                }
                break;

            case 5:
                // Without a known service phone, fetch it first; the reply opens the dialog
                if (TextUtils.isEmpty(servicePhone)) {
                    showLoadingDialog();
                    queueDialog = new CommentPresenter(this);
                    queueDialog.useHosTelNumber();
                    queueDialog.execute();
                } else {
                    showActionDialog(1);
                }
                break;
        }
    }

    private void showActionDialog(int action) {
        // The action is stored before the "-1" check returns, so onCallbackStrings always knows
        // which dialog was last prepared. The one dialog is reused, and its text and colours are
        // rewritten on each call.
        this.action = action;
        if (actionDialog == null) {
            actionDialog = new ConfirmDialog(this);
            actionDialog.setListener(this);
            actionDialog.setContentGravity(Gravity.CENTER);
        }

        if (this.action == 1) {
            if ("-1".equals(servicePhone)) {
                ToastUtil.showToast("抱歉，暂未开通");
                return;
            }

            actionDialog.setMessage("拨打客服电话" + "\n\n" + servicePhone);
            actionDialog.setButtons("取消", "拨打");
            actionDialog.setButtonColors(0xff999999, 0xff0aace9);
        } else if (this.action == 2) {
            actionDialog.setContent("提示", "是否取消挂号？", "取消", "确认");
            actionDialog.setContentColor(0xff666666);
            actionDialog.setButtonColors(0xff999999, 0xffff4859);
        }

        actionDialog.show();
    }

    class BespeakActionListener implements OrderListAdapter.OrderActionListener {
        @Override
        public void onAction(int btnType, GhBespeakList bespeak) {
            handleItemAction(btnType, bespeak);
        }
    }

    class OrderLoadListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isSilence) {
            // A silent load goes back to page one, so the reply replaces the rows. A normal
            // load-more requests the presenter's next page, and the reply is appended.
            if (isSilence) {
                presenter.resetPage();
            }
            doRequest();
        }
    }
}
