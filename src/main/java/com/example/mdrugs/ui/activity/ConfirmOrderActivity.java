/*
 * Shows an order confirmation screen for a cart passed in the intent, collects the delivery
 * address, invoice, station, in-hospital details and per-cart buyer messages, and submits them
 * through SubmitOrderTask. The task's own request object, submitRequest, is filled step by step by
 * the address handler, the invoice event and the confirm click. Address and invoice choices arrive
 * as EventBus events, so the activity registers in onCreate and unregisters in onDestroy. Picker
 * dialogs report back through onCallback, using tags 1241, 1242 and 1243 for station, hospital and
 * department. Confirm checks the inputs in a fixed order and stops at the first missing one with a
 * toast.
 */
package com.example.mdrugs.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.drug.order.net.BuyNowTask;
import app.drug.order.net.ExpressAddrsTask;
import app.drug.order.net.HosDrugTask;
import app.drug.order.net.InstitutionListTask;
import app.drug.order.net.SubmitOrderTask;
import app.drug.order.net.TransportFeeTask;
import app.drug.adapter.ConfirmOrderAdapter;

import com.example.mdrugs.net.req.DrugBuyNowReq;
import com.example.mdrugs.net.req.DrugSubmitOrderReq;
import com.example.mdrugs.net.req.DrugSubmitOrderReq.BuyerMessage;
import com.example.mdrugs.net.req.GetTransportFeeReq;
import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugAddToCenterRes.AddToCenter.CartSummary;
import com.example.mdrugs.net.res.DrugAddToCenterRes.AddToCenter.FreightDetail;
import com.example.mdrugs.net.res.DrugAddToCenterRes.AddToCenter.ShoppingCartInfos;
import com.example.mdrugs.net.res.DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo;
import com.example.mdrugs.net.res.ExpressAddrsRes;
import com.example.mdrugs.net.res.GetHosDrugRes;
import com.example.mdrugs.net.res.GetInstitutionRes;
import com.example.mdrugs.ui.view.OptionPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.DrugAddressEvent;
import modulebase.net.res.pat.UserPat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 * */
public class ConfirmOrderActivity extends ActionBarBaseActivity {

    /**
     * Read from the "bean" extra and may be null; refreshView is then skipped, and applyAddress
     * returns early for any buy type other than "1".
     */
    ConfirmOrderRes.ConfirmOrder confirmOrder;

    /**
     * Created in onCreate only if still null; its request is the submitRequest that every other
     * step writes into before execute sends it.
     */
    SubmitOrderTask orderPresenter;
    private TransportFeeTask transportFeePresenter;
    private ExpressAddrsTask addressPresenter;
    private BuyNowTask buyNowPresenter;
    private DrugSubmitOrderReq submitRequest;
    /**
     * From "arg0". "1" sends freight buyType "1". "2" marks buy-now: the first cart gets the buyer
     * message, and confirm switches to buy-now with the first drug. Any other value sends freight
     * buyType "0" with the first drug's id.
     */
    private String buyType;

    private TextView addressText, priceText, confirmButton, amountText, invoiceText;
    View stationView, inHospitalLayout, addressView;
    private View accountView;
    RadioButton freightYesRadio, freightNoRadio;
    RadioButton accountYesRadio, accountNoRadio;
    RadioButton inHospitalRadio, outHospitalRadio;
    private RecyclerView drugList;

