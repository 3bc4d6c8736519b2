/*
 * Shows one nurse home-service order. onCreate reads the order id and parent-order flag from the
 * intent extras, and loadDetails sends an OrderDetailsPresenter request with a load listener.
 * bindDetails fills every section from a response and stores the parsed status in orderStatus.
 * onClick branches on orderStatus to open the refund, evaluation, rebooking, payment, change or
 * delete flow, so the button labels chosen in bindDetails and the targets chosen in onClick must
 * stay in step. An unpaid order starts a payment countdown, an Alipay result event triggers a
 * quieter refreshDetails, any MessageEvent closes the screen, and onDestroy releases both the
 * EventBus registration and the timer.
 */
package dranodor.ui.activity.nurse;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import app.base.ActionBarBaseActivity;
import app.nurse.adapter.PneumoniaAdapter;
import app.nurse.adapter.RepayOrderAdapter;
import app.nurse.adapter.RewardAdapter;
import app.nurse.adapter.ServicePicsAdapter;
import app.nurse.adapter.ToolInDetailsAdapter;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import app.nurse.request.ClassificationListRequest;
import app.nurse.request.DeleteOrderRequester;
import app.nurse.request.OrderDetailsPresenter;
import app.util.IntentUtil;
import app.util.Logger;

import modulebase.net.res.PneumoniaRes;

import dranodor.R;
import dranodor.net.req.nurse.OrderDetailsReq;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.net.res.nurse.ToolDetailsRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约详情
 */
public class OrderDetailsActivity2 extends ActionBarBaseActivity {

    /**
     * 护士订单
     */
    GetOrderDetailsRes.GetOrderDetails orderDetails;
    /**
     * 订单详情id
     */
    private String orderId;
    /**
     * 获取订单详情
     */
    private OrderDetailsPresenter detailsPresenter;
    /**
     * 状态
     */
    private ImageView typeImage;
    TextView topText;
    /**
     * 名称
     */
    private TextView nameText;
    /**
     * 数量
     */
    private TextView countText;
    /**
     * 时间
     */
    private TextView timeText;
    /**
     * 联系方式
     */
    private TextView userText;
    /**
     * 备注
     */
    private TextView remarksText;
    /**
     * 状态文本
     */
    TextView typeText;
    /**
     * 服务
     */
    private TextView serviceFeeText;
    /**
     * 工具费
     */
    private TextView toolsFeeText;
    /**
     * 创建日期
     */
    private TextView createDateText;
    /**
     * 订单编号
     */
    private TextView orderNumberText;
    DeleteOrderRequester pendingPresenter;
    private ClassificationListRequest cancelPresenter;
    private RecyclerView catchList;
    private RecyclerView rewardList;

