/*
 * Shows one vaccine order, chosen by the arg0 extra, and runs the actions on it. onCreate loads
 * the details through VaccineOrderDetailTask and registers with EventBus, so any SecondaryEvent
 * reloads them; VaccinePayActivity.onPaySuccess2 posts one after payment. The three bottom buttons
 * go through onViewClicked, which branches on orderStatus and orderDetails. The popups opened
 * there report back through onCallback, which sends the matching request for the same orderId.
 * Each request shows the loading dialog and gives its reply to a callback object.
 */
package com.lorleren.vaccine.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorleren.vaccine.net.req.CancelOrderReq;
import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;
import com.lorleren.vaccine.net.res.VaccineOrdersRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.FullActionBarActivity;
import app.popup4.BasePopup;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.vaccine.order.CancelOrderPresenter;
import app.vaccine.order.CancelOrderTask;
import app.vaccine.order.CompleteReceiveTask;
import app.vaccine.order.UpdateOrderDateTask;
import app.vaccine.order.VaccineOrderDetailTask;
import app.vaccine.adapter.RefundInfoAdapter;
import app.vaccine.adapter.VaccineInfoAdapter;
import app.event2.SecondaryEvent;
import app.popup.CancelOrderPopup;
import app.popup.ChooseDatePopup;
import app.popup.RefundReasonPopup;
import modulebase.ui.view.popup.NavigationAppPopup;

public class VaccineOrderDetailsActivity extends FullActionBarActivity {

    //region view
    TextView tvStatus;
    TextView tvCountTime;
    TextView tvName;
    TextView tvPerson;
    TextView tvPhone;
    TextView tvInstitution;
    TextView tvTime;
    TextView tvAddress;
    TextView tvTotalPrice;
    TextView tvActualPrice;
    TextView tvOrderNum;
    TextView tvCreateTime;
    TextView tvJudgeTime;
    TextView tvJudgeReason;
    TextView tvChangeTime;
    TextView tvPay;
    TextView tvRefund;
    RecyclerView rcData;
    RecyclerView rcRefund;
    LinearLayout llRefund;
    LinearLayout llJudge;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    RelativeLayout rlBottom;
    RelativeLayout rlDate;
    //endregion
    //region obj
    private String orderId;
    //endregion
    //region variable
    String orderNumber;
    /**
     * Status code of the loaded order. "0" sends the pay button to payment and the refund button
     * to the cancel popup. "3" sends the pay button to evaluation. Any other value makes the pay
     * button ask the user to confirm the inoculation.
     */
    String orderStatus;
    /**
     * Null until the details are set; every click handler returns early while it is null, so taps
     * during loading do nothing.
     */
    VaccineOrderDetailsRes.VaccineOrderDetailsObj orderDetails;
    ArrayList<VaccineOrderDetailsRes.VaccineOrderDetailsObj2> detailList = new ArrayList<>();
    ArrayList<VaccineOrderDetailsRes.RefundEntity> refundList = new ArrayList<>();
    VaccineInfoAdapter detailAdapter;
    RefundInfoAdapter refundAdapter;
    NavigationAppPopup navigationPopup;
    /**
     * Set by startCountDown and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    //endregion
    //region 加载
    final void completeInoculation() {
        // Sends a CompleteReceiveTask carrying this orderId; ChangeOrderCallback receives the
        // reply.
        CompleteReceiveTask completeTask = new CompleteReceiveTask(this);
        completeTask.getRequest().orderId = orderId;
        completeTask.setListener(new ChangeOrderCallback(this));
        completeTask.execute();
        showLoadingDialog();
    }

    /**
     * Shared reload path for onCreate and onBack; OrderDetailsLoadCallback receives the reply.
     */
    private void refreshOrderDetail() {
        VaccineOrderDetailTask orderTask = new VaccineOrderDetailTask(this);
        orderTask.getRequest().orderId = orderId;
        orderTask.setListener(new OrderDetailsLoadCallback(this));
        orderTask.execute();
        showLoadingDialog();
    }