    private View feeStyleView;
    private TextView stationText;
    private EditText nameEdit, phoneEdit, bedEdit;
    private View hospitalLayout;
    private GetInstitutionRes.GetInstitutionObj institution;
    /**
     * 待选医院
     * */
    ArrayList<GetHosDrugRes.GetHosObj> hospitals = new ArrayList<>();
    /**
     * 选择的是否在院
     * */
    public String inHospitalFlag = "";
    /**
     * 医院
     * */
    public String hospitalName = "";
    /**
     * 科室
     * */
    public String departmentName = "";
    /**
     * Departments of the currently picked hospital, replaced each time a hospital is chosen under
     * tag 1242.
     */
    public ArrayList<String> departments = new ArrayList<>();
    TextView hospitalText;
    private TextView departmentText;
    /**
     * The list the adapter is bound to; refreshView clears and refills it in place so the adapter
     * keeps the same reference.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> shoppingCarts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "确认订单");

        confirmOrder = (ConfirmOrderRes.ConfirmOrder) getIntent().getSerializableExtra("bean");
        buyType = getStringExtra("arg0");

        // Views must exist before refreshView writes the totals and the list into them.
        initViews();
        if (confirmOrder != null) refreshView();
        if (orderPresenter == null) orderPresenter = new SubmitOrderTask(this);
        // Taken before EventBus registration and the address load, because both can lead into
        // applyAddress, which writes to this request.
        submitRequest = orderPresenter.getRequest();

        EventBus.getDefault().register(this);
        //请求收货地址
        addressPresenter = new ExpressAddrsTask(this);
        // onEvent treats tag 300 as the address list and applies the first default entry.
        addressPresenter.loadAddresses();
        addressPresenter.execute();
    }

    /**
     * 加载驿站信息
     */
    private void loadInstitutions() {
        InstitutionListTask task = new InstitutionListTask(this);
        // The station list request carries the current user's id, and its result goes to
        // InstitutionCallback.
        task.getRequest().loginUserId = UserManager.getUser().id;
        task.setListener(new InstitutionCallback(this));
        task.execute();
        showLoadingDialog();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        hospitalLayout = findViewById(R.id.ll_hos);
        inHospitalLayout = findViewById(R.id.ll_in_hos);
        departmentText = (TextView) findViewById(R.id.tv_dep);
        hospitalText = (TextView) findViewById(R.id.tv_hos);
        bedEdit = (EditText) findViewById(R.id.tv_bed);
        nameEdit = (EditText) findViewById(R.id.tv_name);
        phoneEdit = (EditText) findViewById(R.id.tv_phone);

        stationText = findViewById(R.id.tv_station);
        addressText = findViewById(R.id.tv_address);
        priceText = findViewById(R.id.tv_price);
        confirmButton = findViewById(R.id.tv_confirm);
        amountText = findViewById(R.id.tv_amount);
        invoiceText = findViewById(R.id.tv_bill);
        feeStyleView = findViewById(R.id.rv_fee_style);
        drugList = findViewById(R.id.rc_drug);
        findViewById(R.id.rl_hos).setOnClickListener(this);
        findViewById(R.id.rl_department).setOnClickListener(this);
        addressView = findViewById(R.id.rl_address);
        addressView.setOnClickListener(this);
        findViewById(R.id.rl_bill).setOnClickListener(this);
        stationView = findViewById(R.id.rl_station);
        stationView.setOnClickListener(this);
        accountView = findViewById(R.id.rv_account);
        UserPat user = UserManager.getUser();
        // The account (credit) choice is shown only to users flagged as post-station admins.
        if (user != null && user.postStationAdmin) accountView.setVisibility(View.VISIBLE);
        else accountView.setVisibility(View.GONE);

        confirmButton.setOnClickListener(this);
        freightYesRadio = findViewById(R.id.rb_yes);
        freightNoRadio = findViewById(R.id.rb_no);
        accountNoRadio = findViewById(R.id.rb_no_account);
        accountYesRadio = findViewById(R.id.rb_yes_account);
        inHospitalRadio = findViewById(R.id.rb_in);
        outHospitalRadio = findViewById(R.id.rb_out);
        // Each radio gets its own listener class built around this activity.
        inHospitalRadio.setOnCheckedChangeListener(new HospitalCheckedListener(this));
        outHospitalRadio.setOnCheckedChangeListener(new NoHospitalCheckedListener(this));
        drugList.setLayoutManager(new LinearLayoutManager(this));
        accountNoRadio.setOnCheckedChangeListener(new HideOnCheckListener(this));
        accountYesRadio.setOnCheckedChangeListener(new ShowOnCheckListener(this));
        freightYesRadio.setOnCheckedChangeListener(new DeliveryCheckedListener(this));
        freightNoRadio.setOnCheckedChangeListener(new SelfPickupCheckedListener(this));
    }

