/*
 * Shows one nurse home-service item, collects the address, visit time and people for an order, and
 * submits it. onCreate fills the orderInfo draft from the intent's service bean, or from saved
 * preferences when the bean carries no existing order, then wires the views, binds the service and
 * order, and registers with EventBus. Picker screens started from onClick receive the draft, and
 * onBack(OrderInfo) takes an updated draft posted on EventBus, replaces orderInfo and rebinds.
 * Network replies arrive through separate callback objects and handleServerError, while mode "1"
 * instead loads the service agreement and hides the order controls.
 */
package dranodor.ui.activity.nurse2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.res9.ColorIds;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ServiceEvaluationRequester;
import app.nurse.request.ServiceProtocolRequester;
import app.home.order.DemandAddPresenter;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.EvaluationAdapter;
import app.nurse.adapter2.PersonNameAdapter;
import consult.event.MessageEvent;
import consult.event.OrderInfo;
import app.code.net.CommentPresenter;
import app.ui.dialog.ConfirmDialog;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ToastUtil;
import dranodor.net.req.nurse.ServiceEvaluationReq;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse.ServiceEvaluationRes;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluationActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse2.team.ChooseServicePersonActivity3;
import dranodor.ui.view.nurse2.ServiceCountTipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares the persons list with personAdapter, so any change to persons must be followed by
 * notifyDataSetChanged; orderInfo is the single order draft handed to every picker screen.
 */
public class ServiceDetailsActivity2 extends PatientListActivity {
    private View nextButton;

    OrderInfo orderInfo;
    private TextView nameView;
    ImageView iconView;
    private TextView priceView;

    /**
     * Null in agreement mode or when the intent has no "bean" extra; onCreate, initViews and
     * bindService skip their order work in that case.
     */
    NurseServiceTypeRes.AllService.ServiceDetails serviceDetails;
    private TextView timeView;
    private TextView addressView;
    EvaluationAdapter listAdapter;
    private TextView tipsView;
    private View judgeLayout;
    RecyclerView judgeList;
    /**
     * Evaluation rows kept in one list instance; refreshJudgeVisibility reads only its size.
     */
    ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails>
            evaluations = new ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails>();

    private View addButton;

    private RecyclerView personList;
    PersonNameAdapter personAdapter;
    private View addressRow;
    private View timeRow;
    private View bottomView;
    private TextView personView;

