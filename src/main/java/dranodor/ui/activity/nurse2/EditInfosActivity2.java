/*
 * Lets the user review and edit an existing order's patient details: package count, illness
 * description, whether optional consumables are wanted, proof images and the transport option. It
 * keeps a running total price on screen. onCreate reads the service type and the OrderInfo from
 * the intent, builds the views, requests per-count price tiers and registers with EventBus. User
 * actions and EventBus replies all mutate the shared orderBean, and calculateTotalFee re-derives
 * the price from it and from the chosen tier. On confirm the input is validated and, depending on
 * the service type ("2", "3" or anything else), the order is sent as a requirement edit, routed
 * through a sign-valuation request, or posted back on EventBus before the screen closes.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.upload.FileUploadTask;
import app.util.AppHelper;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.ImageSelectActivity;
import modulebase.ui.activity.SignDocNameActivity;
import modulebase.ui.event.SignValuationEvent;

import dranodor.R;
import app.nurse.request.ConsumablesPresenter;
import app.nurse.request.OrderSaveRequest;
import app.nurse.request.ServiceCountRequester;
import app.home.order.DemandAddPresenter;
import app.home.order.SignValuationPresenter;
import dranodor.net.req.nurse.GetToolsReq;
import dranodor.net.req.nurse.SaveOrderListReq;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.GetToolsRes.HomeClassificationTransportVo;
import dranodor.net.res.nurse.GetToolsRes.ToolsDetails;
import dranodor.net.res.nurse.ServiceCountRes;
import dranodor.net.res.nurse.ServiceCountRes.ServiceCountDetails.CountDetails;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse.TransportDetailsActivity;
import app.nurse.adapter.ToolsAdapter;
import consult.event.OrderInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改订单信息
 */
public class EditInfosActivity2 extends ImageSelectActivity
{
    private TextView                  serviceFeeTv;
    private TextView                  addressFeeTv;
    private TextView                  urgentFeeTv;
    private TextView                  toolsFeeTv;
    /**
     * Order being edited. It is read from the intent, replaced wholesale by OrderInfo events, and
     * written by calculateTotalFee and the confirm handler (count, serviceFee, toolsFee, toolIds,
     * imageUrls, edited) before it is sent on.
     */
    OrderInfo                         orderBean;
    private TextView                  transportFeeTv;
    private TextView                  showTv;
    private TextView                  reduceFeeTv;
    private TextView                  relationshipTv;               //与就诊人关系
    private TextView                  actualFeeTv;
    private TextView                  countTv;
    private View                      countTvLayout;
    private ImageView                 typeIv;
    private View                      countEditLayout;
    private TextView                  desTv;                        //就诊人基本信息
    private View                      serviceLayout;
    TextView                          limitCountTv;                 //限制数量
    private OrderSaveRequest          saveOrderPresenter;
    EditText                          numberEt;                     //套餐数量
    private TextView                  timeTv;
    View                              basicToolsContainer;          //基础耗材
    private TextView                  addressTv;
    RecyclerView                      basicToolsList;               //基础耗材列表
    private TextView                  addressTipsTv;
    View                              toolsContainer;               //可选耗材
    private View                      timeAddressLayout;
    RecyclerView                      choosableToolsList;           //可选耗材列表
    View                              contentScroll;
    private RadioButton               hasToolsRb;
    private View                      basicToolsFeeLayout;
    private RadioButton               noToolsRb;
    private View                      reduceFeeLayout;
    private TextView                  toolsTv;
    private View                      transportFeeLayout;
    private EditText                  detailEdit;
    View                              tipsView;
    private View                      uploadLayout;                 //上传图片
    /**
     * Captured from detailEdit when confirm is pressed, and reused later by submitOrder. It stays
     * null until the first confirm.
     */
    private String                    description;                  //病情详情
    private TextView                  uploadTitleTv;
    private ServiceCountRequester     toolsPresenter;
    private TextView                  serviceTipsTv;
    ServiceCountRes                   serviceCountRes;
    /**
     * Stored by onBack(SignValuationEvent). submitOrder copies its signature flag and opinions
     * into the save request, and onBack(IllPatRes) reuses its str as the image URL.
     */
    public SignValuationEvent         signEvent;
    /**
     * Price tiers by package count. calculateTotalFee picks the entry whose getCount equals the
     * number typed in numberEt.
     */
    ArrayList<CountDetails>           countDetailList;
    int                               countIndex;
    /**
     * Tier currently in force. Its actualPriceChange is the service price added to the total, and
     * its count becomes the amount in the save request, so submitOrder needs it non-null.
     */
    private CountDetails              chooseCountDetails;
    /**
     * Last successfully parsed package count. It multiplies every per-unit fee; when numberEt is
     * empty, the previous value is kept.
     */
    private int                       count;
    private ConsumablesPresenter      countPresenter;
    ToolsAdapter                      toolsAdapter;                 //可选耗材
    ToolsAdapter                      basicToolsAdapter;            //基础耗材
    /**
     * Unit price of the basic consumables, held as text. When it is not empty it is parsed and
     * added once per counted unit.
     */
    String                            basicToolsPrice;
    HomeClassificationTransportVo     transportVo;
    double                            mToolsFee;                    //耗材费用
    private TextView                  basicToolsTv;
    View                              bloodTransportLayout;
    private RadioButton               transportNeedRb;
    private RadioButton               transportNoRb;
    /**
     * Per-unit transport fee. It is added count times whenever orderBean's isTransportService is
     * 1.
     */
    double                            mUnitUrgentFee;
    TextView                          transportTv;
    private CheckBox                  agreeCb;
    private double                    mTotalFee;
    private TextView                  nextTv;
    private String                    serviceType;
    private View                      feeLayout;
    private View                      addressFeeLayout;
    private View                      urgentFeeLayout;
    /**
     * Ceiling for the plus button, so tapping it at 100 leaves the count at 100.
     */
    int                               maxCount       = 100;
    ArrayList<ToolsDetails>           choosableTools = new ArrayList<>();   //可选耗材
    ArrayList<ToolsDetails>           basicTools     = new ArrayList<>();   //基础耗材
    /**
     * Only two states are tested here: -1 blocks confirm with a prompt, and 1 means the choosable
     * list is priced and sent as consumable ids.
     */
    int                               toolsTypeCode  = -1;                  //是否选择耗材
    /**
     * Checked on confirm only when serviceType is "3"; other service types submit without it.
     */
    boolean                           agreed         = false;               //是否同意上门服务协议
    /**
     * Rebuilt from scratch on every confirm. It is attached to the save request only when
     * toolsTypeCode is 1.
     */
    private ArrayList<String>         consumableIds  = new ArrayList<>();