    /**
     * 刷新界面显示
     */
    final void refreshView() {
        CartSummary summary = confirmOrder.getCartSummary();
        // The count and total come from the cart summary, e.g. "共3件，应付金额：" followed by "￥ " and
        // the payable text.
        amountText.setText("共" + summary.getAmount() + "件，应付金额：");
        priceText.setText("￥ " + summary.getStrTotalPayable());
        // Freight collect is offered only when the switch is "1", and the fee-style row is hidden
        // once freightCollectSelected is true.
        if (TextUtils.equals("1", confirmOrder.getFreightCollectSwitch())) {
            feeStyleView.setVisibility(View.VISIBLE);
            if (freightCollectSelected) feeStyleView.setVisibility(View.GONE);
            else feeStyleView.setVisibility(View.VISIBLE);
        } else feeStyleView.setVisibility(View.GONE);

        ArrayList<ShoppingCartInfos> infos = confirmOrder.getCartDetails();
        if (infos != null) {
            /*检查选择的购物车中
            是否含有特殊标记的药品*/
            shoppingCarts.clear();
            shoppingCarts.addAll(infos);
            // Any drug whose specialRemarkFlag is not "-1" sets the level to 100. The inner break
            // leaves the drug loop and the outer check leaves the cart loop. Example: carts with
            // flags ["-1","-1"] and ["-1","3"] stop at the second cart's second drug. The level is
            // never lowered here, so it stays at 100 on later refreshes.
            for (ShoppingCartInfos info : shoppingCarts) {
                for (DrugsInfo drugsInfo : info.getDrugsInfo()) {
                    if (!TextUtils.equals("-1", drugsInfo.getDrug().specialRemarkFlag)) {
                        specialRemarkLevel = 100;
                        break;
                    }
                }
                if (specialRemarkLevel > 0) break;
            }
            // A positive level shows the hospital section and starts HosDrugTask, whose result
            // goes to HospitalDrugCallback.
            if (specialRemarkLevel > 0) {
                //有特殊标记的药品时，展示医院信息View
                hospitalLayout.setVisibility(View.VISIBLE);
                //加载医院信息
                HosDrugTask task = new HosDrugTask(this);
                task.setListener(new HospitalDrugCallback(this));
                task.execute();
            } else hospitalLayout.setVisibility(View.GONE);
        }

        // In buy-now mode, a stored buyer message is copied into the first cart before the adapter
        // shows it.
        if (TextUtils.equals("2", buyType) && shoppingCarts.size() > 0
                && !TextUtils.isEmpty(buyerMessage)) {
            ShoppingCartInfos cartInfo = shoppingCarts.get(0);
            cartInfo.setBuyerMessage(buyerMessage);
            shoppingCarts.set(0, cartInfo);
        }
        // The adapter is built once with the pay mode and an item listener; later refreshes only
        // notify it, because shoppingCarts was refilled in place.
        if (drugAdapter == null) {
            drugAdapter = new ConfirmOrderAdapter(shoppingCarts, getResources(), this);
            drugAdapter.setPayMode(buyType);
            drugAdapter.setListener(new ConfirmOrderItemListener(this));
            drugList.setAdapter(drugAdapter);
        } else drugAdapter.notifyDataSetChanged();
    }

