/*
 * A base payment screen that subclasses extend through empty hooks. Its rows offer Alipay, WeChat,
 * insurance, free and own channels, and each tap leaves exactly one channel icon selected. A tap
 * on the pay button hands useDefaultPay to doPay, where a subclass starts the payment. The outcome
 * arrives as a PayWxEvent through EventBus, which updates paying and paid and calls onPaySuccess.
 * Those two flags decide whether back closes the screen, is blocked, or first asks for
 * confirmation.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtil;

import modulebase.ui.event.PayWxEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付类通用基础模板
 * <p/>
 * -----[提供上传接口]-----
 * A、显示或隐藏支付通道选择列表
 * B、事件回调监听
 * -----[提供上传接口]-----
 * <p/>
 * -----[扩展功能]-----
 * A、关闭支付信息处理
 * -----[扩展功能]-----
 */
public class PayActivity2 extends ActionBarBaseActivity {


    TextView payTime;
    public TextView tipsText;
    protected TextView patNum;
    //支付宝、微信等支付选中框
    ImageView zfbIcon, ybIcon, wxIcon;
    //支付时间显示
    public TextView waitSeconds;
    private ImageView freeIcon;
    private ImageView ownIcon;
    //调用者强制设置方法
    protected boolean showTitleBar;
    public boolean paid;
    //显示或隐藏支付通道选择栏
    public View zfbRow, wxRow, freeRow,ownRow;
    private boolean useDefaultPay = true;
    public boolean freeSelected=false;
    public boolean ownSelected=false;

