/*
 * Confirms a prescription order for home delivery: it loads the order, lets the user pick an
 * address and a courier, shows the total with shipping, and submits delivery details before
 * opening the payment screen. onEvent branches on result codes: 700 binds the order and 701 marks
 * loading failed, 300 builds the courier popup, 404 opens payment, and 301 and 600 only close the
 * loading dialog. Prices are integers in hundredths of a yuan, divided by 100.0 for display.
 * Paying needs both selectedAddress, set by an ExpressAddrEvent, and selectedDelivery, set by the
 * popup callback.
 */
package mroom.ui.activity.drugs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.express.ExpressDeliveryRes;
import mroom.ui.activity.pay.DrugPayActivity;

import app.base.ActionBarBaseActivity;
import app.zensarel.DeliverOrderTask;
import app.zensarel.PreDetailsTask;
import app.express.ExpressDeliveryTask;
import app.adapter.prescription.WesternDrugAdapter;
import app.event3.ExpressAddrEvent;
import app.image.BitmapUtil;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.popup.ExpressSelectPopup;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正常确认订单页面
 */
public class DrugPreAffirmOrderActivity extends ActionBarBaseActivity {

    /**
     * Loads the order named by recipeId; onRetry reruns it.
     */
    private PreDetailsTask presenter;
    /**
     * Created lazily on the first pay tap and reused for later taps.
     */
    private DeliverOrderTask payHelper;//支付模块
    /**
     * Fetches the courier fee list; run only while expressPopup is still null.
     */
    private ExpressDeliveryTask feeLoader;

    private WesternDrugAdapter drugAdapter;
    /**
     * Built when the fee list arrives with code 300 and reused afterwards, so fees are fetched
     * again only while no popup exists.
     */
    private  ExpressSelectPopup  expressPopup;

    /**
     * Null until an ExpressAddrEvent for this activity arrives; paying is blocked while it is
     * null.
     */
    private ExpressAddrRes selectedAddress;
    /**
     * Courier chosen in the popup; its logisticsPrice string is parsed to an integer with 0 passed
     * as the fallback.
     */
    private ExpressDeliveryRes selectedDelivery;

    /**
     * Order price from bindOrder in hundredths of a yuan; 0 until the order loads.
     */
    private int totalFee;
    private String recipeId;
    private String orderNo;

    private View emptyAddrView;
    private TextView userNameTv;
    private TextView userTelTv;
    private TextView userAddrTv;
    private TextView expressNameTv;
    private TextView expressPriceTv;
    private TextView totalPriceTv;
    private TextView expressPriceSumTv;
    private ListView drugListView;

    //病人基本信息
    private TextView patNameTv;
    private TextView patSexTv;
    private TextView patAgeTv;
    private TextView patIllTv;
    private TextView patIllTimeTv;
    private ImageView docSignatureIv;
    private ImageView docDrugSignatureIv;



    private void initViews() {
        // Extras arg0 and arg1 are the recipe id used for loading and the order number used for
        // delivery and payment.
        recipeId = getStringExtra("arg0");
        orderNo = getStringExtra("arg1");

        drugListView = (ListView) findViewById(IdRes.lv);
        drugAdapter = new WesternDrugAdapter();
        // The patient header and signature footer are added to this list below, so they scroll
        // with the drug rows.
        drugListView.setAdapter(drugAdapter);

        userNameTv = (TextView) findViewById(IdRes.user_name_tv);
        userTelTv = (TextView) findViewById(IdRes.user_tell_tv);
        userAddrTv = (TextView) findViewById(IdRes.user_adr_tv);
        emptyAddrView = findViewById(IdRes.user_empty_tv);
        expressPriceTv = (TextView) findViewById(IdRes.express_price_tv);
        expressNameTv = (TextView) findViewById(IdRes.express_name_rl);
        totalPriceTv = (TextView) findViewById(IdRes.price_total_tv);
        expressPriceSumTv = (TextView) findViewById(IdRes.price_express_tv);

        findViewById(IdRes.express_option_rl).setOnClickListener(this);
        findViewById(IdRes.drug_pay_tv).setOnClickListener(this);
        findViewById(IdRes.user_adr_rl).setOnClickListener(this);

        // 处方基本信息
        initPatientHeader();
        // 医生签名
        initSignatureFooter();

        // The presenter gets the order id before onRetry runs it; EventBus registration follows
        // all view setup and is undone in onDestroy.
        presenter = new PreDetailsTask(this);
        presenter.setOrderId(recipeId);
        feeLoader = new ExpressDeliveryTask(this);
        onRetry();
        EventBus.getDefault().register(this);
    }