    /**
     * Delivered on the main thread, so the reload can show the loading dialog; any SecondaryEvent
     * triggers it, not only the one posted after payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SecondaryEvent secondaryEvent) {
        refreshOrderDetail();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_vaccine_order_details);
        setTransparentBar();
        showBackButton();
        setBarText(1, "订单详情");
        setTransparentStatusBar(this);
        // Binding runs before any view field is used below; it fills them through
        // VaccineOrderDetailsActivity_ViewBinding.
        ButterKnife.bind(this);

        // orderId stays fixed for the life of the screen and is sent with every request this
        // activity makes.
        orderId = getStringExtra("arg0");

        refreshOrderDetail();
        // Paired with the unregister in onDestroy; without that call, EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);

        rcRefund.setLayoutManager(new NonScrollingLinearLayoutManager(this, this));
        refundAdapter = new RefundInfoAdapter(refundList, getResources(), this);
        rcRefund.setAdapter(refundAdapter);
        rcData.setLayoutManager(new NonScrollingRefundLayoutManager(this, this));
        detailAdapter = new VaccineInfoAdapter(detailList, getResources(), this);
        rcData.setAdapter(detailAdapter);

        // Phone and address taps go to helper listeners that are given this activity.
        tvPhone.setOnClickListener(new CallPhoneClickListener(this));

        tvAddress.setOnClickListener(new ShowAddressClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops any further ticks once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    //endregion
    //region 点击事件
    public void onViewClicked(View view) {
        // Dispatches by view id; ids other than the three bottom buttons are ignored.
        int id = view.getId();
        if (id == R.id.tv_pay) {
            handlePaymentClick(view);
        } else if (id == R.id.tv_change_time) {
            handleChangeTimeClick(view);
        } else if (id == R.id.tv_refund) {
            handleRefundClick(view);
        }
    }

    private void handlePaymentClick(View paramView) {
        if (orderDetails == null) {
            return;
        }

        if (TextUtils.equals("0", orderStatus)) {
            VaccineOrdersRes.VaccineOrdersObj vaccineOrderVo = orderDetails.vaccineOrderVo;
            if (vaccineOrderVo == null) {
                return;
            }
            // Price, orderId and remaining seconds become strings that VaccinePayActivity reads as
            // arg0 (divided by 100), arg1 and arg2. For example, servicePrice 2500 is shown there
            // as 25.0.
            IntentUtil.startActivity(VaccinePayActivity.class, "" + vaccineOrderVo.servicePrice, "" + orderId, String.valueOf(vaccineOrderVo.invalidSeconds));
        } else {
            if (TextUtils.equals("3", orderStatus)) {
                IntentUtil.startActivity(VaccineServiceEvaluateActivity.class, "" + orderId, "1");
            } else {
                // 取第一个 isComplete 为 "0" 的接种项的提示
                final ArrayList<VaccineOrderDetailsRes.VaccineOrderDetailsObj2> detailList = orderDetails.vaccineOrderDetailList;
                // Stays empty when the list is null or every item is complete, so the question
                // then has no tip in it.
                String str = "";

                if (detailList != null) {
                    for (VaccineOrderDetailsRes.VaccineOrderDetailsObj2 vaccineDetailVo : detailList) {
                        if (TextUtils.equals("0", vaccineDetailVo.isComplete)) {
                            str = vaccineDetailVo.inoculateTip;
                            break;
                        }
                    }
                }

                // 创建一个警告对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否确定已打完" + str + "？");
                // Only the positive button runs a listener; the negative one just dismisses the
                // dialog.
                builder.setPositiveButton("是", new ConfirmDialogClickListener(this));
                builder.setNegativeButton("否", null);
                builder.show();
            }
        }
    }

    private void handleChangeTimeClick(View paramView) {
        if (orderDetails == null) {
            return;
        }
        // The popup gets the order's detailId, and the chosen date comes back through onCallback
        // because this activity is its callback.
        ChooseDatePopup basePopup = new ChooseDatePopup(this, orderDetails.vaccineOrderVo.detailId);
        basePopup.setCallback(this);
        basePopup.setDetailId(orderDetails.vaccineOrderVo.detailId);
        basePopup.show(Gravity.BOTTOM);
    }

    private void handleRefundClick(View paramView) {
        if (orderDetails == null) {
            return;
        }

        VaccineOrdersRes.VaccineOrdersObj vaccineOrderVo = orderDetails.vaccineOrderVo;
        if (vaccineOrderVo == null) {
            return;
        }

        // Unpaid orders ("0") get the cancel popup and all others get the refund-reason popup;
        // each reports the chosen reason through onCallback.
        if (TextUtils.equals("0", orderStatus)) {
            BasePopup basePopup = new CancelOrderPopup(this);
            basePopup.setCallback(this);
            basePopup.show(Gravity.BOTTOM);
        } else {
            BasePopup basePopup = new RefundReasonPopup(this);
            basePopup.setCallback(this);
            basePopup.show(Gravity.BOTTOM);
        }
    }
    //endregion
    //region 功能
    public void dialPhone(String paramString) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; for
        // example, "123" becomes tel:123.
        Intent localIntent = new Intent("android.intent.action.DIAL");
        localIntent.setData(Uri.parse("tel:" + paramString));
        startActivity(localIntent);
    }

    public void startCountDown(int seconds) {
        // In seconds: 90 gives a 90000 ms timer ticking every 1000 ms. The product is
        // int arithmetic, so values above 2147483 overflow.
        countDownTimer = new OrderCountDownTimer(this, seconds * 1000, 1000L);
        countDownTimer.start();
    }

    /**
     * Formats a span in milliseconds as minutes and seconds. GMT keeps the local offset out, so
     * 90000 gives 01分30秒. Minutes wrap at 60, so 3700000 (61 min 40 s) shows as 01分40秒.
     */
    public static String formatCountDown(long paramLong) {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("mm分ss秒");
        localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return localSimpleDateFormat.format(Long.valueOf(paramLong));
    }
    //endregion
    //region 点击回调
    @Override
    public void onCallback(int code, int subCode, Object obj) {
        // Every handled branch casts obj to String, so a popup result of another type would throw
        // ClassCastException. Codes other than these three only reach the superclass.
        if (code == 1242) {
            String str = (String) obj;
            CancelOrderTask task = new CancelOrderTask(this);
            CancelOrderReq req = task.getRequest();
            req.orderId = orderId;
            req.reason = str;
            task.setListener(new CancelOrderResultListener(this));
            task.execute();
            showLoadingDialog();
        } else if (code == 1243) {
            String str = (String) obj;
            CancelOrderPresenter presenter = new CancelOrderPresenter(this);
            CancelOrderReq req = presenter.getRequest();
            req.orderId = orderId;
            req.reason = str;
            presenter.setListener(new CancelOrderCallback(this));
            presenter.execute();
            showLoadingDialog();
        } else if (code == 1244) {
            String str = (String) obj;
            UpdateOrderDateTask task = new UpdateOrderDateTask(this);
            CancelOrderReq req = task.getRequest();
            req.appointmentDate = str;
            req.orderId = orderId;
            task.setListener(new RefundOrderCallback(this));
            task.execute();
            showLoadingDialog();
        }
        // Runs for every code, handled here or not, so the base class also sees each result.
        super.onCallback(code, subCode, obj);
    }
    //endregion
}