    private boolean paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mbase_activity_pay2, showTitleBar);
        setDarkBarStyle();
        showBackButton();
        payTime = (TextView) findViewById(R.id.pay_time_tv);
        tipsText = findViewById(R.id.tv_pay_tips);
        patNum = findViewById(R.id.pat_num_tv);

        zfbIcon = findViewById(R.id.pay_zfb_iv);
        wxIcon = findViewById(R.id.pay_wx_iv);
        ybIcon = findViewById(R.id.pay_yb_iv);
        payHint = findViewById(R.id.pay_hint_tv);
        waitSeconds = findViewById(R.id.pay_wait_seconds_tv);
        freeIcon = findViewById(R.id.pay_free_iv);
        ownIcon = findViewById(R.id.pay_own_iv);
        freeRow = findViewById(R.id.pay_free_rl);
        ownRow = findViewById(R.id.pay_own_rl);
        freeRow.setOnClickListener(this);
        ownRow.setOnClickListener(this);

        findViewById(R.id.pay_tv).setOnClickListener(this);
        findViewById(R.id.pay_yb_rl).setOnClickListener(this);
        zfbRow = findViewById(R.id.pay_zfb_rl);
        zfbRow.setOnClickListener(this);
        wxRow = findViewById(R.id.pay_wx_rl);
        wxRow.setOnClickListener(this);

        payTime.setVisibility(View.GONE);
        payHint.setVisibility(View.GONE);
        // Preselecting the Alipay icon matches useDefaultPay starting as true, so a pay tap before
        // any row is chosen calls doPay(true).
        zfbIcon.setSelected(true);

        zfbIcon.setEnabled(false);
        wxIcon.setEnabled(false);
        ybIcon.setEnabled(false);
        freeIcon.setEnabled(false);

        // It is registered here and unregistered in onDestroy, so onBack receives PayWxEvent only
        // while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void onZfbSelected() {

    }

    protected void onWxSelected() {

    }

    protected void onPaySuccess() {

    }

    protected void doPay(boolean defaultPay) {

    }

    /**
     * Turns off useDefaultPay and ownSelected and leaves only the free icon selected, so doPay
     * later receives false with freeSelected true.
     */
    public void selectFree() {
        useDefaultPay = false;
        freeSelected=true;
        ownSelected=false;
        freeIcon.setSelected(true);
        wxIcon.setSelected(false);
        zfbIcon.setSelected(false);
        ybIcon.setSelected(false);
        ownIcon.setSelected(false);
    }

    /**
     * This mirrors selectFree for the own channel, leaving only ownIcon selected and ownSelected
     * as the one true flag.
     */
    public void selectOwn(){
        useDefaultPay = false;
        freeSelected=false;
        ownSelected=true;
        wxIcon.setSelected(false);
        zfbIcon.setSelected(false);
        ybIcon.setSelected(false);
        freeIcon.setSelected(false);
        ownIcon.setSelected(true);
    }

    @Override
    protected void onBarItemClick(int id) {
        // A pay tap passes the current useDefaultPay to doPay; the Alipay row is the only row that
        // sets it back to true.
        if (id == R.id.pay_tv) {
            doPay(useDefaultPay);
        } else if (id == R.id.pay_yb_rl) {
            // The insurance row changes neither useDefaultPay nor the other icons; it only shows
            // the notice and clears its own icon.
            showNotSupportHint();
            ybIcon.setSelected(false);

        } else if (id == R.id.pay_zfb_rl) {
            useDefaultPay = true;
            zfbIcon.setSelected(true);
            wxIcon.setSelected(false);
            ybIcon.setSelected(false);
            freeIcon.setSelected(false);
            ownIcon.setSelected(false);
            freeSelected=false;
            ownSelected=false;
            onZfbSelected();

        } else if (id == R.id.pay_wx_rl) {
            // The WeChat row clears both the free and own flags, so doPay(false) with neither flag
            // set means WeChat was chosen.
            useDefaultPay = false;
            ownSelected=false;
            wxIcon.setSelected(true);
            zfbIcon.setSelected(false);
            ybIcon.setSelected(false);
            freeIcon.setSelected(false);
            ownIcon.setSelected(false);
            freeSelected=false;

            onWxSelected();

        } else if (id == R.id.pay_free_rl) {
            selectFree();

        }else if (id==R.id.pay_own_rl){
            selectOwn();
        }
    }


    @Override
    public void onCallbackStrings(int requestCode, int resultCode, String... datas) {

        // A callback with resultCode 1 closes the screen, and any other code leaves it open.
        if (resultCode == 1) {
            finish();
        }
    }

    protected void setPatNum(String num) {
        // Concatenating with an empty string turns a null num into the text "null" instead of
        // throwing.
        patNum.setText("" + num);
    }

    private void showCancelDialog() {
        // The dialog is built only once, but its title and message are read again on every show,
        // so subclass overrides always apply.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(PayActivity2.this);
            cancelDialog.setContentGravity(Gravity.CENTER);
            cancelDialog.setListener(this);
            cancelDialog.setButtonColors(0xff666666, 0xff0893ff);
            cancelDialog.setButtons("暂不支付", "继续支付");
        }
        cancelDialog.setTitleAndMessage(getDialogTitle(), getCancelMessage());
        cancelDialog.show();
    }

    protected String getDialogTitle() {
        return "提示";
    }

    protected String getCancelMessage() {
        return "确定不支付？";
    }

    private ConfirmDialog cancelDialog;

    @Override
    public void onBackPressed() {
        // While paying is set, back only shows a wait toast; before payment it asks for
        // confirmation, and once paid it closes normally.
        if (paying) {
            ToastUtil.showToast("正在支付,请稍等...");
            return;
        }
        if (!paid) {
            showCancelDialog();
        } else
            super.onBackPressed();
    }

    TextView payHint;

    /** Insurance payment is not offered on this screen: the tap only says so. */
    protected void showNotSupportHint() {
        ToastUtil.showToast("暂不支持医保支付");
    }

    public void setWaitText(boolean show, Spanned spanned) {
        // When show is false, the view is hidden and spanned is ignored.
        if (!show) {
            waitSeconds.setVisibility(View.GONE);
            return;
        }
        waitSeconds.setVisibility(View.VISIBLE);
        waitSeconds.setText(spanned);
    }

    protected void setHintText(String s) {
        payHint.setText(s);
        payHint.setVisibility(View.VISIBLE);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so toasts and view updates are allowed.
     * State code 0 sets paid before calling onPaySuccess, -1 is failure and -2 is cancel. Any
     * other code changes nothing, including paying. There is no tag check, so every registered
     * instance reacts to every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PayWxEvent event) {
        switch (event.stateCode) {
        case 0://支付成功
            paying = false;
            paid = true;
            onPaySuccess();
            ToastUtil.showToast("支付成功");
            break;
        case -1:
            paying = false;
            ToastUtil.showToast("支付失败");
            break;
        case -2://取消
            paying = false;
            ToastUtil.showToast("支付取消");
            break;
        }
    }


}
