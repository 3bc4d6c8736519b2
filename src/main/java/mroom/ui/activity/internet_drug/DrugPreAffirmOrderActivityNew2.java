/*
 * Confirm-order screen for a prescription. It loads the order named by the "arg0" extra, shows its
 * drugs and patient details, lets the user pick a delivery address and an express service, and
 * then submits the delivery. Results come back to handleServerError by code: 700 fills the order,
 * 701 marks a load failure, 300 carries the express list, and 404 opens DrugPayActivity. The
 * chosen address arrives as an ExpressAddrEvent over EventBus, and the chosen express arrives
 * through onCallback from the popup. Prices are whole hundredths of a yuan and are divided by 100
 * for display.
 */
package mroom.ui.activity.internet_drug;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.express.ExpressDeliveryRes;
import mroom.net.res.internet_drug.RecipeOrderVOObj;
import mroom.ui.activity.pay.DrugPayActivity;

import app.event3.ExpressAddrEvent;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;

import app.base.ActionBarBaseActivity;
import app.image.BitmapUtil;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.drugs.request.DrugPreDetailsLoader;
import app.express.ExpressDeliveryTask;
import app.zensarel.DeliverOrderTask;
import app.drug.prescription.adapter.RecipeOrderAdapter;
import app.ui.popup.ExpressSelectPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugPreAffirmOrderActivityNew2 extends ActionBarBaseActivity {

    /**
     * Order id from the "arg0" extra. It goes to the order loader, the delivery task and the pay
     * screen.
     */
    private String zensaRelId;
    private DrugPreDetailsLoader orderPresenter;

    private RecyclerView drugListView;
    private RecipeOrderAdapter drugListAdapter;
    /**
     * Backing list shared with drugListAdapter. fillOrder refills it in place so the adapter sees
     * the new rows.
     */
    private ArrayList<RecipeOrderVO> recipeOrders = new ArrayList<>();
    private TextView patientNameView;
    private TextView patientSexView;
    private TextView patientAgeView;
    private TextView illnessView;
    private TextView illnessTimeView;
    private ImageView doctorSignatureView;
    private ImageView drugSignatureView;

    private TextView userNameView;
    private TextView userPhoneView;
    private TextView userAddressView;
    private TextView expressNameView;
    private TextView expressPriceView;
    private TextView totalPriceView;
    private TextView expressFeeView;
    private View emptyAddressView;
    /**
     * Address picked by the user, set only in onBack. Paying is refused while it is null.
     */
    private ExpressAddrRes address;

    private ExpressDeliveryTask detailLoader;
    /**
     * Express choice from the popup, set in onCallback. Paying is refused while it is null, and
     * its logisticsPrice is parsed with 0 as the fallback.
     */
    private ExpressDeliveryRes expressDelivery;
    private DeliverOrderTask payHelper;

    /**
     * Express selection popup. It stays null until code 300 delivers the list, and that null check
     * decides whether refreshSignatures fetches the list or shows the popup.
     */
    private ExpressSelectPopup doctorListPresenter;

    /**
     * Drug total from the loaded order, in hundredths of a yuan. It is kept apart from the express
     * fee so that each express choice is added to the same base.
     */
    private int totalPrice;

    /**
     * The order presenter must be created and given the order id before onRetry executes it. The
     * express task must exist before any express click reaches refreshSignatures.
     */
    private void bindViews() {
        zensaRelId = getStringExtra("arg0");
        drugListView = (RecyclerView) findViewById(IdRes.rc_data);
        drugListView.setLayoutManager(new AffirmOrderLayoutManager(this, this));
        drugListAdapter = new RecipeOrderAdapter(recipeOrders, getResources(), this, drugListView);
        drugListView.setAdapter(drugListAdapter);

        userNameView = (TextView) findViewById(IdRes.user_name_tv);
        userPhoneView = (TextView) findViewById(IdRes.user_tell_tv);
        userAddressView = (TextView) findViewById(IdRes.user_adr_tv);
        emptyAddressView = findViewById(IdRes.user_empty_tv);
        expressPriceView = (TextView) findViewById(IdRes.express_price_tv);
        expressNameView = (TextView) findViewById(IdRes.express_name_rl);
        totalPriceView = (TextView) findViewById(IdRes.price_total_tv);
        expressFeeView = (TextView) findViewById(IdRes.price_express_tv);

        findViewById(IdRes.express_option_rl).setOnClickListener(this);
        findViewById(IdRes.drug_pay_tv).setOnClickListener(this);
        findViewById(IdRes.user_adr_rl).setOnClickListener(this);

        bindPatientViews();
        bindSignatureViews();
        orderPresenter = new DrugPreDetailsLoader(this);
        orderPresenter.setOrderId(zensaRelId);
        orderPresenter.switchToPayList();
        detailLoader = new ExpressDeliveryTask(this);
        onRetry();
        // Registered from here until onDestroy so that address events reach onBack.
        EventBus.getDefault().register(this);
    }

    private void bindPatientViews() {
        patientNameView = (TextView) findViewById(IdRes.pat_name_tv);
        patientSexView = (TextView) findViewById(IdRes.pat_sex_tv);
        patientAgeView = (TextView) findViewById(IdRes.pat_age_tv);
        illnessView = (TextView) findViewById(IdRes.pat_ill_tv);
        illnessTimeView = (TextView) findViewById(IdRes.pat_ill_time_tv);
    }

    private void bindSignatureViews() {
        // Inflated with no parent and set to GONE. Only its two image views are kept, for
        // fillOrder to set.
        View view = LayoutInflater.from(this).inflate(R.layout.item_drug_signature, null);
        doctorSignatureView = (ImageView) view.findViewById(IdRes.doc_signature_iv);
        drugSignatureView = (ImageView) view.findViewById(IdRes.doc_drug_signature_iv);
        view.setVisibility(View.GONE);
    }

    @Override
    public void handleServerError(int what, Object result, String message, String state) {
        switch (what) {
            // The express list has arrived. The popup is built with this activity as its callback,
            // so a pick reaches onCallback. refreshSignatures then shows the popup because
            // doctorListPresenter is no longer null.
            case 300:
                List<ExpressDeliveryRes> list = (List<ExpressDeliveryRes>) result;
                doctorListPresenter = new ExpressSelectPopup(this);
                doctorListPresenter.setCallback(this);
                doctorListPresenter.setItems(list);
                refreshSignatures();
                dismissLoading();
                break;
            case 700:
                fillOrder((RecipeOrderVOObj) result);
                hideLoading();
                break;
            case 404:
                dismissLoading();
                // Sends the sum in hundredths of a yuan as a string. For example, logisticsPrice
                // "800" with totalPrice 2550 gives "3350"; an unparseable price counts as 0.
                int expressFee = NumberUtil.parseInt(expressDelivery.logisticsPrice, 0);
                IntentUtil.startActivity(DrugPayActivity.class, zensaRelId, String.valueOf(expressFee + totalPrice), "666");
                break;
            case 701:
                loadingFailed();
                break;
            case 301:
            case 600:
                dismissLoading();
                break;
        }
        // Every code, handled here or not, is passed on to the base class.
        super.handleServerError(what, result, message, state);
    }

    private void refreshSignatures() {
        // The first call fetches the express list behind a loading dialog. Once the popup exists,
        // later calls only show it at the bottom, with no new request.
        if (doctorListPresenter == null) {
            showLoadingDialog();
            detailLoader.execute();
        } else {
            doctorListPresenter.show(Gravity.BOTTOM);
        }
    }

    private void fillOrder(RecipeOrderVOObj order) {
        totalPrice = order.recipeOrderParentVo.getTotalPrice();
        // The shown total starts without express. For example, totalPrice 2550 shows 总计 25.5元, and
        // the fee line reads 0元 until an express is picked.
        double priceDrugs = totalPrice / 100.0d;
        Logger.log("priceDrugs " + priceDrugs);
        Spanned spanned = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"总计", priceDrugs + "元"});
        totalPriceView.setText(spanned);
        expressFeeView.setText("含配送费" + "0" + "元");

        // Cleared and refilled in place because drugListAdapter holds this same list.
        recipeOrders.clear();
        recipeOrders.addAll(order.recipeOrderList);
        drugListAdapter.notifyDataSetChanged();

        patientNameView.setText("姓名：" + order.recipeOrderParentVo.compatName);
        patientSexView.setText("性别：" + GenderUtil.getGenderText(order.recipeOrderParentVo.compatGender));
        patientAgeView.setText("年龄：" + order.recipeOrderParentVo.compatAge);
        illnessView.setText("诊断：" + order.recipeOrderParentVo.diagnosis);
        String time = DateUtil.format(order.recipeOrderParentVo.createDate, DateUtil.DATE_FORMAT);
        illnessTimeView.setText("日期：" + time);
        // Stamps arrive as Base64 text. A null bitmap from decoding leaves the image view as it
        // was.
        Bitmap bitmap = BitmapUtil.decodeBase64(order.recipeOrderParentVo.openStamp);
        if (bitmap != null) {
            doctorSignatureView.setImageBitmap(bitmap);
        }
        bitmap = BitmapUtil.decodeBase64(order.recipeOrderParentVo.auditStamp);
        if (bitmap != null) {
            drugSignatureView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCallback(int what, int paramInt, Object result) {
        // A null result is ignored, so the previous express choice and totals stay.
        if (result == null) {
            return;
        }

        expressDelivery = (ExpressDeliveryRes) result;
        // Recomputes the total from the stored drug price. For example, totalPrice 2550 with
        // logisticsPrice "800" shows 8.0元 for express and 总计 33.5元.
        int expressFee = NumberUtil.parseInt(expressDelivery.logisticsPrice, 0);
        double priceDrugs = expressFee / 100.0d;
        expressNameView.setText(expressDelivery.logisticsName);
        expressPriceView.setText(priceDrugs + "元");
        Spanned spanned = SpanUtil.getColorSpanned(new String[]{"#333333", "#FFC149"},
                new String[]{"总计", (totalPrice + expressFee) / 100.0d + "元"});
        totalPriceView.setText(spanned);
        expressFeeView.setText("含配送费" + priceDrugs + "元");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_affirm_order2, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "确认订单");
        bindViews();
    }

    @Override
    protected void onRetry() {
        // Re-runs the order request. bindViews also uses this for the first load.
        orderPresenter.execute();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.user_adr_rl) {
            // The chosen address is applied in onBack when an ExpressAddrEvent with this class's
            // tag arrives.
            IntentUtil.startActivity(AddrOptionActivity.class);
        } else if (id == IdRes.express_option_rl) {
            // Hides the soft keyboard before the express popup opens.
            setInputMethod(false, patientNameView);
            refreshSignatures();
        } else if (id == IdRes.drug_pay_tv) {
            // Both an address and an express service must be chosen before submitting. Each
            // missing one gets its own toast and stops the submit here.
            if (address == null) {
                ToastUtil.showToast("请选择收货地址");
                return;
            }
            if (expressDelivery == null) {
                ToastUtil.showToast("请选择快递方式");
                return;
            }
            // The delivery task is created on the first pay tap and reused on later taps.
            if (payHelper == null) {
                payHelper = new DeliverOrderTask(this);
            }
            // The delivery service is selected before the delivery details are set and the task
            // runs. The fee goes in as the parsed integer, with 0 as the fallback.
            payHelper.selectDeliverService();
            int expressFee = NumberUtil.parseInt(expressDelivery.logisticsPrice, 0);
            payHelper.setDeliveryInfo(zensaRelId, address.address, address.areaCode, address.name, address.mobile, expressDelivery.logisticsName, expressFee);
            showLoadingDialog();
            payHelper.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // Events tagged for other screens are ignored, so address picks made elsewhere do not
        // change this order.
        if (!event.toCompareTag(DrugPreAffirmOrderActivityNew2.class.getName())) {
            return;
        }
        // Hides the empty-address hint and stores the address that the pay button requires.
        emptyAddressView.setVisibility(View.GONE);
        address = event.expressAddr;
        userNameView.setText("收货人:" + address.name);
        userPhoneView.setText("" + address.mobile);
        userAddressView.setText("收货地址:" + address.areaName + "  " + address.address);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