    private String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details2);
        // Mode "1" is agreement-only: serviceDetails stays null, so the order binding, the
        // evaluation request and the bean-based view setup below are all skipped.
        mode = getStringExtra("arg0");
        if (!TextUtils.equals("1", mode)) {
            serviceDetails = (NurseServiceTypeRes.AllService.ServiceDetails) getIntent().
                    getSerializableExtra("bean");
            setBarText(2, "");
        }

        // An order already attached to the bean (orderListEvent) is reused as the draft, so its
        // address, time and persons carry over; otherwise a blank OrderInfo is started, and the
        // service fields are copied onto the draft either way.
        if (serviceDetails != null) {
            orderInfo = serviceDetails.orderListEvent;
            if (orderInfo == null) {
                orderInfo = new OrderInfo();
                Logger.log("sfjjj");
            }
            orderInfo.distanceFlag = serviceDetails.distanceFlag;
            orderInfo.serviceName = serviceDetails.getServiceName();
            orderInfo.serviceDetailId = serviceDetails.getId();
            orderInfo.uploadFileDesc = serviceDetails.getUploadFileDesc();
            orderInfo.fileFlag = serviceDetails.isFileFlag();

            // Copied before initViews builds personAdapter on the same list, so the first layout
            // already shows these people.
            if (orderInfo.persons != null) {
                persons.addAll(orderInfo.persons);
            }
            // Saved address and time preferences only prefill a fresh draft; an attached order
            // keeps its own values.
            if (serviceDetails.orderListEvent == null) {
                // Each stored value is JSON of an OrderInfo, and only its address fields here, or
                // its date and slot fields below, are taken.
                String addressData = PrefsStore.getPref("CHOOSED_ADDRESS");
                if (!TextUtils.isEmpty(addressData)) {
                    OrderInfo preInfo =
                            new Gson().fromJson(addressData, OrderInfo.class);
                    if (preInfo != null) {
                        orderInfo.addressId = preInfo.addressId;
                        orderInfo.address = preInfo.address;
                        orderInfo.addressDetail = preInfo.addressDetail;
                        orderInfo.addressExtra = preInfo.addressExtra;
                    }
                }
                String timeData = PrefsStore.getPref(PrefsStore.keyTimeInfo);
                if (!TextUtils.isEmpty(timeData)) {
                    OrderInfo preInfo =
                            new Gson().fromJson(timeData, OrderInfo.class);
                    if (preInfo != null) {
                        Logger.logWithTag("orderListEvent  ", "" + new Gson().toJson(preInfo));
                        String doorDate = preInfo.doorDate;
                        // The saved date and slot are reused only when AppHelper.isSessionExpired
                        // returns true for the stored doorDate against now, that is while the date
                        // is more than 30 minutes ahead.
                        boolean reuseSaved = AppHelper.isSessionExpired(doorDate, System.currentTimeMillis());
                        Logger.logWithTag("bbb ", "" + reuseSaved);
                        if (reuseSaved) {
                            orderInfo.doorDate = doorDate;
                            orderInfo.timeSlotId = preInfo.timeSlotId;
                            orderInfo.timeSlotName = preInfo.timeSlotName;
                        }
                    }
                }
            }
        }
        setDarkBarStyle();
        showBackButton();
        initViews();
        bindService();
        // bindOrder reads serviceDetails.distanceFlag, so it runs only when the bean is present.
        if (serviceDetails != null) {
            bindOrder(orderInfo);
        }

        // Registered after the views exist because onBack updates personAdapter and the text
        // views; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (TextUtils.equals("1", mode)) {
            setBarText(1, "护士上门服务协议");
            // The requester is created once and reused on later calls; ServiceTipCallback handles
            // the reply.
            if (agreementLoader == null) {
                agreementLoader = new ServiceProtocolRequester(this);
            }
            agreementLoader.setListener(new ServiceTipCallback(this));
            agreementLoader.execute();
            showLoadingDialog();
            // Hiding bottomView leaves agreement mode without order buttons.
            bottomView.setVisibility(View.GONE);
        }
        if (serviceDetails != null) {
            requestEvaluations();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private View viewTime, viewAddress;

    private void initViews() {
        viewTime = findViewById(ViewIds.view_time);
        viewAddress = findViewById(ViewIds.view_address);
        personList = (RecyclerView) findViewById(ViewIds.rc_person);
        // Three-column vertical grid for the chosen people's names; DeleteConfirmListener is
        // attached to the adapter for removals.
        NonScrollStaggeredLayoutManager2 manager2 = new NonScrollStaggeredLayoutManager2(this,
                3, LinearLayoutManager.VERTICAL);
        personList.setLayoutManager(manager2);
        personAdapter = new PersonNameAdapter(persons, getResources(), this);
        personAdapter.setListener(new DeleteConfirmListener(this));
        personList.setAdapter(personAdapter);

        judgeList = (RecyclerView) findViewById(ViewIds.rc_judge);
        judgeLayout = findViewById(ViewIds.ll_judge);
        nextButton = findViewById(ViewIds.tv_next);
        addButton = findViewById(ViewIds.tv_add);
        iconView = (ImageView) findViewById(ViewIds.iv_first);
        nameView = (TextView) findViewById(ViewIds.tv_name);
        tipsView = (TextView) findViewById(ViewIds.tv_address_tips);
        priceView = (TextView) findViewById(ViewIds.tv_price);
        addressView = (TextView) findViewById(ViewIds.tv_address);
        timeView = (TextView) findViewById(ViewIds.tv_time);
        personView = (TextView) findViewById(ViewIds.tv_person);
        nextButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        findViewById(ViewIds.tv_all_judge).setOnClickListener(this);
        findViewById(ViewIds.rl_consult).setOnClickListener(this);
        addressRow = findViewById(ViewIds.rv_address);
        addressRow.setOnClickListener(this);
        timeRow = findViewById(ViewIds.rv_time);
        timeRow.setOnClickListener(this);
        findViewById(ViewIds.rv_person).setOnClickListener(this);
        bottomView = findViewById(ViewIds.rv_bottom);

        webView = (WebView) findViewById(ViewIds.wb_service);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new ServiceWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(24);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false); // 不保存表单数据
        webView.getSettings().setLoadsImagesAutomatically(true); // 自动加载图片
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so the guard keeps older devices from
        // calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        if (serviceDetails != null) {
            String url = serviceDetails.getH5Introduction();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            // An attached order fixes its address and time, so those rows, their dividers and the
            // next button are hidden and tv_add is the action; a new order hides the person list
            // until people are chosen.
            if (serviceDetails.orderListEvent != null) {
                addressRow.setVisibility(View.GONE);
                timeRow.setVisibility(View.GONE);
                nextButton.setVisibility(View.INVISIBLE);
                viewTime.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                addButton.setBackgroundColor(getResources().getColor(ColorIds.green_1a));
            } else {
                timeRow.setVisibility(View.VISIBLE);
                addressRow.setVisibility(View.VISIBLE);
                personList.setVisibility(View.GONE);
            }
        }
        // Overrides the GONE above when persons were copied from the attached order, showing the
        // grid instead of the plain person text.
        if (persons != null && persons.size() > 0) {
            personAdapter.notifyDataSetChanged();
            personList.setVisibility(View.VISIBLE);
            personView.setVisibility(View.GONE);
        }

    }

    WebView webView;

    /**
     * Fills the header from the bean and returns early in agreement mode, where there is no bean.
     */
    private void bindService() {
        if (serviceDetails == null) {
            return;
        }
        String name = serviceDetails.getServiceName();
        if (!TextUtils.isEmpty(name)) {
            setBarText(1, name);
        }
        nameView.setText(name);
        priceView.setText(serviceDetails.getServicePrice());

        ImageLoader2.loadImage(ServiceDetailsActivity2.this, serviceDetails.getIcon(),
                DrawableIds.ic_launcher, iconView);
        // The listener is attached here so it is invoked once layout has given iconView its
        // measured size.
        iconView.getViewTreeObserver().addOnGlobalLayoutListener(
                new HalfHeightLayoutListener(ServiceDetailsActivity2.this));

    }

    /**
     * Shows the evaluation block only when evaluations holds at least one entry.
     */
    final void refreshJudgeVisibility() {
        if (evaluations.size() > 0) {
            judgeLayout.setVisibility(View.VISIBLE);
        } else {
            judgeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(NurseServiceEvaluationActivity.class, serviceDetails.getId() + "");
    }

    ServiceProtocolRequester agreementLoader;

    /**
     * Starts at -1 and is set to 1 by showCallDialog; onCallbackStrings dials only while it is 1,
     * so a permission result acts only after the call dialog was shown.
     */
    public int pendingAction = -1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        addButton.setOnClickListener(this);
        findViewById(ViewIds.tv_all_judge).setOnClickListener(this);
        findViewById(ViewIds.rl_consult).setOnClickListener(this);
        findViewById(ViewIds.rv_address).setOnClickListener(this);
        findViewById(ViewIds.rv_time).setOnClickListener(this);
        findViewById(ViewIds.rv_person).setOnClickListener(this);

        // Address, time and person pickers all receive the same orderInfo draft as their bundle.
        if (id == ViewIds.rv_address) {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class,
                    orderInfo);
        } else if (id == ViewIds.rv_time) {
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class,
                    orderInfo);
        } else if (id == ViewIds.rv_person) {
            if (serviceDetails.orderListEvent == null) {
                IntentUtil.startActivityWithBundle(ChooseServicePersonActivity2.class,
                        orderInfo);
            } else {
                IntentUtil.startActivityWithBundle(ChooseServicePersonActivity3.class,
                        orderInfo);
            }
        } else if (id == ViewIds.rl_consult) {
            // consultPhone starts null, so the first tap requests the number and handleServerError
            // case 6200 shows the dialog when it arrives; later taps go straight to
            // showCallDialog, including after the "nothing" marker was stored.
            if (TextUtils.isEmpty(consultPhone)) {
                showLoadingDialog();
                if (consultHelper == null) {
                    consultHelper = new CommentPresenter(this);
                }
                consultHelper.useHosTelNumber();
                consultHelper.execute();
            } else {
                showCallDialog();
            }
        } else if (id == ViewIds.tv_all_judge) {
            IntentUtil.startActivity(NurseServiceEvaluationActivity.class, serviceDetails.getId() + "");
        } else if (id == ViewIds.tv_add) {
            // personCount is read as a decimal integer; with more than one person the tip dialog
            // is shown and this click returns without submitting, while an empty count or a count
            // of 1 or less submits at once. Example: "3" shows the tip for 3 people.
            String count = orderInfo.personCount;
            if (!TextUtils.isEmpty(count)) {
                int personCount = Integer.parseInt(count);
                if (personCount > 1) {
                    ServiceCountTipDialog tipDialog = new ServiceCountTipDialog(this);
                    tipDialog.showServiceCountTip(personCount);
                    tipDialog.setCallback(this);
                    tipDialog.show(Gravity.CENTER);
                    return;
                }
            }
            submitOrder(1);
        } else if (id == ViewIds.tv_next) {
            // Address, patient and date are checked in that order, so only the first missing item
            // is reported.
            if (TextUtils.isEmpty(orderInfo.addressId)) {
                ToastUtil.showToast("请选择地址");
            } else if (TextUtils.isEmpty(orderInfo.patientId)) {
                ToastUtil.showToast("请选择就诊人");
            } else if (TextUtils.isEmpty(orderInfo.doorDate)) {
                ToastUtil.showToast("请选择预约时间");
            } else {
                IntentUtil.startActivityWithBundle(EditInfosActivity2.class,
                        orderInfo, "3");
            }
        }
    }

    private String consultPhone;
    private CommentPresenter consultHelper;
    private ConfirmDialog confirmDialog;

    /**
     * The "nothing" marker counts as no number, so it toasts instead of opening the dialog.
     */
    private void showCallDialog() {
        if (!TextUtils.isEmpty(consultPhone)
                && !consultPhone.equals("nothing")) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
            }
            // Set before the dialog appears so the later permission callback knows a dial was
            // requested.
            pendingAction = 1;
            confirmDialog.setMessage("拨打客服电话\n\n" + consultPhone);
            confirmDialog.setButtons("取消", "拨打");
            confirmDialog.setGravity(Gravity.CENTER);
            confirmDialog.setListener(this);
            confirmDialog.show();
        } else {
            ToastUtil.showToast("抱歉，暂未开通");
        }
    }

    /**
     * The request is filled from orderInfo before any check; a failing check returns before
     * setListener and execute, so nothing is sent and no loading dialog appears.
     */
    private void submitOrder(final int count) {
        DemandAddPresenter presenter = new DemandAddPresenter(this);
        AddRequirementReq req = presenter.getRequest();
        req.loginUserId = appInstance.getPat().id;
        req.addressId = orderInfo.addressId;
        req.diseaseDesc = orderInfo.diseaseDesc;
        req.homePatientId = orderInfo.patientId;
        // The empty check further down is made on this formatted value, not on the raw door date.
        req.doorDate = AppHelper.formatDateTimeSeconds(orderInfo.getDoorDate());
        req.imageUrls = orderInfo.imageUrls;
        req.isTransportService = "" + orderInfo.isTransportService;
        req.optionConsumableIds = orderInfo.optionConsumableIds;
        req.serviceDetailId = serviceDetails.getId();

        // An attached order is submitted as an organization service for several patients at that
        // order's poststation, so only the person list is required.
        if (serviceDetails.orderListEvent != null) {
            presenter.setOrganizationAddService();
            ArrayList<PersonRes.PersonDetails> customers = orderInfo.persons;
            String ids = "";
            if (customers == null || customers.size() == 0) {
                ToastUtil.showToast("请选择用户");
                return;
            }
            // Joins ids with commas and no trailing separator; ids "7" and "9" give "7,9".
            for (PersonRes.PersonDetails customer : customers) {
                String id = customer.getId();
                if (TextUtils.isEmpty(ids)) {
                    ids = id;
                } else {
                    ids = ids + "," + id;
                }
            }
            req.homePatientIds = ids;
            req.poststationId = serviceDetails.orderListEvent.poststationId;
        } else {
            // A new order needs address, patient and date, checked in the same order as tv_next.
            if (TextUtils.isEmpty(req.addressId)) {
                ToastUtil.showToast("请选择地址");
                return;
            } else if (TextUtils.isEmpty(req.homePatientId)) {
                ToastUtil.showToast("请选择就诊人");
                return;
            } else if (TextUtils.isEmpty(req.doorDate)) {
                ToastUtil.showToast("请选择预约时间");
                return;
            }
        }
        // ServiceDetailsSubmitCallback receives the reply; the loading dialog is shown once
        // execute has started the request.
        presenter.setListener(new ServiceDetailsSubmitCallback(this));
        presenter.execute();
        showLoadingDialog();
    }

    /**
     * Single list instance shared with personAdapter; it is changed in place so the adapter keeps
     * seeing it.
     */
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<PersonRes.PersonDetails>();

    @Override
    public void handleServerError(int methodIndex, Object data, String errorCode, String message) {
        // methodIndex 6200 carries the consult phone in data and 6301 only clears the loading
        // dialog; every case still goes on to the superclass handler.
        switch (methodIndex) {
            case 6200:
                dismissLoading();
                consultPhone = (String) data;
                // The stored "nothing" marker is non-empty, so later consult taps skip the request
                // and showCallDialog toasts instead.
                if (TextUtils.isEmpty(consultPhone)) {
                    // marks that no consult number is available
                    this.consultPhone = "nothing";
                    ToastUtil.showToast("抱歉，暂未开通");
                } else {
                    showCallDialog();

                }
                break;
            case 6301:
                dismissLoading();
                break;
        }
        super.handleServerError(methodIndex, data, errorCode, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        this.orderInfo.needRefresh = false;
        ArrayList<PersonRes.PersonDetails> details = this.orderInfo.persons;
        if (details != null && details.size() > 0) {
            persons.clear();
            persons.addAll(details);
            personAdapter.notifyDataSetChanged();
            personList.setVisibility(View.VISIBLE);
            personView.setVisibility(View.GONE);
        }
        bindOrder(orderInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent es) {
        // Any MessageEvent closes this screen.
        finish();
    }

    /**
     * Requests the first page of evaluations for this service; ServiceEvaluationCallback handles
     * the reply.
     */
    private void requestEvaluations() {
        ServiceEvaluationRequester requester = new ServiceEvaluationRequester(this);
        ServiceEvaluationReq req = requester.getRequest();
        req.setPageNum(1);
        req.setClassificationDetailId(serviceDetails.getId());
        requester.setListener(new ServiceEvaluationCallback(this));
        requester.execute();
        showLoadingDialog();
    }

    @Override
    public void onCallbackStrings(int requestCode, int pendingCode, String... permissions) {
        // Dials only when the call dialog set pendingAction to 1 and the callback reports
        // pendingCode 2.
        if (pendingAction == 1 && pendingCode == 2) {
            IntentUtil.dialPhone(consultPhone);
        }
    }

    @Override
    public void onCallback(int reqCode, int resultCode, Object obj) {
        // reqCode 102 submits the order, and every code is also passed to the superclass.
        if (reqCode == 102) {
            submitOrder(1);
        }

        super.onCallback(reqCode, resultCode, obj);
    }

    private double amount, distance;

    /**
     * Copies the draft's time, address and person text onto their rows, leaving a row unchanged
     * when its text is empty, so earlier values stay until replaced; amount is always refreshed,
     * distance only when a time is present.
     */
    private void bindOrder(OrderInfo orderInfo) {
        String timeData = orderInfo.getTime();
        String addressData = orderInfo.getAddress();
        String personData = orderInfo.getPersonInfo();
        String text = orderInfo.getMessage();
        amount = orderInfo.getServiceFee();
        if (!TextUtils.isEmpty(timeData)) {
            timeView.setText(timeData);
            // Reads this.orderInfo rather than the parameter; both callers have already made them
            // the same object.
            distance = this.orderInfo.getAddressMoney();
        }
        if (!TextUtils.isEmpty(addressData)) {
            addressView.setText(addressData);
        }
        if (!TextUtils.isEmpty(personData)) {
            personView.setText(personData);
        }
        if (!TextUtils.isEmpty(text)) {
            // The note appears only when the draft has a message and the service's distanceFlag is
            // set; in every other case it is hidden.
            if (serviceDetails.distanceFlag) {
                tipsView.setText("备注：" + text);
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }
}