    /**
     * 头部病人信息
     */
    private void initPatientHeader() {
        // Inflated with no parent and added as a ListView header; bindOrder fills its text fields.
        View headerContainer = LayoutInflater.from(this).inflate(R.layout.item_drug_pat, null);
        drugListView.addHeaderView(headerContainer);
        patNameTv = (TextView) headerContainer.findViewById(IdRes.pat_name_tv);
        patSexTv = (TextView) headerContainer.findViewById(IdRes.pat_sex_tv);
        patAgeTv = (TextView) headerContainer.findViewById(IdRes.pat_age_tv);
        patIllTv = (TextView) headerContainer.findViewById(IdRes.pat_ill_tv);
        patIllTimeTv = (TextView) headerContainer.findViewById(IdRes.pat_ill_time_tv);
    }

    /**
     * footer医生签名
     */
    private void initSignatureFooter(){
        // Footer holding the doctor and pharmacy stamp images that bindOrder sets.
        View view = LayoutInflater.from(this).inflate(R.layout.item_drug_signature,null);
        drugListView.addFooterView(view);
        docSignatureIv = (ImageView) view.findViewById(IdRes.doc_signature_iv);
        docDrugSignatureIv = (ImageView) view.findViewById(IdRes.doc_drug_signature_iv);
    }

    private void refreshFeeList() {
        // 默认加载快递费用列表
        if (expressPopup == null) {
            // First call loads fees; the code 300 handler then builds the popup and calls this
            // method again, which now shows it at the bottom. Later calls only show the existing
            // popup.
            showLoadingDialog();
            feeLoader.execute();
        } else {
            expressPopup.show(Gravity.BOTTOM);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_affirm_order, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "确认订单");
        initViews();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.user_adr_rl) {
            IntentUtil.startActivity(AddrOptionActivity.class);
        }
        else if (id == IdRes.express_option_rl) {
            setInputMethod(false, patNameTv);
            refreshFeeList();
        }
        else if (id == IdRes.drug_pay_tv) {
            // Address is checked before courier, so with neither chosen only the address toast
            // appears.
            if (selectedAddress == null) {
                ToastUtil.showToast("请选择收货地址");
                return;
            }
            if (selectedDelivery == null) {
                ToastUtil.showToast("请选择快递方式");
                return;
            }
            if (payHelper == null) {
                payHelper = new DeliverOrderTask(this);
            }
            payHelper.selectDeliverService();
            int expFee = NumberUtil.parseInt(selectedDelivery.logisticsPrice, 0);
            // The request carries orderNo, the street address and area code rather than areaName,
            // the recipient name and phone, the courier name and the fee.
            payHelper.setDeliveryInfo(orderNo, selectedAddress.address, selectedAddress.areaCode,
                    selectedAddress.name,
                    selectedAddress.mobile,
                    selectedDelivery.logisticsName, expFee);
            showLoadingDialog();
            payHelper.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // Events tagged for another class are ignored, so addresses picked for other screens do
        // not change this order.
        if (!event.toCompareTag(DrugPreAffirmOrderActivity.class.getName())) {
            return;
        }
        emptyAddrView.setVisibility(View.GONE);
        selectedAddress = event.expressAddr;

        userNameTv.setText("收货人:" + selectedAddress.name);
        // mobile is joined to an empty string to turn it into text.
        userTelTv.setText("" + selectedAddress.mobile);
        userAddrTv.setText("收货地址:" + selectedAddress.areaName + "  " + selectedAddress.address);
    }