    ConfirmOrderAdapter drugAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugAddressEvent object) {
        Log.e("event ", object.toString());
        applyAddress(object);
    }

    /**
     * 选中收货地址
     */
    private void applyAddress(DrugAddressEvent object) {
        String address = object.getAddress();
        String receiptName = object.getName();
        String receiptPhone = object.getMobile();
        // Shows "收货人：name    phone" on the first line, then the area name joined directly to the
        // street address.
        addressText.setText("收货人：" + receiptName + "    " + receiptPhone + "\n" + object.getAreaName() + address);
        // The address id is checked on confirm when the order needs delivery rather than
        // in-hospital details.
        submitRequest.setPatAddressId(object.getDrugId()); //收货地址编号

        String addressId = object.getDrugId();
        // One freight task is reused for every address change; only its request fields are
        // overwritten.
        if (transportFeePresenter == null) {
            transportFeePresenter = new TransportFeeTask(this);
        }
        GetTransportFeeReq req = transportFeePresenter.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        req.setPatAddressId(addressId);
        if (TextUtils.equals("1", buyType)) {
            req.buyType = "1";
        } else {
            // Without an order there is no drug id to send, so no freight request is made and no
            // loading dialog appears.
            if (confirmOrder == null) return;
            req.buyType = "0";
            // Only the first drug of the first cart identifies the freight.
            req.drugId = confirmOrder.getCartDetails().get(0).getDrugsInfo().get(0).getDrug().getId();
        }
        transportFeePresenter.setListener(new TransportFeeCallback(this));
        showLoadingDialog();
        // The loading dialog is shown before execute; TransportFeeCallback receives the result.
        transportFeePresenter.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(int tag, final Object object, final String message, final String bean) {
        // For tag 300, the first entry with isDefault is copied into a DrugAddressEvent and
        // applied; later entries are ignored, and with no default no address is set. Any other tag
        // is reported through loadingFailed.
        switch (tag) {
            case 300:
                //获取用户地址
                final List<ExpressAddrsRes> dataList = (List<ExpressAddrsRes>) object;
                if (dataList != null && !dataList.isEmpty()) {
                    int size = dataList.size();
                    for (int i = 0; i < size; i++) {
                        ExpressAddrsRes item = dataList.get(i);
                        if (item.isDefault) {
                            DrugAddressEvent event = new DrugAddressEvent();
                            event.setDrugId(item.id);
                            event.setAddress(item.address);
                            event.setAreaCode(item.areaCode);
                            event.setAreaName(item.areaName);
                            event.setCreateTime(item.createTime);
                            event.setMobile(item.mobile);
                            event.setModifierId(item.modifierId);
                            event.setModifierType(item.modifierType);
                            event.setName(item.name);
                            event.setPatId(item.patId);
                            event.setModifyTime(item.modifyTime);
                            applyAddress(event);
                            break;
                        }
                    }
                }
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs for every tag, so the loading dialog closes on success and on failure.
        dismissLoading();
        super.onEvent(tag, object, message, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugSubmitOrderReq response) {
        Log.e("event ", response.toString());
        submitRequest.setInvoiceRise(response.getInvoiceRise());
        submitRequest.setInvoiceContent(response.getInvoiceContent());
        submitRequest.setRiseContent(response.getRiseContent());
        String invoiceType = response.getInvoiceType();
        submitRequest.setInvoiceType(invoiceType);
        submitRequest.setIdentificationNumber(response.getIdentificationNumber());
        submitRequest.setIsInvoice(response.getIsInvoice());
        submitRequest.setCompanyName(response.getCompanyName());
        String invoiceRise = submitRequest.getInvoiceRise();
        // Invoice type "1" is labelled paper and any other value electronic; heading "1" is
        // personal and any other value company. Email is copied only for the electronic branch.
        if (TextUtils.equals("1", invoiceType)) {
            //发票类型 1:纸质；发票抬头 1:个人
            if (TextUtils.equals("1", invoiceRise)) {
                invoiceText.setText("纸质(商品明细、个人)");
            } else {
                invoiceText.setText("纸质(商品明细、公司)");
            }
        } else {
            if (TextUtils.equals("1", invoiceRise)) {
                invoiceText.setText("电子(商品明细、个人)");
            } else {
                invoiceText.setText("电子(商品明细、公司)");
            }
            submitRequest.setEmail(response.getEmail());
        }
    }

    /**
     * 更新应付金额
     * */
    final void updatePrice() {
        // Requires a non-null confirmOrder and at least one cart, since the freight is read from
        // the first cart.
        Log.e("mba ", confirmOrder.toString());
        FreightDetail freightDetail = confirmOrder.getCartDetails().get(0).getFreightDetail();
        DrugAddToCenterRes.AddToCenter.CartSummary cartSummary = confirmOrder.getCartSummary();
        // With freight collect, only the actual payable is shown. Otherwise the first cart's fee
        // is added and formatted with two decimals, e.g. 12.5 + 8 gives "20.50".
        if (freightCollect) priceText.setText("￥ " + cartSummary.getActualPayable());
        else {
            double fee = cartSummary.getActualPayable() + freightDetail.getFee();
            DecimalFormat format = new DecimalFormat("0.00");
            String price = format.format(fee);
            priceText.setText("￥ " + price);
        }
    }

    /**
     * 是否运费到付
     */
    boolean freightCollect = false;

    /**
     * When true, refreshView hides the fee-style row, and confirm sends freight flag "2",
     * overriding "0" and "1".
     */
    public boolean freightCollectSelected = false;
    /** The freight of the chosen address as text, from smarthos.drugs.order.contribution.fee.v2. */
    String transportFee;

    /**
     * 买家留言
     */
    String buyerMessage = "";
    String unsetId = "-1";

    /**
     * Fills the buy-now request with amount, user id and drug id; ConfirmOrderCallback receives
     * the result.
     */
    void requestBuyNow(final String goodsId, final int buyNum) {
        if (buyNowPresenter == null) {
            buyNowPresenter = new BuyNowTask(this);
        }
        DrugBuyNowReq req = buyNowPresenter.getRequest();
        req.setAmout(buyNum);
        req.setLoginUserId(UserManager.getUser().id);
        req.setDrugId(goodsId);
        buyNowPresenter.setListener(new ConfirmOrderCallback(this));
        buyNowPresenter.execute();
        showLoadingDialog();
    }

    /**
     * 供回调类发起立即购买请求
     */
    static void callRequestBuyNow(ConfirmOrderActivity activity, String goodsId, int buyNum) {
        // Lets callback classes trigger requestBuyNow without needing access to it.
        activity.requestBuyNow(goodsId, buyNum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_hos) {
            // With no hospitals loaded the click does nothing; the same holds for departments
            // until a hospital is picked.
            if (hospitals.size() > 0) {
                OptionPickerDialog hosDialog = new OptionPickerDialog(this);
                hosDialog.setCallback(this);
                hosDialog.setHospitals(hospitals);
                hosDialog.show(Gravity.BOTTOM);
            }
        } else if (v.getId() == R.id.rl_department) {
            if (departments.size() > 0) {
                OptionPickerDialog hosDialog = new OptionPickerDialog(this);
                hosDialog.setCallback(this);
                hosDialog.setDepartments(departments);
                hosDialog.show(Gravity.BOTTOM);
            }
        } else if (v.getId() == R.id.rl_station) {
            // If stations are already loaded, the picker opens; otherwise loadInstitutions
            // requests them.
            if (institutions.size() > 0) showStationPicker();
            else loadInstitutions();
        } else if (v.getId() == R.id.rl_address) {
            //选择地址
            IntentUtil.startActivity(UserManager.getActivityClass("AddrActivity"), "1");
        } else if (v.getId() == R.id.rl_bill) {
            //发票
            IntentUtil.startActivityWithBundle(InvoiceActivity.class, submitRequest);
        } else if (v.getId() == R.id.tv_confirm) {
            // The messages are rebuilt from every cart on each confirm click, each keyed by that
            // cart's hospital id, so edits made in the list are picked up.
            buyerMessages.clear();
            for (ShoppingCartInfos info : shoppingCarts) {
                String buyerMessage = info.getBuyerMessage();
                String hosId = info.getSysHos().getId();
                DrugSubmitOrderReq.BuyerMessage item = new DrugSubmitOrderReq.BuyerMessage();
                item.setHosId(hosId);
                item.setMessage(buyerMessage);
                buyerMessages.add(item);
            }
            submitRequest.setLoginUserId(UserManager.getUser().id);
            submitRequest.setBuyerMessages(buyerMessages); //订单留言
            //运费到付标记
            if (freightCollect) submitRequest.setFreightCollectFlag("1");
            else submitRequest.setFreightCollectFlag("0");
            if (freightCollectSelected) submitRequest.setFreightCollectFlag("2");
            // Buy-now submits only the first drug of the first cart, with its summary amount.
            if (TextUtils.equals("2", buyType)) {
                //切换到立即购买
                orderPresenter.switchToBuyNow();
                //选购药品 ID
                submitRequest.setDrugId(shoppingCarts.get(0).getDrugsInfo().get(0).getDrug().getId());
                submitRequest.setAmount(shoppingCarts.get(0).getDrugsInfo().get(0).getDrugSummary().getAmount());
            }
            //挂账需选择驿站
            if (accountYesRadio.isChecked()) {
                // Choosing to put the order on account requires a picked station, whose id is then
                // sent.
                if (institution == null) {
                    ToastUtil.showToast("挂账请选择驿站");
                    return;
                }
                submitRequest.poststationId = institution.id;
            }
            // Only orders with special-flag drugs need the in-hospital choice. "1" requires
            // hospital, bed, department, contact name and phone, in that order; any other choice
            // requires a delivery address. Other orders skip all of these checks.
            if (specialRemarkLevel > 0) {
                //用户选择的在院状态
                if (TextUtils.isEmpty(inHospitalFlag)) {
                    ToastUtil.showToast("请选择是否在院");
                    return;
                }
                submitRequest.inHospitalFlag = inHospitalFlag;
                if (TextUtils.equals("1", inHospitalFlag)) {
                    //已选在院，则需要填医院信息
                    if (TextUtils.isEmpty(hospitalName)) {
                        ToastUtil.showToast("请选择医院");
                        return;
                    }
                    submitRequest.hosName = hospitalName;
                    String bedNumber = bedEdit.getText().toString();
                    if (TextUtils.isEmpty(bedNumber)) {
                        ToastUtil.showToast("请填写床号");
                        return;
                    }
                    submitRequest.bedNumber = bedNumber;
                    if (TextUtils.isEmpty(departmentName)) {
                        ToastUtil.showToast("请选择科室");
                        return;
                    }
                    submitRequest.hosDeptName = departmentName;
                    String receiptName = nameEdit.getText().toString();
                    if (TextUtils.isEmpty(receiptName)) {
                        ToastUtil.showToast("请填写联系人姓名");
                        return;
                    }
                    submitRequest.receiptName = receiptName;
                    String receiptPhone = phoneEdit.getText().toString();
                    if (TextUtils.isEmpty(receiptPhone)) {
                        ToastUtil.showToast("请填写联系人电话");
                        return;
                    }
                    submitRequest.receiptPhone = receiptPhone;
                } else {
                    //需要收货地址
                    if (TextUtils.isEmpty(submitRequest.getPatAddressId())) {
                        ToastUtil.showToast("请选择收货地址");
                        return;
                    }
                    submitRequest.inHospitalFlag = inHospitalFlag;
                }
            }
            Log.e("mSubmitReq ", submitRequest.toString());
            Log.e("source ", submitRequest.source);
            // The loading dialog is shown after execute; OrderSubmitCallback handles the result.
            orderPresenter.setListener(new OrderSubmitCallback(this));
            orderPresenter.execute();
            showLoadingDialog();
        } else super.onClick(v);
    }

    /**
     * Reused on each confirm click; cleared before it is refilled.
     */
    private ArrayList<BuyerMessage> buyerMessages = new ArrayList<>();

    /**
     * 含特殊标记药品时为 100
     */
    public int specialRemarkLevel = 0;

    /**
     * 驿站列表
     */
    ArrayList<GetInstitutionRes.GetInstitutionObj> institutions = new ArrayList<>();

    final void showStationPicker() {
        OptionPickerDialog stationDialog = new OptionPickerDialog(this);
        stationDialog.setCallback(this);
        stationDialog.setInstitutions(institutions);
        stationDialog.show(Gravity.BOTTOM);
    }

    @Override
    public void onCallback(int tag, int position, Object object) {
        // 1241 stores the picked station for on-account orders. 1242 sets the hospital and
        // replaces the department list. 1243 picks a department from that list.
        if (tag == 1241) {
            //驿站
            institution = institutions.get(position);
            stationText.setText(institution.stationName);
        } else if (tag == 1242) {
            //医院
            hospitalText.setText("" + hospitals.get(position).hosName);
            hospitalName = "" + hospitals.get(position).hosName;
            // A new hospital clears the old department, since departments belong to the previous
            // hospital.
            departmentName = "";
            departmentText.setText("");
            departments.clear();
            departments.addAll(hospitals.get(position).deptList);
        } else if (tag == 1243) {
            //科室
            departmentName = departments.get(position);
            departmentText.setText("" + departmentName);
        }
        super.onCallback(tag, position, object);
    }
}
