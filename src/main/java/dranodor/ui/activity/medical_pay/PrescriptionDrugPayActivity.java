/*
 * Runs the settlement payment screen, which holds two pages in a non-swipeable pager: a
 * VerifyCodeView at index 0 and a ScanPayView at index 1, switched by two tabs. showPayPopup
 * stores the code and pre-pay object, then shows them in a bottom popup. Popup actions reach
 * onCallback as type 1242 with flag 1, 2 or 3, which lead to a confirm dialog or a SettlementTask.
 * CodePaySuccessEvent restarts the scanner and dismisses the popup. ButterKnife binds the views in
 * onCreate before the pages and tabs use them.
 */
package dranodor.ui.activity.medical_pay;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import modulebase.ui.event.CodePaySuccessEvent;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.req.nurse.QrcodePrePayReq;
import dranodor.net.res.nurse.QrcodePrePayRes;
import dranodor.net.res.nurse.VarifyHosPayCodeRes;
import dranodor.ui.view.QrcodePrePayPopup;

import app.res9.ColorIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.OrderConfirmPresenter;
import app.patient.request.qrcode.QrcodeCompleteTask;
import app.patient.request.qrcode.SettlementTask;
import app.nurse.qrpay.ScanPayView;
import app.nurse.qrpay.VerifyCodeView;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import app.ui.dialog.ConfirmDialog;
import app.util.AppHelper;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算缴费页面
 */

public class PrescriptionDrugPayActivity extends ActionBarBaseActivity{


    /**
     * Starts at -1 and becomes 777 when the error dialog is shown, marking which dialog the
     * listener callbacks belong to.
     */
    public int dialogId = -1;
    /**
     * Requested with code 222; onRequestPermissionsResult opens the camera for that code only when
     * the camera permission is granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by showPayPopup; the submissions for flags 1 and 3 read it.
     */
    public String qrcode = "";
    /**
     * These three start empty, and no method in this class assigns them. Flag 1 submits them as
     * they stand and stops with a toast while readyPayNum is empty.
     */
    String patId="";
    String expId="";
    String readyPayNum="";

    private QrcodePrePayPopup payPopup;
    ConfirmDialog alertDialog;

    TextView tvWindow;
    View viewWindow;
    RelativeLayout rlWindow;
    TextView tvScan;
    View viewScan;
    RelativeLayout rlScan;

    LinearLayout mdocHomeSearchLl;
    ViewPagerNotSlide vp;

    private ArrayList<BasePage> pages;
    private ImagePagerAdapter pagerAdapter;
    private VerifyCodeView windowFragment;
    ScanPayView scanFragment;
    /**
     * Set together with qrcode in showPayPopup.
     */
    QrcodePrePayRes.QrcodePrePayObj prePayObj;
    VarifyHosPayCodeRes.VarifyHosPayCode varifyObj;
    private OrderConfirmPresenter orderPresenter;

    /**
     * The page order must match the tab indices used by setCurrentItem: 0 for the window page and
     * 1 for the scan page.
     */
    private ArrayList<BasePage> initPages() {
        pages = new ArrayList<>();


        windowFragment = new VerifyCodeView(this);
        windowFragment.setActivity(this);
        pages.add(windowFragment);

        scanFragment = new ScanPayView(this);
        scanFragment.setActivity(this);
        pages.add(scanFragment);


        return pages;
    }

    /**
     * Selects the window tab by setting the colors and the indicator and showing page 0. It runs
     * at startup and on every window-tab click.
     */
    private void initTabs() {
        tvWindow.setTextColor(getResources().getColor(ColorIds.blue54));
        tvScan.setTextColor(getResources().getColor(ColorIds.black33));
        viewScan.setVisibility(View.GONE);
        viewWindow.setVisibility(View.VISIBLE);
        vp.setCurrentItem(0);

    }