    @Override
    protected void onRetry() {
        // Reruns the order detail load; its result comes back as code 700 or 701.
        presenter.execute();
    }

    @Override
    public void onEvent(int code, Object data, String error, String codeMsg) {
        switch (code) {
            //药品上面的快递费用
            case 300:
                // Code 300 carries the fee list; the popup gets this activity as its callback, so
                // a selection reaches onCallback.
                List list = (List) data;
                expressPopup = new ExpressSelectPopup(this);
                expressPopup.setCallback(this);
                expressPopup.setItems(list);
                refreshFeeList();
                dismissLoading();
                break;
            case 700:
                bindOrder((RecipeOrderVO) data);
                hideLoading();
                break;
            //去缴费
            case 404:
                dismissLoading();
                RecipeOrderVO orderRes = (RecipeOrderVO) data;
                // Passes orderNo and the amount due as a string, goods plus shipping: e.g.
                // totalFee 1250 and logisticsPrice "800" give "2050".
                IntentUtil.startActivity(DrugPayActivity.class, orderNo, String.valueOf(totalFee + NumberUtil.parseInt(selectedDelivery.logisticsPrice, 0)));
                break;
            case 301:
            // After 301 no popup has been built if none existed, so the next courier tap fetches
            // the list again.
            case 600:
                dismissLoading();
                break;
            case 701:
                loadingFailed();
                break;
        }
        // super.onEvent runs after every code, including ones not listed.
        super.onEvent(code, data, error, codeMsg);
    }

    @Override
    public void onCallback(int layoutId, int pos, Object data) {
        // A null selection from the popup leaves the current courier and prices unchanged.
        if (data == null) {
            return;
        }
        selectedDelivery = (ExpressDeliveryRes) data;
        int expFee = NumberUtil.parseInt(selectedDelivery.logisticsPrice, 0);
        // E.g. expFee 800 shows 8.0元, and with totalFee 1250 the total reads 总计 20.5元; colors and
        // contents are passed as parallel arrays of equal length.
        double expMoney = expFee / 100.0;
        expressNameTv.setText(selectedDelivery.logisticsName);
        expressPriceTv.setText(expMoney + "元");

        String[] colors = new String[] {
                "#333333", "#FFC149"
        };
        String[] contents = new String[] {
                "总计", (totalFee + expFee) / 100.0 + "元"
        };
        Spanned sumPrice = SpanUtil.getColorSpanned(colors, contents);
        totalPriceTv.setText(sumPrice);
        expressPriceSumTv.setText("含配送费" + expMoney + "元");
    }

    @Override
    protected void onDestroy() {
        // Matches the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 绑定正常订单
     */
    private void bindOrder(RecipeOrderVO order) {
        // Total before shipping, shown with 0 shipping until a courier is picked; e.g. 1250 shows
        // 12.5元.
        totalFee = order.getTotalPrice();
        double totalMoney = totalFee / 100.0;
        Spanned sumPrice = SpanUtil.getColorSpanned(
                new String[] {
                        "#333333", "#FFC149"
                },
                new String[] {
                        "总计", totalMoney + "元"
                }
        );
        totalPriceTv.setText(sumPrice);
        expressPriceSumTv.setText("含配送费0元");

        drugAdapter.setItems(order.drugList);

        // 病人基本信息
        patNameTv.setText("姓名："+order.compatName);
        patSexTv.setText("性别："+ GenderUtil.getGenderText(order.compatGender));
        patAgeTv.setText("年龄："+order.compatAge);
        patIllTv.setText("诊断："+order.diagnosis);
        String date = DateUtil.format(order.createDate,DateUtil.DATE_FORMAT);
        patIllTimeTv.setText("日期："+ date);

        // 医生盖章
        Bitmap docBitmap = BitmapUtil.decodeBase64(order.openStamp);
        if (docBitmap != null){
            docSignatureIv.setImageBitmap(docBitmap);
        }
        // 药房拟章
        Bitmap docDrugBitmap = BitmapUtil.decodeBase64(order.auditStamp);
        if (docDrugBitmap != null){
            docDrugSignatureIv.setImageBitmap(docDrugBitmap);
        }
    }
}
