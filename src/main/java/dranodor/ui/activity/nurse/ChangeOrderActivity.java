/*
 * Lets the user rebook an existing order with a new address and door time. selectedBean starts
 * empty and is handed to the address and time picker screens. Results arrive as OrderInfo events
 * on the main thread, and each one replaces the bean and refreshes the two rows. Submitting checks
 * the bean, then fills an OrderAgainReq with the detail id taken from the "arg0" extra and sends
 * it. The bus subscription runs from onCreate to onDestroy, so events are only received while the
 * screen exists.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dranodor.net.req.nurse.OrderAgainReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.OrderAgainPresenter;
import consult.event.OrderInfo;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;

public class ChangeOrderActivity extends ActionBarBaseActivity {

    private TextView addressText, timeText;
    private ImageView timeIcon, addressIcon;
    private OrderInfo selectedBean;
    private OrderAgainPresenter orderAgainRequest;
    private String detailId;

    private void initViews() {
        findViewById(ViewIds.rv_address).setOnClickListener(this);
        findViewById(ViewIds.rv_time).setOnClickListener(this);
        findViewById(ViewIds.rv_bottom).setOnClickListener(this);
        addressIcon = (ImageView) findViewById(ViewIds.iv1);
        timeIcon = (ImageView) findViewById(ViewIds.iv21);
        addressText = (TextView) findViewById(ViewIds.tv_address);
        timeText = (TextView) findViewById(ViewIds.tv_time);
    }

    /**
     * Only non-empty values are applied, so an event without an address or time leaves that row's
     * earlier text and icon untouched.
     */
    private void showSelection(OrderInfo bean) {
        String address = bean.getAddress();
        String time = bean.getTime();
        if (!TextUtils.isEmpty(address)) {
            addressText.setText(address);
            addressIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
        if (!TextUtils.isEmpty(time)) {
            timeText.setText(time);
            timeIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo selectedBean) {
        // The posted bean becomes the one passed to the next picker and the one checked on submit.
        this.selectedBean = selectedBean;
        showSelection(selectedBean);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.rv_address) {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class, selectedBean);
        } else if (id == ViewIds.rv_time) {
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class, selectedBean);
        } else if (id == ViewIds.rv_bottom) {
            // Address is checked before time, so at most one toast appears per tap, and no request
            // is built until both are set.
            if (TextUtils.isEmpty(selectedBean.getAddressId())) {
                ToastUtil.showToast("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(selectedBean.getDoorDate())) {
                ToastUtil.showToast("请选择时间");
                return;
            }
            // The presenter is created on first submit and reused, so later submits overwrite
            // fields on the same request object.
            if (orderAgainRequest == null) {
                orderAgainRequest = new OrderAgainPresenter(this);
            }
            OrderAgainReq request = orderAgainRequest.getRequest();
            // All spaces are removed from the address text before sending, so "A road 5" is sent
            // as "Aroad5".
            request.setServiceAddress(selectedBean.getAddress().replaceAll(" ", ""));
            request.setAddressId(selectedBean.getAddressId());
            request.setDoorDate(selectedBean.getDoorDate());
            request.setDetailId(detailId);

            Log.e("req ", request.toString());
            orderAgainRequest.setListener(new ChangeOrderCallback(this));
            orderAgainRequest.execute();
            showLoading();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_order);
        // Starting with an empty bean means a submit before any choice reaches the address toast
        // instead of dereferencing null.
        selectedBean = new OrderInfo();
        detailId = getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "立即预约");

        initViews();
        // Registered after the views exist, so an OrderInfo delivered to onBack can update them at
        // once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