    public void requestScanPermissions() {
        // The answer arrives in onRequestPermissionsResult under code 222.
        ActivityCompat.requestPermissions(this, permissions, 222);

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.rl_window) {
            initTabs();
            return;
        }
        // Besides switching to page 1, this hides the keyboard when moving to the scan page.
        if (id == ViewIds.rl_scan) {
            tvWindow.setTextColor(getResources().getColor(ColorIds.black33));
            tvScan.setTextColor(getResources().getColor(ColorIds.blue54));
            viewScan.setVisibility(View.VISIBLE);
            viewWindow.setVisibility(View.GONE);
            vp.setCurrentItem(1);
            AppHelper.hideKeyboard(this);
        }
    }


    /**
     * The activity is the dialog's listener, and dialogId 777 tags this dialog. It is not shown
     * while the activity is finishing, because showing a dialog on a closing window can throw.
     */
    public void showErrorDialog(String msg){

        alertDialog = new ConfirmDialog(this);
        dialogId=777;
        alertDialog.setAllButtonText("确定");
        alertDialog.setTitleAndMessage("错误信息",""+msg);
        alertDialog.setGravity(Gravity.CENTER);
        alertDialog.setAllButtonColor(0xff1a9b89);
        alertDialog.setCancelable(true);
        alertDialog.setListener(this);
        if(!isFinishing()) {
            alertDialog.show();
        }
    }



    public void showPayPopup(QrcodePrePayRes.QrcodePrePayObj obj,String code){

        // The code and object are stored before the popup is shown, so later callbacks from the
        // popup can read them.
        qrcode = code;
        prePayObj =obj;
        payPopup = new QrcodePrePayPopup(this);
        payPopup.setActivity(this);
        payPopup.setCallback(this);
        payPopup.showPayInfo(obj);
        consumeBackKey(payPopup);
        payPopup.show(Gravity.BOTTOM);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CodePaySuccessEvent event){

        // For a non-null event, the scanner restarts and the popup closes, each only if it has
        // been created.
        if(event!=null){
            if(scanFragment!=null){
                scanFragment.startScanner();


            }
            if(payPopup!=null){
                payPopup.dismiss();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_drug_pay);
        // Binding must come before initPages and initTabs, because those use vp and the tab views
        // bound here. The bus registration comes last.
        ButterKnife.bind(this);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "结算缴费");
        pagerAdapter = new ImagePagerAdapter(initPages());
        vp.setAdapter(pagerAdapter);
        initTabs();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppHelper.hideKeyboard(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked. That entry is the camera, the first item requested, so
        // the scanner starts even when the storage permissions are denied.
        if (requestCode == 222 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanFragment.startScanner();
        }
    }


    /**
     * Sends only the patient and exp ids. PrescriptionPayConfirmCallback handles the response.
     */
    public void completeQrcodePay(String patId, String expId){
        QrcodeCompleteTask task = new QrcodeCompleteTask(this);
        QrcodePrePayReq req = task.getRequest();
        req.expid = expId;
        req.patid = patId;
        task.setListener(new PrescriptionPayConfirmCallback(this));
        task.execute();
        showLoadingDialog();
    }

    /**
     * Fills the shared request with all four values. PrescriptionPayQueryCallback receives the two
     * ids for its follow-up.
     */
    public void submitQrcodePay(String patId, String expId,String qrcode,String readyPayNum) {
        SettlementTask task = new SettlementTask(this);
        QrcodePrePayReq req = task.getRequest();
        req.expid = expId;
        req.patid = patId;
        req.qrcode = qrcode;
        req.readypaynum = readyPayNum;

        task.setListener(new PrescriptionPayQueryCallback(this,patId,expId));
        task.execute();
        showLoadingDialog();

    }

    @Override
    public void onCallback(int type, int flag, Object data) {

        // Flag 2 asks for confirmation, and "是" passes data on to
        // PrescriptionPayDialogClickListener; flag 1 submits the stored fields; flag 3 submits the
        // object's patient id, exp id and readyPayNum together with the stored qrcode. Other types
        // or flags go to the superclass.
        if (type == 1242 && flag == 2) {

            AlertDialog.Builder builder =   new AlertDialog.Builder(this);
            builder.setMessage("是否确定要支付费用？");
            builder.setPositiveButton("是", new PrescriptionPayDialogClickListener(this,data));
            builder.setNegativeButton("否", null);
            builder.show();

        }else if(type==1242 && flag ==1){
            QrcodePrePayRes.QrcodePrePayObj obj = (QrcodePrePayRes.QrcodePrePayObj) data;
            if(TextUtils.isEmpty(readyPayNum)){

                ToastUtil.showToast("请先支付");
                return;
            }
            submitQrcodePay(patId,expId,qrcode,readyPayNum);

        } else if(type==1242 && flag ==3) {
            QrcodePrePayRes.QrcodePrePayObj obj = (QrcodePrePayRes.QrcodePrePayObj) data;
            submitQrcodePay(obj.patid, obj.expid, qrcode, obj.readypaynum);
        }else{
            super.onCallback(type, flag, data);
        }

    }


    /**
     * Creates the presenter on first use and reuses it afterwards. The request carries the
     * logged-in patient's id and the object's paycode.
     */
    public void loadOrderList(QrcodePrePayRes.QrcodePrePayObj obj) {

        if (orderPresenter == null) {
            orderPresenter = new OrderConfirmPresenter(this);
        }

        GetOrderListReq req =   orderPresenter.getRequest();

        req.setLoginUserId(appInstance.getPat().id);
        req.setCode(obj.paycode);
        Log.e("req ",req.toString());

        orderPresenter.setListener(new PrescriptionPayInfoCallback(this));
        orderPresenter.execute();
        showLoadingDialog();


    }

    /**
     * Overridden with an empty body, so tapping the right bar item does nothing on this screen.
     */
    @Override
    protected void onRightClick() {
    }



    /**
     * 屏蔽PopupWindow的返回键
     */

    public static boolean consumeBackKey(PopupWindow popupWindow) {
        View contentView = popupWindow.getContentView();
        // Returns false without touching any key state when the popup has no content view or the
        // view has no parent.
        if (contentView == null) {
            return false;
        }
        View parentView = (View) contentView.getParent();
        if (parentView == null) {
            return false;
        }
        // Walks two levels up from the content view and takes the grandparent's dispatcher state.
        // The grandparent is cast without a null check.
        KeyEvent.DispatcherState mDispatcherState = ((View) parentView.getParent()).getKeyDispatcherState();
        // Checks whether a back key press is being tracked. Resetting the state then stops the
        // matching key-up from acting as a back press.
        boolean isConsume = mDispatcherState.isTracking(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        if (isConsume) {
            //reset可清除按键状态
            mDispatcherState.reset();
        }
        return isConsume;
    }
}