    /**
     * Views are looked up in initViews before loadDetails runs, so they exist when a response is
     * bound; with an empty arg0 extra no request is sent and every view keeps its layout state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details2);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "预约详情");
        initHandler();
        orderId = getStringExtra("arg0");
        getStringExtra("arg1");
        // arg2 is passed unchanged as the request's isParentOrder and as the count mode of both
        // tool adapters.
        isParentOrder = getStringExtra("arg2");
        initViews();
        findViewById(R.id.iv_left).setOnClickListener(this);
        tipsView = findViewById(R.id.ll_tips);
        if (!TextUtils.isEmpty(orderId)) {
            loadDetails();
        }
        setTransparentStatusBar(this);
        // Registered last and unregistered in onDestroy; both onBack subscribers below run on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * The timer exists only once a status-0 order has started a countdown; cancelling it here
     * stops further ticks after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Looks views up, wires click listeners and sets layout managers for every list except
        // toolsList, which gets a new one in bindDetails; no adapter is attached until bindDetails
        // runs.
        evaluationText = findViewById(R.id.tv_evaluation);
        evaluationText.setOnClickListener(this);
        typeImage = findViewById(R.id.iv_type);
        personTypeImage = findViewById(R.id.iv_person_type);
        rewardText = findViewById(R.id.tv_reward);
        actualFeeText = findViewById(R.id.tv_actual_fee);
        reduceFeeText = findViewById(R.id.tv_reduce_fee);
        totalFeeText = findViewById(R.id.tv_total_fee);
        personNameText = findViewById(R.id.tv_person_name);
        questionText = findViewById(R.id.tv_question);
        rewardText.setOnClickListener(this);
        topText = findViewById(R.id.tv_top);
        nameText = findViewById(R.id.tv_name);
        countText = findViewById(R.id.tv_count);
        typeText = findViewById(R.id.tv_type);
        addressText = findViewById(R.id.tv_address);
        timeText = findViewById(R.id.tv_time);
        userText = findViewById(R.id.tv_user);
        toolsText = findViewById(R.id.tv_tools);
        toolsLayout = findViewById(R.id.rv_tools);
        toolsList = findViewById(R.id.rc_tools);
        picList = findViewById(R.id.rc_pic);
        catchList = findViewById(R.id.rc_repay);
        remarksText = findViewById(R.id.tv_remarks);
        pic1Image = findViewById(R.id.iv_pic1);
        pic2Image = findViewById(R.id.iv_pic2);
        serviceFeeText = findViewById(R.id.tv_service_fee);
        toolsFeeText = findViewById(R.id.tv_tools_fee);
        transportFeeText = findViewById(R.id.tv_transport_fee);
        distanceFeeText = findViewById(R.id.tv_distance_fee);
        timeFeeText = findViewById(R.id.tv_time_fee);
        createDateText = findViewById(R.id.tv_create_date);
        orderNumberText = findViewById(R.id.tv_details_numbers);
        againText = findViewById(R.id.tv_again);
        payText = findViewById(R.id.tv_pay);
        repayText = findViewById(R.id.tv_repay);
        repayRecordsText = findViewById(R.id.tv_repay_records);
        rewardRecordsText = findViewById(R.id.tv_reward_records);
        picsView = findViewById(R.id.rv_pics);
        toolsFeeView = findViewById(R.id.rv_tools_fee);
        transportFeeView = findViewById(R.id.rv_transport_fee);
        timeFeeView = findViewById(R.id.rv_time_fee);
        distanceFeeView = findViewById(R.id.rv_distance_fee);
        bottomView = findViewById(R.id.rv_bottom);
        basicToolsView = findViewById(R.id.rv_basic_tools);
        basicToolsList = findViewById(R.id.rc_basic_tools);
        questionList = findViewById(R.id.rc_qu);
        transportView = findViewById(R.id.rv_transport);
        transportText = findViewById(R.id.tv_transport);
        questionList.setLayoutManager(new NonScrollLayoutManager(this, this));
        basicToolsList.setLayoutManager(new NonScrollLayoutManager2(this, this));
        rewardList = findViewById(R.id.rc_reward);
        rewardList.setLayoutManager(new NonScrollOrderLayoutManager(this, this));

        againText.setOnClickListener(this);
        payText.setOnClickListener(this);
        repayText.setOnClickListener(this);

        NonScrollingGridLayoutManager layoutManager = new NonScrollingGridLayoutManager(this, 4, 1);
        picList.setLayoutManager(layoutManager);

        NonScrollingLayoutManager layoutManager2 = new NonScrollingLayoutManager(this, this);
        catchList.setLayoutManager(layoutManager2);
    }

    /**
     * Any MessageEvent, whatever its content, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent messageEvent) {
        finish();
    }

    /**
     * 响应点击事件
     *
     * @param v 按钮
     */
    @Override
    public void onClick(View v) {
        // The button's meaning follows orderStatus, which stays 0 until bindDetails has run; the
        // groups here mirror those in bindDetails that label againText as refund (1, 8, 2, 13, 11)
        // or rebook (3, 4, 5, 6, 7, 9, 10, 14).
        if (v.getId() == R.id.tv_again) {
            if (orderStatus == 1 || orderStatus == 8 || orderStatus == 2
                    || orderStatus == 13 || orderStatus == 11) {
                // Refund path: passes the order id, the literal mode "2" and the order number.
                IntentUtil.startActivity(NurseServiceEvaluateActivity.class, orderDetails.getId(), "2", orderDetails.getOrderNumber());
            } else if (orderStatus == 3 || orderStatus == 4 || orderStatus == 6
                    || orderStatus == 5 || orderStatus == 7
                    || orderStatus == 9 || orderStatus == 14 || orderStatus == 10) {
                // Rebooking starts a ClassificationListRequest whose result goes to
                // ServiceTypeCallback; a new request object is made on each tap.
                cancelPresenter = new ClassificationListRequest(this);
                cancelPresenter.setListener(new ServiceTypeCallback(this));
                cancelPresenter.execute();
                showLoadingDialog();
            } else {
                // Every other status, such as 0 where the button reads 付款, opens the pay screen;
                // all extras go as strings, so remainingSeconds 900 becomes "900", and couponIds
                // is always empty.
                String amountPayableChange = orderDetails.getActualPayableChange();
                String orderId = orderDetails.getId();
                int remainingSeconds = orderDetails.getRemainingSeconds();
                String isWelfareUser = orderDetails.getIsWelfareUser();
                String couponIds = "";
                String freeFlag = orderDetails.getFreeFlag();
                orderDetails.getAmountPayableChange();
                orderDetails.getFreePrice();
                String freeMsg = orderDetails.getFreeMsg();
                IntentUtil.startActivity(NursePayActivity.class, amountPayableChange, orderId, remainingSeconds + "", isWelfareUser, couponIds, freeFlag, freeMsg);
            }
        } else if (v.getId() == R.id.tv_pay) {
            // Targets match the labels bindDetails gives payText: 8 立即预约, 3 评价, and 5, 6 and 0 删除;
            // bindDetails hides payText for every other status.
            if (orderStatus == 8) {
                IntentUtil.startActivity(ChangeOrderActivity.class, orderDetails.getId());
            } else if (orderStatus == 3) {
                // Evaluation path passes mode "1", unlike the refund path's "2", and no order
                // number.
                IntentUtil.startActivity(NurseServiceEvaluateActivity.class, orderDetails.getId() + "", "1");
            } else if (orderStatus == 5
                    || orderStatus == 6
                    || orderStatus == 0) {
                showDeleteDialog();
            }
        } else if (v.getId() == R.id.tv_repay) {
            IntentUtil.startActivity(RepayActivity.class, orderDetails.getId() + "");
        } else if (v.getId() == R.id.tv_reward) {
            // Passes the order id, the nurse id read from getHomeNurseVo and the literal type
            // "NURSE"; a null nurse object throws a NullPointerException here.
            IntentUtil.startActivity(RewardActivity.class, orderDetails.getId() + "",
                    orderDetails.getHomeNurseVo().id, "NURSE");
        } else if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_evaluation) {

            // Needs a bound order and its homeOrderVo, otherwise the tap is ignored; the PDF
            // screen class is looked up by name through UserManager and receives the consent URL
            // and the service name.
            if (orderDetails != null) {
                PersonRes.PersonDetails patientUserVo = orderDetails.homeOrderVo;

                if (patientUserVo == null) {
                    return;
                }
                IntentUtil.startActivity(UserManager.getActivityClass("PdfActivity"), patientUserVo.informedConsentPdfUrl, patientUserVo.serviceName + "");
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * 删除订单确认框
     */
    private void showDeleteDialog() {
        // Only "是" gets a listener; "否" passes null, which just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除此订单？");

        builder.setPositiveButton("是", new DeleteOrderConfirmListener(this));
        builder.setNegativeButton("否", null);

        builder.show();
    }

    /**
     * 加载详情数据
     */
    private void loadDetails() {
        // The presenter is created once and reused; its request object is refilled on every call,
        // so orderId and isParentOrder are set again each time.
        if (detailsPresenter == null) {
            detailsPresenter = new OrderDetailsPresenter(this);
        }
        OrderDetailsReq request = detailsPresenter.getRequest();
        request.setOrderId(orderId);
        request.setIsParentOrder(isParentOrder);

        Logger.logWithTag("OrderDetailsReq ", new Gson().toJson(request));
        // Each call sets its own listener on the shared presenter: OrderDetailsLoadListener here,
        // OrderDetailsReloadListener in refreshDetails.
        detailsPresenter.setListener(new OrderDetailsLoadListener(this));
        detailsPresenter.execute();
        showLoadingDialog();
    }

    /**
     * 刷新详情数据
     */
    private void refreshDetails() {
        // Same request as loadDetails, but with OrderDetailsReloadListener and no loading dialog.
        if (detailsPresenter == null) {
            detailsPresenter = new OrderDetailsPresenter(this);
        }
        OrderDetailsReq request = detailsPresenter.getRequest();
        request.setOrderId(orderId);
        request.setIsParentOrder(isParentOrder);

        Logger.logWithTag("OrderDetailsReq ", new Gson().toJson(request));
        detailsPresenter.setListener(new OrderDetailsReloadListener(this));
        detailsPresenter.execute();
    }

    /**
     * Holds the single payment countdown; startCountDown replaces it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 订单状态
     */
    int orderStatus;
    String extraText;
    /**
     * Backing list owned by catchAdapter; bindDetails clears and refills this same instance, so
     * the adapter's reference stays valid across refreshes.
     */
    ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> consumableCatches
            = new ArrayList<>();
    TextView againText;
    private TextView actualFeeText;
    private TextView reduceFeeText;
    private TextView totalFeeText;
    private ImageView personTypeImage;
    private TextView personNameText;
    private TextView questionText;
    private TextView rewardText;
    private TextView addressText;
    private RelativeLayout toolsLayout;
    private RecyclerView toolsList;
    private RecyclerView picList;
    private ImageView pic1Image;
    private ImageView pic2Image;
    private TextView payText;
    private TextView toolsText;
    private TextView repayText;
    private RepayOrderAdapter catchAdapter;
    private TextView repayRecordsText;
    private TextView rewardRecordsText;
    private View tipsView;
    private TextView evaluationText;
    private TextView transportFeeText;
    private TextView distanceFeeText;
    private TextView timeFeeText;
    private String isParentOrder;
    private View picsView;
    private View toolsFeeView;
    private View transportFeeView;
    private View timeFeeView;
    private View distanceFeeView;
    private View bottomView;
    private View basicToolsView;
    private RecyclerView basicToolsList;
    private RecyclerView questionList;
    private PneumoniaAdapter questionAdapter;
    private View transportView;
    private TextView transportText;

    /**
     * 工具详情
     */
    ArrayList<ToolDetailsRes.Details> consumables;
    /**
     * Rebuilt on every bind whenever the medical-tool flag is not "0" and consumables is non-null.
     */
    private ToolInDetailsAdapter toolsAdapter;
    /**
     * 基本工具
     */
    ArrayList<ToolDetailsRes.Details> availableTools;
    private ToolInDetailsAdapter availableToolsAdapter;

    /**
     * 绑定详情
     *
     * @param orderDetails 订单详情
     */
    void bindDetails(GetOrderDetailsRes.GetOrderDetails orderDetails) {
//        评估
        PersonRes.PersonDetails patientUserVo = orderDetails.homeOrderVo;
        // Precondition: status must be a decimal integer string, since Integer.parseInt throws on
        // null or other text. The actual fee, the reward list and the questionnaire are read from
        // the field this.orderDetails rather than from the parameter, so the field must already
        // hold the response. Most sections set their visibility in both directions, so a refresh
        // with a changed status redraws them.
        if (patientUserVo != null) {
            // The consent button shows only when homeOrderVo has a non-empty PDF URL; without
            // homeOrderVo it keeps its previous visibility.
            if (TextUtils.isEmpty(patientUserVo.informedConsentPdfUrl)) {
                evaluationText.setVisibility(View.GONE);
            } else {
                evaluationText.setVisibility(View.VISIBLE);
            }
        }
        /// 状态
        String status = orderDetails.getStatus();
//        重新支付按钮
        if (TextUtils.equals("0", status)) {
            // Repay is hidden only for the unpaid status "0" here; status 14 hides it again
            // further down.
            repayText.setVisibility(View.GONE);
        } else {
            repayText.setVisibility(View.VISIBLE);
        }

        // Parsed once and kept for onClick; a non-numeric status throws NumberFormatException
        // before any button is relabelled.
        orderStatus = Integer.parseInt(status);
        String isAppointmentService = orderDetails.getIsAppointmentService();
//        福利用户
        String isWelfareUser = orderDetails.getIsWelfareUser();
        // Only the exact string "1" marks a welfare user; null or any other value hides the badge.
        if (TextUtils.equals("1", isWelfareUser)) {
            personTypeImage.setVisibility(View.VISIBLE);
        } else {
            personTypeImage.setVisibility(View.GONE);
        }
//        交通费
        String isTransportService = orderDetails.getIsTransportService();
        if (TextUtils.equals("1", isTransportService)) {
            transportFeeView.setVisibility(View.VISIBLE);
            // With price 20 and amount 2 the text reads the service name followed by " (￥20  2次)";
            // the amount is the same order count that countText shows.
            transportFeeText.setText(orderDetails.getTransportServiceName() + " (￥" + orderDetails.getTransportPrice() + "  " + orderDetails.getAmount() + "次)");
        } else {
            transportFeeView.setVisibility(View.GONE);
        }
//        提示
        if (!TextUtils.equals("3", status) && !TextUtils.equals("4", status) && !TextUtils.equals("5", status)
                && !TextUtils.equals("6", status) && !TextUtils.equals("9", status) && !TextUtils.equals("15", status)) {
            // Tips show for every status except 3, 4, 5, 6, 9 and 15, including statuses the
            // switch below does not know.
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
//        状态图标
        switch (status) {
            // Statuses 7, 9 and 15 and any other value match no case, so typeImage keeps whatever
            // image it already had.
            case "3":
            case "4":
                typeImage.setImageResource(R.drawable.icon_nurse_details_finish);
                break;
            case "0":
                typeImage.setImageResource(R.drawable.icon_nurse_details_pay);
                break;
            case "1":
            case "13":
                typeImage.setImageResource(R.drawable.icon_nurse_details_send);
                break;
            case "8":
                typeImage.setImageResource(R.drawable.icon_nurse_details_order);
                break;
            case "2":
            case "11":
            case "10":
                typeImage.setImageResource(R.drawable.icon_nurse_details_service);
                break;
            case "5":
            case "6":
            case "12":
            case "14":
                typeImage.setImageResource(R.drawable.icon_nurse_details_cancel);
                break;
            default:
                break;
        }
//      底部按钮
        if (orderStatus == 1 || orderStatus == 8 || orderStatus == 2
                || orderStatus == 13 || orderStatus == 11) {
            // Refund group: the top text and reward button are hidden and againText becomes 申请退款;
            // payText appears only for status 8 when isAppointmentService is "1".
            topText.setVisibility(View.GONE);
            rewardText.setVisibility(View.GONE);
            typeText.setText(orderDetails.getStatusText());
//            申请退款
            againText.setText("申请退款");
            if (orderStatus == 8) {
                payText.setText("立即预约");
                if (TextUtils.equals("1", isAppointmentService)) {
                    payText.setVisibility(View.VISIBLE);
                } else {
                    payText.setVisibility(View.GONE);
                }
            } else {
                payText.setVisibility(View.GONE);
            }
        } else if (orderStatus == 3 || orderStatus == 4 || orderStatus == 6
                || orderStatus == 5 || orderStatus == 7
                || orderStatus == 9 || orderStatus == 10 || orderStatus == 14) {
            // Rebook group: againText becomes 再次预约; payText is 评价 for 3, 删除 for 5 and 6 and hidden
            // otherwise; the reward button shows only for 3 and 4.
            againText.setText("再次预约");
            typeText.setText(orderDetails.getStatusText());
            if (orderStatus == 3) {
                payText.setText("评价");
                payText.setVisibility(View.VISIBLE);
            } else if (orderStatus == 5 || orderStatus == 6) {
                payText.setText("删除");
                payText.setVisibility(View.VISIBLE);
            } else {
                payText.setVisibility(View.GONE);
            }
            if (orderStatus == 3 || orderStatus == 4) {
                rewardText.setVisibility(View.VISIBLE);
            } else {
                rewardText.setVisibility(View.GONE);
            }
            if (orderStatus == 14) {
                // Status 14 overrides the earlier choices and hides repay, pay and reward
                // together.
                repayText.setVisibility(View.GONE);
                payText.setVisibility(View.GONE);
                rewardText.setVisibility(View.GONE);
            }
        } else if (orderStatus == 0) {
            // Unpaid order: againText becomes 付款 and payText 删除, and the payment countdown starts
            // from getRemainingSeconds, replacing any timer already running.
            typeText.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            typeText.setText(orderDetails.getStatusText());
            againText.setText("付款");
            payText.setText("删除");
            payText.setVisibility(View.VISIBLE);
//                  支付倒计时
            startCountDown(orderDetails.getRemainingSeconds());
        } else {
            // Any other status, for example 12 or 15, only hides payText; againText keeps the text
            // it already had.
            payText.setVisibility(View.GONE);
        }
//        实付金额
        actualFeeText.setText(this.orderDetails.actualPayableChange + "元");
        ////名称
        typeText.setText(orderDetails.getStatusText());
        // A null or empty service name falls back to the classification detail's name, so
        // getHomeClassificationDetailVo must then be non-null.
        String serviceName = orderDetails.getServiceName();
        if (TextUtils.isEmpty(serviceName)) {
            nameText.setText(orderDetails.getHomeClassificationDetailVo().getServiceName());
        } else {
            nameText.setText(serviceName);
        }

//              数量
        countText.setText(orderDetails.getAmount() + "次");
//      地址
        addressText.setText(orderDetails.getServiceAddress());
//      时间
        timeText.setText(orderDetails.getDoorDateStr());
        //      联系方式
        orderDetails.getHomePatient();
        // Only sex "1" maps to 男; anything else, null included, shows 女. Example: sex "1" and age
        // 30 give "男 30岁 " followed by the phone.
        String sex = orderDetails.getSex();
        String name = "男";
        if (!TextUtils.equals("1", sex)) {
            name = "女";
        }
        userText.setText(name + " " + orderDetails.getAge() + "岁 " + orderDetails.getPhone());
        personNameText.setText(orderDetails.getPatientName());

//      工具费用
        consumables = orderDetails.getHomeOrderConsumablesList();
        // Only the exact value "0" hides the three tool views; null or any other value shows them.
        String isMedicalTool = orderDetails.getIsMedicalTool();
        if (TextUtils.equals("0", isMedicalTool)) {
            toolsLayout.setVisibility(View.GONE);
            toolsList.setVisibility(View.GONE);
            toolsFeeView.setVisibility(View.GONE);
        } else {
            toolsLayout.setVisibility(View.VISIBLE);
            toolsList.setVisibility(View.VISIBLE);
            toolsFeeView.setVisibility(View.VISIBLE);
            toolsFeeText.setText("+" + orderDetails.getConsumablePriceChange() + "元");
            // The tools adapter and a new layout manager are built only for a non-null list;
            // otherwise toolsList stays visible with whatever adapter it had.
            if (consumables != null) {
//              使用工具列表
                OrderDetailsLayoutManager2 toolLayoutManager = new OrderDetailsLayoutManager2(this, this);

                toolsList.setLayoutManager(toolLayoutManager);
                toolsAdapter = new ToolInDetailsAdapter(consumables, getResources(), this);
                toolsAdapter.setCountMode(isParentOrder);
                toolsList.setAdapter(toolsAdapter);
                toolsAdapter.setListener(new OrderDetailsToolClickListener(this));
            }
        }

//                基本工具
        availableTools = orderDetails.getAvailableConsumablesList();
        // Basic tools show only for a non-empty list; each bind replaces the adapter but keeps the
        // layout manager set in initViews.
        if (availableTools != null && availableTools.size() > 0) {
            basicToolsView.setVisibility(View.VISIBLE);
            availableToolsAdapter = new ToolInDetailsAdapter(availableTools, getResources(), this);
            availableToolsAdapter.setCountMode(isParentOrder);
            basicToolsList.setAdapter(availableToolsAdapter);
            availableToolsAdapter.setListener(new OrderDetailsConsumableClickListener(this));
        } else {
            basicToolsView.setVisibility(View.GONE);
        }
//                备注
        remarksText.setText(orderDetails.getDescription());
        serviceFeeText.setText(orderDetails.getPackagePriceChange() + "元");
//      创建日期
        createDateText.setText(orderDetails.getCreateTimeStr());
//           订单编号
        orderNumberText.setText(orderDetails.getOrderNumber());
//           距离费用
        String distancePriceChange = orderDetails.getDistancePriceChange();
        String urgentFeeChange = orderDetails.getUrgentFeeChange();
        // Distance and urgent fees each show only when their string is non-empty; for example "15"
        // prints as 15元.
        if (!TextUtils.isEmpty(distancePriceChange)) {
            distanceFeeView.setVisibility(View.VISIBLE);
            distanceFeeText.setText(distancePriceChange + "元");
        } else {
            distanceFeeView.setVisibility(View.GONE);
        }
//           加急费用
        if (!TextUtils.isEmpty(urgentFeeChange)) {
            timeFeeView.setVisibility(View.VISIBLE);
            timeFeeText.setText(urgentFeeChange + "元");
        } else {
            timeFeeView.setVisibility(View.GONE);
        }
//         备注图片
        ArrayList<GetOrderDetailsRes.GetOrderDetails.ImageDetails> sysAttachmentList = orderDetails.getSysAttachmentList();
        // Collects one URL per attachment. The local picList shadows the field, hence this.picList
        // for the adapter; an empty or null list hides both the grid and its section view.
        if (sysAttachmentList != null && sysAttachmentList.size() > 0) {
            picList.setVisibility(View.VISIBLE);
            ArrayList<String> picList = new ArrayList<>();
            for (GetOrderDetailsRes.GetOrderDetails.ImageDetails imageDetails : sysAttachmentList) {
                picList.add(imageDetails.getAttaFileUrl());
            }
            ServicePicsAdapter servicePicsAdapter = new ServicePicsAdapter(picList, getResources(), this);
            this.picList.setAdapter(servicePicsAdapter);
        } else {
            picList.setVisibility(View.GONE);
            picsView.setVisibility(View.GONE);
        }
        //非服务内物品追缴
        ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> catches = orderDetails.getHomeOrderConsumableCatchList();
        // The first non-empty list creates the adapter and its repay listener; later binds only
        // refill the shared list and notify the adapter.
        if (catches != null && catches.size() > 0) {
            repayRecordsText.setVisibility(View.VISIBLE);
            catchList.setVisibility(View.VISIBLE);
            consumableCatches.clear();
            consumableCatches.addAll(catches);
            if (catchAdapter == null) {
                catchAdapter = new RepayOrderAdapter(consumableCatches, getResources(), this);
                catchList.setAdapter(catchAdapter);
                catchAdapter.setOnRepayClickListener(new OrderCatchClickListener(this));
            } else {
                catchAdapter.notifyDataSetChanged();
            }
        } else {
            repayRecordsText.setVisibility(View.GONE);
            catchList.setVisibility(View.GONE);
        }

//                  打赏记录
        ArrayList<RewardOrderRes> rewards = this.orderDetails.getHomeRewardOrderList();
        // Rewards get a new adapter on each bind; a null or empty list hides both the heading and
        // the list.
        if (rewards != null && rewards.size() > 0) {
            RewardAdapter rewardAdapter = new RewardAdapter(rewards, getResources(), this);
            rewardList.setAdapter(rewardAdapter);
            rewardRecordsText.setVisibility(View.VISIBLE);
            rewardList.setVisibility(View.VISIBLE);
        } else {
            rewardRecordsText.setVisibility(View.GONE);
            rewardList.setVisibility(View.GONE);
        }
//       问卷
        PneumoniaRes.PneumoniaObj pneumoniaInfo = this.orderDetails.getPneumoniaInfo();
        // The question list is filled only when both the questionnaire and its questions exist;
        // otherwise the title is hidden and the list keeps any earlier adapter.
        if (pneumoniaInfo != null) {
            String pneumoniaTitle = pneumoniaInfo.getTitle();
            questionText.setText(pneumoniaTitle);
            ArrayList<PneumoniaRes.PneumoniaQuestion> questions = pneumoniaInfo.getQuestions();
            if (questions != null) {
                questionAdapter = new PneumoniaAdapter(questions, getResources(), this);
                questionList.setAdapter(questionAdapter);
            } else {
                questionText.setVisibility(View.GONE);
            }
        } else {
            questionText.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a duration in milliseconds as minutes and seconds, with the GMT zone keeping the
     * device offset out. Example: 125000 ms gives 02分05秒; the hour is dropped, so 3725000 ms also
     * gives 02分05秒.
     */
    public static String formatTime(long ms) {

        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        return formatter.format(ms);
    }

    /**
     * The product remainingSeconds * 1000 is computed in int before widening, so values above
     * 2147483 seconds wrap; the timer ticks every 1000 ms.
     */
    public void startCountDown(int remainingSeconds) {
        long remainingMs = remainingSeconds * 1000;
        // Each call cancels the previous timer and stores a new one in the same field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new PayCountDownTimer(this, remainingMs, 1000l);
        countDownTimer.start();
    }

    /**
     * An Alipay result reloads the order in place, so the status and buttons reflect the payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AlipayResultBean alipayResultBean) {
        refreshDetails();
    }

    /**
     * Below API 19 nothing changes; API 19 and 20 get a translucent status bar, and API 21 and up
     * get a fully transparent one with the content laid out beneath it.
     */
    @Override
    public void setTransparentStatusBar(Activity activity) {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //5.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
//                手机内容区域扩大到整个屏幕（包括状态栏）
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);

//              改变状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {  //5.0以下
//                半透明状态栏
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }
}