    /**
     * Reuses one requester across calls but attaches a fresh callback each time. orderBean must
     * already be set, because the request is keyed by its serviceDetailId.
     */
    private void loadTools()
    {
        if(toolsPresenter==null)
        {
            toolsPresenter= new ServiceCountRequester(this);
        }
        // Dereferences orderBean, so onCreate must have read it from the intent before this runs.
        toolsPresenter.getRequest().setClassificationDetailId(orderBean.serviceDetailId);
        toolsPresenter.setListener(new ServiceCountCallback(this));
        toolsPresenter.execute();
    }

    /**
     * Looks up and wires every view and sets up both consumables lists. It reads serviceType and
     * orderBean.needUpload, so both must be set before it is called.
     */
    private void initViews()
    {
        tipsView = findViewById(R.id.tv_tips);
        contentScroll = findViewById(R.id.ns_content);
        basicToolsFeeLayout = findViewById(R.id.rl_basic_tools222);
        timeAddressLayout = findViewById(R.id.rL_time_address);

        timeTv = (TextView) findViewById(R.id.tv_time);
        addressTv = (TextView) findViewById(R.id.tv_address);
        addressTipsTv = (TextView) findViewById(R.id.tv_address_tips);

        this.findViewById(R.id.rl_time).setOnClickListener(this);
        this.findViewById(R.id.rl_address).setOnClickListener(this);
        serviceLayout = findViewById(R.id.rl_service);
        this.findViewById(R.id.rv_bottom).setOnClickListener(this);
        this.findViewById(R.id.im_delete).setOnClickListener(this);
        this.findViewById(R.id.im_add).setOnClickListener(this);
        serviceTipsTv = (TextView) findViewById(R.id.tv_service_tips);
        serviceTipsTv.setOnClickListener(this);
        // Agreement text is built at runtime around the application label from AppInfo.
        serviceTipsTv.setText("我同意" + AppInfo.getInstance().getAppLabel() + "服务协议");
        countTvLayout = findViewById(R.id.rl_count_tv);
        countEditLayout = findViewById(R.id.rl_count_edit);
        feeLayout = findViewById(R.id.ll_fee);
        addressFeeLayout = findViewById(R.id.rl_address_fee);
        urgentFeeLayout = findViewById(R.id.rl_urgent_fee);
        reduceFeeLayout = findViewById(R.id.rl_reduce_fee);
        transportFeeLayout = findViewById(R.id.rl_transport_fee);
        // Section visibility depends on the service type. An empty type hides fees and the fixed
        // count and shows the editable count. Type "2" shows fees without address and urgent rows,
        // with the count as text only. Type "3" only reveals the service row. Any other value
        // leaves the layout as inflated.
        if (TextUtils.isEmpty(serviceType))
        {
            feeLayout.setVisibility(View.GONE);
            countTvLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
            countEditLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", serviceType))
        {
            feeLayout.setVisibility(View.VISIBLE);
            addressFeeLayout.setVisibility(View.GONE);
            urgentFeeLayout.setVisibility(View.GONE);
            countTvLayout.setVisibility(View.VISIBLE);
            countEditLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);

        } else if (TextUtils.equals("3", serviceType))
        {
            serviceLayout.setVisibility(View.VISIBLE);
        }
        serviceFeeTv = (TextView) findViewById(R.id.tv_service_fee);
        addressFeeTv = (TextView) findViewById(R.id.tv_address_fee);
        urgentFeeTv = (TextView) findViewById(R.id.tv_urgent_fee);
        toolsFeeTv = (TextView) findViewById(R.id.tv_tools_fee);
        transportFeeTv = (TextView) findViewById(R.id.tv_transport_fee);
        reduceFeeTv = (TextView) findViewById(R.id.tv_reduce_fee);
        actualFeeTv = (TextView) findViewById(R.id.tv_actual_fee);
        showTv = (TextView) findViewById(R.id.tv_show);
        agreeCb = (CheckBox) findViewById(R.id.iv_is_checked);
        agreeCb.setOnCheckedChangeListener(new EditInfosCheckedListener(this));
        relationshipTv = (TextView) findViewById(R.id.tv_relationship);
        countTv = (TextView) findViewById(R.id.tv_count);
        nextTv = (TextView) findViewById(R.id.tv_next);
        desTv = (TextView) findViewById(R.id.tv_des);
        limitCountTv = (TextView) findViewById(R.id.tv_limit_count);

        toolsTv = (TextView) findViewById(R.id.tv_tools);
        basicToolsTv = (TextView) findViewById(R.id.tv_basic_tools);
        uploadTitleTv = (TextView) findViewById(R.id.tv_upload_title);

        transportTv = (TextView) findViewById(R.id.tv_transport);

        numberEt = (EditText) findViewById(R.id.et_number);
        numberEt.addTextChangedListener(new ServiceCountTextWatcher(this));
        typeIv = (ImageView) findViewById(R.id.im_type);

        basicToolsContainer = findViewById(R.id.rl_basic_tools);

        toolsContainer = findViewById(R.id.rv_tools);
        basicToolsList = (RecyclerView) findViewById(R.id.rc_basic_tools);

        uploadLayout = findViewById(R.id.ll_upload);

        bloodTransportLayout = findViewById(R.id.rv_blood_transport);
        choosableToolsList = (RecyclerView) findViewById(R.id.rv_choosable_tools);

        hasToolsRb = (RadioButton) findViewById(R.id.rb_has);
        noToolsRb = (RadioButton) findViewById(R.id.rb_none);
        transportNeedRb = (RadioButton) findViewById(R.id.rb_transport_need);
        transportNeedRb.setOnClickListener(this);
        transportNoRb = (RadioButton) findViewById(R.id.rb_transport_no);

        detailEdit = (EditText) findViewById(R.id.et_detail);

        // Each list gets its own layout manager built with this activity as context and owner.
        choosableToolsList.setLayoutManager(new EditInfosLayoutManager(this, this));
        basicToolsList.setLayoutManager(new EditInfosNoScrollLayoutManager(this, this));

        // Both adapters are built over the activity's own choosableTools and basicTools lists, and
        // use this activity as the third argument.
        toolsAdapter = new ToolsAdapter(choosableTools, getResources(), this);
        choosableToolsList.setAdapter(toolsAdapter);
        basicToolsAdapter = new ToolsAdapter(basicTools, getResources(), this);
        basicToolsList.setAdapter(basicToolsAdapter);

        // The two consumable radios get different listener types: has-tools gets
        // ClearToolsCheckListener and no-tools gets SelectToolsCheckListener.
        hasToolsRb.setOnCheckedChangeListener(new ClearToolsCheckListener(this));
        noToolsRb.setOnCheckedChangeListener(new SelectToolsCheckListener(this));
        transportNoRb.setOnCheckedChangeListener(new ActivityCheckListener(this));
        toolsAdapter.setListener(new ToolItemListener(this));
        basicToolsAdapter.setListener(new ToolItemClickListener(this));
        numberEt.addTextChangedListener(new ServiceCountTextWatcher(this));


        // The upload area and its title are shown or hidden together, following whether this order
        // requires proof images.
        if (orderBean.needUpload)
        {
            uploadLayout.setVisibility(View.VISIBLE);
            uploadTitleTv.setVisibility(View.VISIBLE);
        }
        else
        {
            uploadLayout.setVisibility(View.GONE);
            uploadTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the count back to 1, tells the user the quantity was out of range, and moves the cursor
     * to the end of the text.
     */
    final void resetCount()
    {
        numberEt.setText("1" + "");
        ToastUtil.showToast("数量超出范围");
        numberEt.setSelection( ("1"+"").length());
    }

    /**
     * 显示订单信息
     */
    final void showOrderInfo()
    {
        // Without an order nothing is shown, and the total is not recalculated either.
        if (orderBean != null)
        {

            serviceFeeTv.setText("￥" + orderBean.serviceFee);
            // A fee of exactly zero hides its row, and any other value shows it with a yuan sign.
            // Rows hidden here are never made visible again by this method.
            if (orderBean.addressFee == 0)
            {
                addressFeeLayout.setVisibility(View.GONE);

            } else
            {
                addressFeeTv.setText("￥" + orderBean.addressFee);
            }
            if (orderBean.urgentFee == 0)
            {
                urgentFeeLayout.setVisibility(View.GONE);
            } else
            {
                urgentFeeTv.setText("￥" + orderBean.urgentFee);
            }
            if (orderBean.toolsFee == 0)
            {
                basicToolsFeeLayout.setVisibility(View.GONE);
            } else
            {
                toolsFeeTv.setText("￥" + orderBean.toolsFee);
            }
            if (orderBean.transportFee == 0)
            {
                transportFeeLayout.setVisibility(View.GONE);
            } else
            {
                transportFeeTv.setText("￥" + orderBean.transportFee);
            }
            if (orderBean.reduceFee == 0)
            {
                reduceFeeLayout.setVisibility(View.GONE);
            } else
            {
                reduceFeeTv.setText("￥" +orderBean.reduceFee);
            }
            actualFeeTv.setText("￥" + orderBean.actualFee);

            // A non-empty tools title is used as a prefix for both the optional and the basic
            // consumables headers.
            String tools = orderBean.toolsTitle;
            if (!TextUtils.isEmpty(tools))
            {
                toolsTv.setText(tools + "可选耗材");
                basicToolsTv.setText(tools + "基础耗材");
            }

            String uploadTitle = orderBean.uploadTitle;
            if (!TextUtils.isEmpty(uploadTitle))
            {
                uploadTitleTv.setText(uploadTitle);
            }

            showTv.setText(orderBean.showInfo);
            relationshipTv.setText(orderBean.relationship);
            // The visit count and its icon appear only when showVisitCount is exactly "1"; any
            // other value hides both.
            if (TextUtils.equals("1", orderBean.showVisitCount))
            {
                countTv.setVisibility(View.VISIBLE);
                typeIv.setVisibility(View.VISIBLE);
                countTv.setText(orderBean.visitCount + "次");

            } else
            {
                countTv.setVisibility(View.GONE);
                typeIv.setVisibility(View.GONE);
            }
            desTv.setText(orderBean.patientName + "  " + orderBean.patientAge + "岁  " + orderBean.patientSex);
            // Restoring the stored count writes into numberEt, which fires its text watchers
            // before calculateTotalFee runs at the end.
            String count = orderBean.count;
            if (!TextUtils.isEmpty(count))
            {
                numberEt.setText(count);
            }

            String desc = orderBean.description;
            if (!TextUtils.isEmpty(desc))
            {
                detailEdit.setText(desc);
                detailEdit.setSelection(desc.length());
            }
            // toolIds is comma-separated. Each id that matches a choosableTools entry marks that
            // entry selected and checks noToolsRb, while an empty string checks hasToolsRb. For
            // example, "a,b" against entries [b, c] selects only b. Ids with no match change
            // nothing.
            String tools_ids = orderBean.toolIds;

            if (!TextUtils.isEmpty(tools_ids))
            {
                String[] split = tools_ids.split(",");
                for (int i = 0; i < split.length; i++)
                {
                    if (choosableTools != null)
                    {
                        for (int j = 0; j < choosableTools.size(); j++)
                        {
                            ToolsDetails toolsDetails = choosableTools.get(j);
                            if (TextUtils.equals(toolsDetails.getId(), split[i]))
                            {
                                toolsDetails.setSelected(true);
                                choosableTools.set(j, toolsDetails);
                                noToolsRb.setChecked(true);
                            }
                        }
                    }
                }
            } else
            {
                hasToolsRb.setChecked(true);
            }

            // Each comma-separated URL becomes an attachment whose id is its position, so "u1,u2"
            // yields ids "0" and "1" before being handed to the image grid.
            String imageUrls = orderBean.imageUrls;
            if (!TextUtils.isEmpty(imageUrls))
            {
                List<AttaRes> attas = new ArrayList<>();
                String[] split = imageUrls.split(",");
                for (int i = 0; i < split.length; i++)
                {
                    AttaRes res = new AttaRes();
                    res.attaFileUrl = split[i];
                    res.id = "" + i;
                    attas.add(res);
                }
                Logger.logWithTag("imageUrls ", new Gson().toJson(attas));
                setImages(attas);
            }

            // Recomputes the total so the button and the actual-fee row reflect the restored count
            // and tools.
            calculateTotalFee();
        }
    }

    /**
     * 计算总费用
     */
    final void calculateTotalFee()
    {

        // Both accumulators restart at zero, so repeated calls never stack earlier results.
        mTotalFee = 0;
        mToolsFee = 0;
        // Urgent and address fees are charged per unit for every type except "2". The address fee
        // applies only when the order is in the same city.
        if (!TextUtils.equals("2", serviceType))
        {
            String countStr = numberEt.getText().toString();
            if (!TextUtils.isEmpty(countStr))
            {
                count = Integer.parseInt(countStr);
            }
            if (orderBean.urgentFee != 0)
            {
                mTotalFee = count * orderBean.urgentFee;
            }
            if (orderBean.addressFee != 0 && orderBean.sameCity)
            {
                mTotalFee = count * orderBean.addressFee + mTotalFee;
            }
        }


        // The count is parsed again for every type and written back to orderBean. A matching tier
        // also overwrites orderBean.serviceFee, while a count with no tier keeps the previous
        // chooseCountDetails.
        String countStr = numberEt.getText().toString();
        if (!TextUtils.isEmpty(countStr))
        {
            count = Integer.parseInt(countStr);
            orderBean.count = "" + count;
            if (countDetailList != null)
            {
                for (CountDetails countDetail : countDetailList)
                {
                    if (count == countDetail.getCount())
                    {
                        chooseCountDetails = countDetail;
                        orderBean.serviceFee =
                                Double.parseDouble(chooseCountDetails.getActualPriceChange());
                        break;
                    }
                }
            }
        }

        // The tier price is added once, not multiplied by count, and is skipped entirely while no
        // tier has been chosen.
        if (chooseCountDetails != null)
        {
            mTotalFee += Double.parseDouble(chooseCountDetails.getActualPriceChange());
            Logger.logWithTag("getActualPriceChange ",
                    chooseCountDetails.getActualPriceChange());
            Logger.logWithTag("mTotalFee 1  ", mTotalFee + "");
            serviceFeeTv.setText("￥" + Double.parseDouble(chooseCountDetails.getActualPriceChange()));
        }
        // The parsed basic price is also stored as orderBean.toolsFee, holding the unit price, and
        // is charged once per counted unit.
        if (!TextUtils.isEmpty(basicToolsPrice))
        {
            double toolsPrice = Double.parseDouble(basicToolsPrice);
            orderBean.toolsFee = toolsPrice;
            mTotalFee = count * toolsPrice + mTotalFee;
        }
        // When optional tools are on, count times the price of each entry in choosableTools is
        // summed into mToolsFee.
        if (toolsTypeCode == 1)
        {
            for (ToolsDetails tool : choosableTools)
            {
                mToolsFee = mToolsFee + count * tool.getPrice();
            }
        }
        if (mToolsFee > 0)
        {
            mTotalFee = mTotalFee + mToolsFee;
        }
        Logger.logWithTag("mToolsFee ", mToolsFee + "");

        Logger.logWithTag("mTotalFee 2  ", mTotalFee + "");
        // Transport is charged per unit only when the order's transport flag is 1.
        if (orderBean.getIsTransportService() == 1)
        {
            mTotalFee = mTotalFee + mUnitUrgentFee * count;
        }
        // The reduction is subtracted once, regardless of count.
        mTotalFee = mTotalFee - orderBean.reduceFee;
        Logger.logWithTag("mTotalFee 3  ", mTotalFee + "");
        // Two fixed decimals, so a total of 152 is shown as "152.00" on both the confirm button
        // and the actual-fee row.
        DecimalFormat df = new DecimalFormat("0.00");
        String fee = df.format(mTotalFee).toString();
        nextTv.setText("确定(￥" + fee + ")");
        actualFeeTv.setText("￥" + fee);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_infos);

        // serviceType and orderBean must be read before initViews, because it branches on both.
        serviceType = getStringExtra("arg0");

        orderBean = (OrderInfo) getIntent().getSerializableExtra("bean");
        Logger.logWithTag("mOrderList = ", new Gson().toJson(orderBean));
        setDarkBarStyle();
        showBackButton();
        initViews();
        initImagesLayout(true);
        // The default title is overridden for type "3", which also reveals the time and address
        // section.
        setBarText(1, "填写就诊人信息");

        if (TextUtils.equals("3", serviceType))
        {
            setBarText(1, "确认信息");
            timeAddressLayout.setVisibility(View.VISIBLE);
        } else
        {
            timeAddressLayout.setVisibility(View.GONE);
        }

        // Tier loading starts only after the views exist, since its result fills the lists and
        // count views.
        loadTools();

        // Registration enables the three onBack handlers. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.rl_time)
        {
            // The time and address pickers both receive the current orderBean.
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class, orderBean);
        } else if (i == R.id.rl_address)
        {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class, orderBean);
        } else if (i == R.id.tv_service_tips)
        {
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, orderBean, "",
                    "1");
        } else if (i == R.id.rv_bottom)
        {
            // Blocks only when the type is "3" and the agreement is not ticked.
            if (!(agreed || !TextUtils.equals("3", serviceType)))
            {
                ToastUtil.showToast("请确认已阅读并同意护士上门服务协议");
                return;
            }
            String str = numberEt.getText().toString();
            description = detailEdit.getText().toString();

            // Checks run in this order: count present, description present, consumable choice
            // made, at least one tool when tools are on, and images present when required. The
            // first failure shows a toast and stops.
            if (!TextUtils.isEmpty(str))
            {
                // The parsed value is discarded; non-numeric text throws here before the order is
                // touched.
                Integer.parseInt(str);
                orderBean.count = str;
                if (!TextUtils.isEmpty(description))
                {
                    orderBean.setDescription(description);
                } else
                {
                    ToastUtil.showToast("请输入详细描述");
                    return;
                }

                if (toolsTypeCode == -1)
                {
                    ToastUtil.showToast("请选择是否需要耗材");
                    return;
                }
                // Ids are taken from each entry in choosableTools and joined with commas, so
                // entries a and b give "a,b". When tools are off, toolIds becomes the empty
                // string.
                consumableIds.clear();
                String tools_ids = "";
                if (toolsTypeCode == 1)
                {

                    for (ToolsDetails tool : choosableTools)
                    {
                        consumableIds.add(tool.getId());
                        if (!TextUtils.isEmpty(tools_ids))
                        {
                            tools_ids = tools_ids + "," + tool.getId();
                        } else
                        {
                            tools_ids = tool.getId();
                        }
                    }
                    if (consumableIds.size() == 0)
                    {
                        ToastUtil.showToast("请选择具体可选耗材");
                        return;
                    }
                }
                orderBean.toolIds = tools_ids;
                ArrayList<String> imageList = getImageUrls();
                if (orderBean.needUpload && imageList.size() == 0)
                {
                    ToastUtil.showToast("请上传就医证明");
                    return;
                }

                // Image URLs are joined with commas and no trailing separator, the same format
                // showOrderInfo splits.
                StringBuffer imageUrls = new StringBuffer();

                for (String url : imageList)
                {
                    if (TextUtils.isEmpty(imageUrls))
                    {
                        imageUrls.append(url);
                    } else
                    {
                        imageUrls.append("," + url);
                    }
                }
                orderBean.imageUrls = imageUrls.toString();
                orderBean.edited = true;
                // Type "2" sends a requirement edit built from orderBean, with the door date
                // formatted by AppHelper. setServiceEditService is called before execute.
                if (TextUtils.equals("2", serviceType))
                {
                    DemandAddPresenter presenter = new DemandAddPresenter(this);
                    AddRequirementReq req = presenter.getRequest();
                    req.loginUserId = appInstance.getPat().id;
                    req.addressId = orderBean.addressId;
                    req.diseaseDesc = orderBean.description;
                    req.homePatientId = orderBean.patientId;
                    req.doorDate = AppHelper.formatDateTimeSeconds(orderBean.getDoorDate());
                    req.imageUrls = orderBean.imageUrls;
                    req.isTransportService = orderBean.isTransportService + "";
                    req.optionConsumableIds = orderBean.toolIds;
                    req.serviceDetailId = orderBean.serviceDetailId;
                    req.demandId = orderBean.demandId;
                    req.userServiceId = orderBean.userServiceId;
                    presenter.setServiceEditService();
                    presenter.setListener(new EditInfosCallback(this));
                    presenter.execute();
                    showLoadingDialog();

                }else if (TextUtils.equals("3", serviceType))
                {
                    submitTransportOrder(imageUrls.toString());
                }else
                {
                    // Other types hand the edited order back over EventBus. This activity is still
                    // registered, so its own onBack(OrderInfo) also receives the post.
                    EventBus.getDefault().post(orderBean);
                    finish();
                }

            } else
            {
                ToastUtil.showToast("请选择套餐数量");
                return;
            }
        } else if (i == R.id.rb_transport_need)
        {
            // Opens the transport details page with the H5 introduction, then resets the radios
            // from the order's stored transport flag, so a tap alone does not change the choice.
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, orderBean, "" + transportVo.getH5Introduction());
            if (orderBean.getIsTransportService() == 1)
            {
                transportNeedRb.setChecked(true);
            } else
            {
                transportNoRb.setChecked(true);
            }
        } else if (i == R.id.im_add)
        {
            // The plus button adds one, capped at maxCount, then rewrites the field and
            // recalculates.
            int count = Integer.parseInt(numberEt.getText().toString().trim());
            count = count + 1;
            if(count>maxCount)
            {
                count= maxCount;
            }
            numberEt.setText(count + "");
            numberEt.setSelection((count + "").length());
            calculateTotalFee();

        } else if (i == R.id.im_delete)
        {
            // The minus button subtracts one with a floor of 1, so at 1 the count stays 1.
            int count = Integer.parseInt(numberEt.getText().toString().trim());
            count = count - 1;
            if(count<1)
            {
                count=1;
            }
            numberEt.setText(count + "");
            numberEt.setSelection((count + "").length());
            calculateTotalFee();
        }

    }

    /**
     * Starts the sign-valuation request for this service detail. The image URL string is passed to
     * its callback rather than sent here.
     */
    private void submitTransportOrder(String imageUrl)
    {
        SignValuationPresenter presenter = new SignValuationPresenter(this);
        presenter.getRequest().classificationDetailId = orderBean.serviceDetailId;
        presenter.setListener(new SignValuationCallback(this, imageUrl));
        presenter.execute();
        showLoadingDialog();
    }

    /**
     * Builds and sends the order save request. It reuses one presenter but attaches a new listener
     * each time. It reads chooseCountDetails, description from the last confirm and any stored
     * signEvent.
     */
    void submitOrder(String imageUrl)
    {
        if (saveOrderPresenter == null)
        {
            saveOrderPresenter = new OrderSaveRequest(this);
        }
        SaveOrderListReq req = saveOrderPresenter.getRequest();
        // Every space is removed from the address, so "A Road 1" becomes "ARoad1".
        req.setServiceAddress(orderBean.getAddress().replaceAll(" ", ""));
        req.setAddressId(orderBean.getAddressId());
        req.setDoorDate(orderBean.getDoorDate());
        req.setDetailId(orderBean.serviceDetailId);
        req.setAmount("" + chooseCountDetails.getCount());
        req.setPatientId(orderBean.getPatientId());
        // Signature fields are copied only when a SignValuationEvent has arrived.
        SignValuationEvent event = signEvent;
        if (event != null)
        {
            req.otherSignatureFlag = event.otherSignatureFlag;
            req.userOrFamilyOpinions = event.userOrFamilyOpinions;
        }
        req.setDescription(description);
        // The consumable choice code is sent as text, for example "1".
        req.setIsMedicalTool(toolsTypeCode + "");
        if (orderBean.needUpload)
        {
            req.setImageUrl(imageUrl);
        }
        req.setAddressLongitude("0");
        // appInstance is refreshed from the application before the patient id is read from it.
        appInstance = (AppApplication) getApplication();
        req.setLoginUserId(appInstance.getPat().id);
        req.setIsTransportService(orderBean.getIsTransportService() + "");
        if (toolsTypeCode == 1)
        {
            req.setCanChooseConsumablesIdList(consumableIds);
        }
        saveOrderPresenter.setListener(new SaveOrderResultListener(this));
        Logger.logWithTag("req ", req.toString());
        saveOrderPresenter.execute();

        showLoadingDialog();


    }

    /**
     * Stores the event so submitOrder can copy its signature data, then submits using its str as
     * the image URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SignValuationEvent signEvent)
    {
        this.signEvent = signEvent;
        submitOrder(signEvent.str);
    }


    /**
     * Resubmits with the image URL from the previously stored signEvent, so it relies on that
     * handler having run first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes ill)
    {
        submitOrder(signEvent.str);
    }


    /**
     * Replaces the whole order, then syncs the transport radios, the time and address display, and
     * the total from the new object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo event)
    {
        orderBean = event;
        if (orderBean.getIsTransportService() == 1)
        {
            transportNeedRb.setChecked(true);
        } else
        {
            transportNoRb.setChecked(true);
        }
        showAddressInfo(event);
        calculateTotalFee();
    }


    @Override
    protected void onFileReady(FileUploadTask task)
    {
        // ImageSelectActivity executes the task after this hook.
    }

    /**
     * Applies a chosen tier: stores it, writes its count to the order and to numberEt (firing the
     * watchers) and enables both consumable radios. It then requests the consumables for that
     * count using the id from serviceCountRes, which must already be loaded.
     */
    void onCountChosen(CountDetails countDetail)
    {
        this.chooseCountDetails = countDetail;
        count = chooseCountDetails.getCount();
        orderBean.setCount("" + count);
        Double.parseDouble(chooseCountDetails.getActualPriceChange());
        numberEt.setText("" + count);
        hasToolsRb.setClickable(true);
        noToolsRb.setClickable(true);
        if (countPresenter == null)
        {
            countPresenter = new ConsumablesPresenter(this);
        }

        GetToolsReq req = countPresenter.getRequest();
        req.setCount(count);
        req.setDetailId(serviceCountRes.getObj().getId());
        countPresenter.setListener(new GetToolsCallback(this));
        countPresenter.execute();
    }

    /**
     * The parameter shadows the field, but the same-city check reads the field. Blank time or
     * address values leave the previous text, and the remark is shown only for same-city orders.
     */
    private void showAddressInfo(OrderInfo orderBean)
    {
        String time = orderBean.getTime();
        String address = orderBean.getAddress();
        orderBean.getCity();
        String remark = orderBean.getMessage();

        if (!TextUtils.isEmpty(time))
        {
            timeTv.setText(time);
        }
        if (!TextUtils.isEmpty(address))
        {
            addressTv.setText(address);
        }
        if (!TextUtils.isEmpty(remark))
        {
            if (this.orderBean.sameCity)
            {
                addressTipsTv.setText("备注：" + remark);
                addressTipsTv.setVisibility(View.VISIBLE);
            } else
            {
                addressTipsTv.setVisibility(View.GONE);
            }

        } else
        {
            addressTipsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallback(int requestCode, int resultCode, Object data)
    {
        // 跳转到签字输入
        if (requestCode == 1046)
        {
             // Request code 1046 opens SignDocNameActivity with "2"; the superclass is still
             // called for every code.
             IntentUtil.startActivity( SignDocNameActivity.class,"2");
        }
        super.onCallback(requestCode, resultCode, data);
    }
}
