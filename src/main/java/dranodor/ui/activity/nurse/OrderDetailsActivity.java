/*
 * Shows one nurse-service order. It takes the list entry from the "bean" extra, asks
 * OrderDetailsPresenter for the full details, and bindDetails fills the page, choosing button
 * labels and visibility by the numeric status. onClick sends the same buttons to different screens
 * or requests according to the stored status and the details field, so both must be set before a
 * tap. Status 0 starts a countdown, which is cancelled on restart or destroy. Between onCreate and
 * onDestroy the activity is on EventBus: a payment-result event reloads the details and a
 * MessageEvent closes the page.
 */
package dranodor.ui.activity.nurse;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ClassificationListRequest;
import app.nurse.request.DeleteOrderRequester;
import app.nurse.request.OrderDetailsPresenter;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import app.nurse.adapter.PneumoniaAdapter;
import app.nurse.adapter.RepayOrderAdapter;
import app.nurse.adapter.RewardAdapter;
import app.nurse.adapter.ServicePicsAdapter;
import app.nurse.adapter.ToolInDetailsAdapter;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import modulebase.net.res.PneumoniaRes;

import dranodor.net.req.nurse.OrderDetailsReq;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.GetOrderListRes;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.net.res.nurse.ToolDetailsRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends ActionBarBaseActivity {
    TextView topStatusText;
    private TextView rewardButton;
    private TextView countText;
    private TextView toolsText;
    private TextView phoneText;
    private TextView addressText;
    private TextView orderNumberText;
    private TextView timeText;
    private TextView userText;
    private TextView diseaseText;
    private TextView remarksText;
    private TextView serviceFeeText;
    private TextView toolsFeeText;
    private TextView nameText;
    private TextView createDateText;
    private TextView questionText;
    /**
     * Read by onClick for ids and payment values, and by bindDetails for rewards and the
     * questionnaire; no method in this class assigns it, so it must be set before either runs.
     */
    GetOrderDetailsRes.GetOrderDetails details;
    private TextView distanceFeeText;
    private TextView timeFeeText;
    private ImageView picture1;
    private ImageView picture2;
    private RelativeLayout toolsLayout;
    ArrayList<ToolDetailsRes.Details> consumables;
    private ToolInDetailsAdapter toolsAdapter;
    private RecyclerView toolsRecycler;
    private RecyclerView rewardRecycler;
    private RecyclerView questionRecycler;
    private PneumoniaAdapter questionAdapter;
    private RecyclerView picRecycler;
    private RecyclerView repayRecycler;
    private View basicToolsLayout;
    private View topLayout;
    private View bottomLayout;
    /**
     * Entry from the "bean" extra; loadDetails and both tool adapters' count mode read it, so it
     * must be non-null whenever they run.
     */
    private GetOrderListRes.OrderList.SunOrderList orderBean;
    /**
     * Parsed from the details' status string in bindDetails; it is 0 until then, and onClick
     * branches on it.
     */
    int status;
    TextView typeText;
    private TextView payButton;
    TextView againButton;
    String extraText;
    private TextView repayButton;
    private View picsLayout;
    private View picsView;
    private ImageView image;
    /**
     * Holds at most one timer; startCountDown and onDestroy cancel it before it is replaced or the
     * page is gone.
     */
    private CountDownTimer countDownTimer;
    private RecyclerView basicToolsRecycler;
    ArrayList<ToolDetailsRes.Details> availableConsumables;
    private ToolInDetailsAdapter availableToolsAdapter;
    private TextView repayRecordsText;
    private TextView rewardRecordsText;
    private View toolsFeeLayout;
    private View transportFeeLayout;
    private View timeFeeLayout;
    private View distanceFeeLayout;
    private ClassificationListRequest actionRequest;
    private RepayOrderAdapter catchAdapter;
    /**
     * One list instance for the activity's life, because catchAdapter is built on it once;
     * bindDetails clears and refills it rather than replacing it.
     */
    ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> orderCatches = new ArrayList<>();
    DeleteOrderRequester requestHelper;
    private TextView transportFeeText;
    private TextView transportText;
    private View transportLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // 初始化数据
        orderBean = (GetOrderListRes.OrderList.SunOrderList) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约详情");
        // Views must be bound before the repay button is touched below and before the details
        // reply fills them.
        initViews();
        // With no "bean" extra no request is sent, repayButton keeps its layout visibility and the
        // page stays unfilled.
        if (orderBean != null) {
            loadDetails();
            // Only the flag value "1" shows the repay button; null or any other value hides it.
            if (TextUtils.equals("1", orderBean.getIsOrderCatchShow())) {
                repayButton.setVisibility(View.VISIBLE);
            } else {
                repayButton.setVisibility(View.GONE);
            }
        }
        // Registers even when no bean was passed; onDestroy always unregisters, so the two stay
        // paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps event handlers from running on a destroyed activity, and cancelling
        // stops further ticks.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels any running timer first so two countdowns never update the page at once. Seconds
     * become milliseconds in int arithmetic before widening: 90 gives 90000 ms with a tick every
     * 1000 ms, while values above 2,147,483 seconds overflow.
     */
    public void startCountDown(int time) { //启动计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new OrderCountDownTimer(this, time * 1000, 1000L);
        countDownTimer.start();
    }

    /**
     * 转换时间
     */
    public static String formatCountdown(long time) {
        // Treats the duration as an instant after the epoch and formats it in GMT so no local
        // offset shifts it: 125000 ms gives "02分05秒". The mm field is minute-of-hour, so an hour
        // or more wraps, e.g. 3,600,000 ms gives "00分00秒".
        SimpleDateFormat format = new SimpleDateFormat("mm分ss秒");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(time);
    }

    /**
     * Created on the first load and reused by every reload, with a fresh listener attached each
     * time.
     */
    private OrderDetailsPresenter detailsRequest;

    private void loadDetails() {
        if (detailsRequest == null) {
            detailsRequest = new OrderDetailsPresenter(this);
        }
        OrderDetailsReq request = detailsRequest.getRequest();
        // Sends the order id and parent-order flag from orderBean; this same path runs again when
        // a payment-result event arrives.
        request.setOrderId(orderBean.getId());
        request.setIsParentOrder(orderBean.getIsParentOrder());
        detailsRequest.setListener(new OrderDetailsCallback(this));
        detailsRequest.execute();
        showLoading();
    }

    //绑定数据
    void bindDetails(GetOrderDetailsRes.GetOrderDetails details) {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric status, so the
        // bind stops before any view is changed.
        String status = details.getStatus();
        this.status = Integer.parseInt(status);
        String isAppointment = details.getIsAppointmentService();
        details.getIsWelfareUser();
        // The transport row shows only for flag "1"; price 30 and amount 2 render as "<name> (￥30
        // 2次)".
        if (TextUtils.equals("1", details.getIsTransportService())) {
            transportLayout.setVisibility(View.VISIBLE);
            transportText.setText(
                    details.getTransportServiceName()
                            + " (￥" + details.getTransportPrice() + "  " + details.getAmount() + "次)"
            );
        } else {
            transportLayout.setVisibility(View.GONE);
        }
        // A status with no case label, such as 12 or 13, changes no button, colour or bar here.
        // bottomLayout is made visible only by case 0 and is never hidden in this method.
        switch (this.status) {
            // The only case that shows bottomLayout and starts the countdown; in onClick these two
            // buttons lead to payment and the delete dialog.
            case 0: {
                rewardButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                topStatusText.setText(details.getStatusText());
                againButton.setText("付款");
                payButton.setText("删除");
                payButton.setVisibility(View.VISIBLE);
                typeText.setTextColor(Color.parseColor("#D68839"));
                startCountDown(details.getRemainingSeconds());
                break;
            }
            // For 1, 2 and 8 againButton offers a refund; payButton appears only for 8, and then
            // only when the appointment flag is "1".
            case 1:
            case 2:
            case 8:
                rewardButton.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                typeText.setTextColor(Color.parseColor("#D68839"));
                topStatusText.setText(details.getStatusText());
                againButton.setText("申请退款");
                if (this.status == 8) {
                    payButton.setText("立即预约");
                    if (TextUtils.equals("1", isAppointment)) {
                        payButton.setVisibility(View.VISIBLE);
                    } else {
                        payButton.setVisibility(View.GONE);
                    }
                } else {
                    payButton.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
            case 14:
            case 6:
            case 5:
            case 7:
            case 9:
            case 11:
            case 10: {
                typeText.setTextColor(Color.parseColor("#D68839"));
                topLayout.setVisibility(View.GONE);
                againButton.setText("再次预约");
                topStatusText.setText(details.getStatusText());
                // payButton offers evaluation for 3 and deletion for 5 or 6; the reward button is
                // shown only for 3 or 4.
                if (this.status == 3) {
                    payButton.setText("评价");
                    payButton.setVisibility(View.VISIBLE);
                } else {
                    if (this.status == 5 || this.status == 6) {
                        payButton.setText("删除");
                        payButton.setVisibility(View.VISIBLE);
                    } else {
                        payButton.setVisibility(View.GONE);
                    }
                }
                if (this.status == 3 || this.status == 4) {
                    rewardButton.setVisibility(View.VISIBLE);
                } else {
                    rewardButton.setVisibility(View.GONE);
                }
                // Checked last so it overrides the choices above, and it also hides the repay
                // button that onCreate may have shown.
                if (this.status == 14) {
                    repayButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    rewardButton.setVisibility(View.GONE);
                }
                break;
            }
        }
        // Set for every status, including those no case handles.
        typeText.setText(details.getStatusText());
        String rollName = details.getServiceName();
        // An empty or null service name falls back to the nested classification detail's name,
        // which must then be non-null.
        if (TextUtils.isEmpty(rollName)) {
            nameText.setText(details.getHomeClassificationDetailVo().getServiceName());
        } else {
            nameText.setText(rollName);
        }
        countText.setText(details.getAmount() + "次");
        phoneText.setText(details.getPhone());
        addressText.setText(details.getServiceAddress());
        timeText.setText(details.getDoorDateStr());
        details.getHomePatient();
        String gender;
        // Only "1" maps to 男; null or any other value shows 女.
        if (TextUtils.equals("1", details.getSex())) {
            gender = "男";
        } else {
            gender = "女";
        }
        userText.setText(
                details.getPatientName()
                + " " + gender + " " + details.getAge() + "岁" + " " + details.getDicValue()
        );
        diseaseText.setText(details.getDiseaseName());
        consumables = details.getHomeOrderConsumablesList();
        // Flag "0" hides the tool list and its fee; any other value, null included, shows them
        // with the fee as "+" + change + "元", e.g. "+15元".
        if (TextUtils.equals("0", details.getIsMedicalTool())) {
            toolsText.setText("有" + details.getServiceName() + "工具");
            toolsLayout.setVisibility(View.GONE);
            toolsRecycler.setVisibility(View.GONE);
            toolsFeeLayout.setVisibility(View.GONE);
        } else {
            toolsText.setText("没有" + details.getServiceName() + "工具");
            toolsLayout.setVisibility(View.VISIBLE);
            toolsRecycler.setVisibility(View.VISIBLE);
            toolsFeeLayout.setVisibility(View.VISIBLE);
            toolsFeeText.setText(
                    "+" + details.getConsumablePriceChange() + "元"
            );
            // A new adapter is attached only when the list is non-null, so a null list leaves any
            // earlier adapter in place.
            if (consumables != null) {
                toolsRecycler.setLayoutManager(new OrderDetailsScrollLayoutManager(this, this));
                toolsAdapter = new ToolInDetailsAdapter(consumables, getResources(), this);
                toolsAdapter.setCountMode(orderBean.getIsParentOrder());
                toolsRecycler.setAdapter(toolsAdapter);
                toolsAdapter.setListener(new ToolDetailsClickListener(this));
            }
        }
        availableConsumables = details.getAvailableConsumablesList();
        // Needs at least one entry; a null or empty list hides the whole block.
        if (availableConsumables != null && availableConsumables.size() > 0) {
            basicToolsLayout.setVisibility(View.VISIBLE);
            availableToolsAdapter = new ToolInDetailsAdapter(availableConsumables, getResources(), this);
            availableToolsAdapter.setCountMode(orderBean.getIsParentOrder());
            basicToolsRecycler.setAdapter(availableToolsAdapter);
            availableToolsAdapter.setListener(new ToolDetailsAltClickListener(this));
        } else {
            basicToolsLayout.setVisibility(View.GONE);
        }
        remarksText.setText(details.getDescription());
        serviceFeeText.setText(details.getPackagePriceChange() + "元");
        createDateText.setText(details.getCreateTimeStr());
        orderNumberText.setText(details.getOrderNumber());
        String distanceStr = details.getDistancePriceChange(); //远程附加
        String timeStr = details.getUrgentFeeChange(); //紧急服务
        // TextUtils.isEmpty treats null like an empty string, so each extra-fee row shows only
        // with a non-empty value, e.g. "20" becomes "20元".
        if (!TextUtils.isEmpty(distanceStr)) {
            distanceFeeLayout.setVisibility(View.VISIBLE);
            distanceFeeText.setText(distanceStr + "元");
        } else {
            distanceFeeLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(timeStr)) {
            timeFeeLayout.setVisibility(View.VISIBLE);
            timeFeeText.setText(timeStr + "元");
        } else {
            timeFeeLayout.setVisibility(View.GONE);
        }
        ArrayList<GetOrderDetailsRes.GetOrderDetails.ImageDetails> pics = details.getSysAttachmentList();
        // Only the file URLs are handed to the adapter, which is rebuilt on each bind.
        if (pics != null && pics.size() > 0) { //图片展示
            picRecycler.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            for (GetOrderDetailsRes.GetOrderDetails.ImageDetails pic : pics) {
                list.add(pic.getAttaFileUrl());
            }
            ServicePicsAdapter servicePicsAdapter = new ServicePicsAdapter(list, getResources(), this);
            picRecycler.setAdapter(servicePicsAdapter);
        } else {
            picRecycler.setVisibility(View.GONE);
            picsLayout.setVisibility(View.GONE);
            picsView.setVisibility(View.GONE);
        }
        ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> catches = details.getHomeOrderConsumableCatchList();
        // The adapter is created once on orderCatches; later binds refill that same list and call
        // notifyDataSetChanged so the rows follow the new data.
        if (catches != null && catches.size() > 0) {
            repayRecordsText.setVisibility(View.VISIBLE);
            repayRecycler.setVisibility(View.VISIBLE);
            orderCatches.clear();
            orderCatches.addAll(catches);
            if (catchAdapter == null) {
                catchAdapter = new RepayOrderAdapter(orderCatches, getResources(), this);
                repayRecycler.setAdapter(catchAdapter);
                catchAdapter.setOnRepayClickListener(new OrderCatchPayClickListener(this));
            } else {
                catchAdapter.notifyDataSetChanged();
            }
        } else {
            repayRecordsText.setVisibility(View.GONE);
            repayRecycler.setVisibility(View.GONE);
        }
        // Read from the details field, not the parameter; a new RewardAdapter replaces the old one
        // on each bind.
        ArrayList<RewardOrderRes> rewards = this.details.getHomeRewardOrderList();
        if (rewards != null && rewards.size() > 0) {
            RewardAdapter rewardAdapter = new RewardAdapter(rewards, getResources(), this);
            rewardRecycler.setAdapter(rewardAdapter);
            rewardRecordsText.setVisibility(View.VISIBLE);
            rewardRecycler.setVisibility(View.VISIBLE);
        } else {
            rewardRecordsText.setVisibility(View.GONE);
            rewardRecycler.setVisibility(View.GONE);
        }
        PneumoniaRes.PneumoniaObj questionObj = this.details.getPneumoniaInfo();
        // The title is hidden when the questionnaire or its question list is null; an empty list
        // still shows the title with no rows. Nothing here shows the title again once it is
        // hidden.
        if (questionObj != null) {
            String title = questionObj.getTitle();
            questionText.setText(title);
            ArrayList<PneumoniaRes.PneumoniaQuestion> questions = questionObj.getQuestions();
            if (questions != null) {
                questionAdapter = new PneumoniaAdapter(questions, getResources(), this);
                questionRecycler.setAdapter(questionAdapter);
            } else {
                questionText.setVisibility(View.GONE);
            }
        } else {
            questionText.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        image = (ImageView) findViewById(ViewIds.iv);
        rewardButton = (TextView) findViewById(ViewIds.tv_reward);
        questionText = (TextView) findViewById(ViewIds.tv_question);
        // The activity is the click listener for these buttons; onClick dispatches by view id and
        // passes any other id to the base class.
        rewardButton.setOnClickListener(this);
        topStatusText = (TextView) findViewById(ViewIds.tv_top);
        nameText = (TextView) findViewById(ViewIds.tv_name);
        countText = (TextView) findViewById(ViewIds.tv_count);
        typeText = (TextView) findViewById(ViewIds.tv_type);
        phoneText = (TextView) findViewById(ViewIds.tv_phone);
        addressText = (TextView) findViewById(ViewIds.tv_address);
        timeText = (TextView) findViewById(ViewIds.tv_time);
        userText = (TextView) findViewById(ViewIds.tv_user);
        toolsText = (TextView) findViewById(ViewIds.tv_tools);
        toolsLayout = (RelativeLayout) findViewById(ViewIds.rv_tools);
        toolsRecycler = (RecyclerView) findViewById(ViewIds.rc_tools);
        picRecycler = (RecyclerView) findViewById(ViewIds.rc_pic);
        repayRecycler = (RecyclerView) findViewById(ViewIds.rc_repay);
        diseaseText = (TextView) findViewById(ViewIds.tv_disease);
        remarksText = (TextView) findViewById(ViewIds.tv_remarks);
        picture1 = (ImageView) findViewById(ViewIds.iv_pic1);
        picture2 = (ImageView) findViewById(ViewIds.iv_pic2);
        serviceFeeText = (TextView) findViewById(ViewIds.tv_service_fee);
        toolsFeeText = (TextView) findViewById(ViewIds.tv_tools_fee);
        transportFeeText = (TextView) findViewById(ViewIds.tv_transport_fee);
        distanceFeeText = (TextView) findViewById(ViewIds.tv_distance_fee);
        timeFeeText = (TextView) findViewById(ViewIds.tv_time_fee);
        createDateText = (TextView) findViewById(ViewIds.tv_create_date);
        orderNumberText = (TextView) findViewById(ViewIds.tv_details_numbers);
        againButton = (TextView) findViewById(ViewIds.tv_again);
        payButton = (TextView) findViewById(ViewIds.tv_pay);
        repayButton = (TextView) findViewById(ViewIds.tv_repay);
        repayRecordsText = (TextView) findViewById(ViewIds.tv_repay_records);
        rewardRecordsText = (TextView) findViewById(ViewIds.tv_reward_records);
        picsLayout = findViewById(ViewIds.rv_pics);
        picsView = findViewById(ViewIds.view_pics);
        toolsFeeLayout = findViewById(ViewIds.rv_tools_fee);
        transportFeeLayout = findViewById(ViewIds.rv_transport_fee);
        timeFeeLayout = findViewById(ViewIds.rv_time_fee);
        distanceFeeLayout = findViewById(ViewIds.rv_distance_fee);
        topLayout = findViewById(ViewIds.rv_top);
        bottomLayout = findViewById(ViewIds.rv_bottom);
        basicToolsLayout = findViewById(ViewIds.rv_basic_tools);
        basicToolsRecycler = (RecyclerView) findViewById(ViewIds.rc_basic_tools);
        questionRecycler = (RecyclerView) findViewById(ViewIds.rc_qu);
        transportLayout = findViewById(ViewIds.rv_transport);
        transportText = (TextView) findViewById(ViewIds.tv_transport);
        // Each RecyclerView gets its own LayoutManager instance, because RecyclerView rejects a
        // manager already attached to another list.
        questionRecycler.setLayoutManager(new OrderDetailsLayoutManager3(this, this));
        basicToolsRecycler.setLayoutManager(new OrderDetailsLayoutManagerAlt(this, this));
        rewardRecycler = (RecyclerView) findViewById(ViewIds.rc_reward);
        rewardRecycler.setLayoutManager(new OrderDetailsLayoutManager(this, this));
        againButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        repayButton.setOnClickListener(this);
        OrderDetailsStaggeredLayoutManager manager = new OrderDetailsStaggeredLayoutManager(this, 4, 1);
        picRecycler.setLayoutManager(manager);
        repayRecycler.setLayoutManager(new OrderDetailsFixedLayoutManager(this, this));
    }

    /**
     * A null negative listener lets 否 just dismiss the dialog; only 是 runs
     * DeleteOrderClickListener2 with this activity.
     */
    private void showDeleteDialog() { //删除订单
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除此订单？");
        builder.setPositiveButton("是", new DeleteOrderClickListener2(this));
        builder.setNegativeButton("否", null);
        builder.show();
    }

    /**
     * Delivered on the main thread, since loadDetails shows loading; every payment-result event
     * re-requests the details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AlipayResultBean event) {
        // 返回刷新数据
        loadDetails();
    }

    /**
     * Any MessageEvent posted while the activity is registered closes it, whatever the event
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent event) { // 处理返回
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tv_again) {
            // For 1, 2 or 8 this opens the evaluate screen with mode "2". The listed statuses
            // fetch the classification list through OrderServiceCallback. Every other status, 0
            // and unlisted values alike, opens the pay screen.
            if (status == 1 || status == 2 || status == 8) {
                IntentUtil.startActivity(NurseServiceEvaluateActivity.class,
                    details.getId(), "2");
            } else if (status == 3 || status == 4 || status == 6 || status == 5 || status == 7 || status == 9 || status == 14 || status == 10 || status == 11) {
                // A new request is built on every tap and replaces the one held before.
                actionRequest = new ClassificationListRequest(this);
                actionRequest.setListener(new OrderServiceCallback(this));
                actionRequest.execute();
                showLoading();
            } else {
                // NursePayActivity receives seven string extras in this order: actual payable,
                // order id, remaining seconds as text (600 becomes "600"), welfare flag, an empty
                // slot, free flag and free message.
                String payMoney = details.getActualPayableChange();
                String orderId = details.getId();
                int remainingSeconds = details.getRemainingSeconds();
                String isWelfareUser = details.getIsWelfareUser();
                String freeFlag = details.getFreeFlag();
                details.getAmountPayableChange();
                details.getFreePrice();
                String freeMsg = details.getFreeMsg();
                IntentUtil.startActivity(NursePayActivity.class,
                        payMoney, orderId, remainingSeconds + "",
                       isWelfareUser, "",freeFlag,freeMsg
                );
            }
        } else if (id == ViewIds.tv_pay) {
            // 8 opens ChangeOrderActivity, 3 opens the evaluate screen with mode "1", and 0, 5 or
            // 6 asks before deleting; any other status does nothing.
            if (status == 8) {
                IntentUtil.startActivity(ChangeOrderActivity.class,
                    details.getId()
                );
            } else if (status == 3) {
                IntentUtil.startActivity(NurseServiceEvaluateActivity.class,
                    details.getId() + "", "1");
            } else if (status == 5 || status == 6 || status == 0) {
                showDeleteDialog();
            }
        } else if (id == ViewIds.tv_repay) {
            // The repay and reward buttons act whatever the status is; bindDetails only decides
            // whether they are visible.
            IntentUtil.startActivity(RepayActivity.class,
                details.getId() + "");
        } else if (id == ViewIds.tv_reward) {
            // Passes the order id, the nurse id and the fixed value "NURSE", so the nurse object
            // must be non-null.
            IntentUtil.startActivity(RewardActivity.class,
                details.getId() + "",
                details.getHomeNurseVo().id
                , "NURSE"
            );
        } else {
            super.onClick(v);
        }
    }
}
