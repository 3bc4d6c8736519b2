/*
 * Collects the remaining details of a service order passed in as a serialized SaveOrderReq, shows
 * them, checks them and submits them through SaveOrderTask. The request read from the intent,
 * orderReq, is the shared working state: onCallback writes each picker result into it, and
 * showServiceInfo then redraws the labels from it. Clicks reach onBarItemClick, which opens
 * pickers, starts lookups (hospitals, departments, start times or expected dates) or, for the next
 * button, runs the checks in a fixed order before copying the values into the task's own request.
 * A serviceTypeValue of "2" switches the screen to a maternity flow with an expected date, a
 * minimum day count and a service-day grid, while "1" uses a start-time flow. The patient comes
 * from the intent or from a PatientDetails event posted on EventBus.
 */
package com.elvitec.pat.msupportworker.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.ui.bean.ConsultTabParam;
import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import lib.tools.android.data.format.NumberUtil;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.GetDepRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;
import com.elvitec.pat.msupportworker.net.res.StartTimeRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

import app.res4.DrawableIds;
import com.lorleren.pat.R;
import app.support.api.AddPatientPresenter;
import app.support.api.AvailableTimePresenter;
import app.support.api.DepTask;
import app.support.api.ExpectDateTask;
import app.support.api.HospitalManagerTask;
import app.support.api.SaveOrderTask;
import app.support.api.ServicePricePresenter;
import app.support.adapter.DayAdapter;
import app.event.SexAndAgeHeightEvent;
import app.picker.AddressPickerPopup;
import app.picker.SexAgeHeightPopup;
import app.picker.StartTimePopup;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.NurseAddressEvent;
import modulebase.ui.view.popup.SystemUpgradePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends ActionBarBaseActivity {
    /**
     * Holds the service count, read as months or days depending on the label. The add and delete
     * buttons and QuantityTextWatcher work on it, and on submit it is parsed and sent as
     * req.month.
     */
    EditText numberEdit;
    private TextView nameText, timeText, patientText;
    EditText remarkEdit;
    TextView priceText, pricePayText;
    private TextView orderPersonText;
    private ImageView checkImage;
    private TextView addressText, addressTypeText, tipsText, monthOrDayText, serviceTypeText,hospitalText,departmentText,startTimeDesText;
    private EditText addressDetailEdit,bedNumberEdit;
    private RecyclerView dayRecycler;
    DayAdapter dayAdapter;
    private View addressLayout,bedNumberLayout,hospitalLayout,addressDetailsLayout,departmentLayout;
    StartTimePopup pickerHelper;
    /**
     * Set only by picker position 1119. The date that is submitted is read back from timeText
     * instead.
     */
    private String selectedTimeText = "";
    /**
     * Set by picker position 1111. Its actDate is submitted as serviceTime whenever
     * serviceTypeValue is not "2".
     */
    private StartTimeRes.TimeObj selectedTime;
    /**
     * Toggled by the check image. The next button refuses to submit while this is false.
     */
    private boolean agreed = false;
    private SaveOrderTask saveOrderRequest;
    private AvailableTimePresenter startTimeRequest;
    private ExpectDateTask  startTimeRequest2;
    SexAgeHeightPopup pickerDialog;
    /**
     * Read from the intent extra "bean" in onCreate. It holds the selections so far; on submit
     * they are copied into the SaveOrderTask's request.
     */
    private SaveOrderReq orderReq;
    /**
     * Taken from orderReq.detailVo. It supplies the name, price, type flags, ids and lists that
     * are sent with the order.
     */
    SupportServiceDetailsRes.DetailVo serviceDetail;

    ArrayList<SupportServiceDetailsRes.ServiceDayEntityDetail> serviceDays;
    private ServicePricePresenter priceRequest;

    /**
     * Fallback region copied into orderReq when address type 2 or 3 is picked and no province has
     * been set yet.
     */
    NurseAddressEvent defaultAddress;
    private NurseAddressEvent currentAddress;
    private AddressPickerPopup addressPicker;
    PatientListRes.PatientDetails patient;
    /**
     * Fallback hospital copied into orderReq when address type 2 or 3 is picked and no hospital
     * name has been set yet.
     */
    GetPatientDetailsRes.SysHosObj defaultHospital;
    private AddPatientPresenter hospitalRequest;
    private HospitalManagerTask servicePriceRequest;
    SystemUpgradePopup upgradePopup;
    /**
     * These lists are indexed by the position in picker events: hospitals by 1118, addressTypes by
     * 1117, serviceTypes by 1120 and departments by 1121. Their order must therefore match the
     * items the picker showed. An empty provinces list blocks the address picker.
     */
    ArrayList<GetPatientDetailsRes.ProvinceObj> provinces = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.SysHosObj> hospitals = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.AddressType> addressTypes = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.AddressType> serviceTypes = new ArrayList<>();
    ArrayList<GetDepRes.DepObjDes> departments = new ArrayList<>();


    /**
     * Reuses one HospitalManagerTask and always asks for page "1". When a region has been picked,
     * its province, city and area codes are added to the request. The result goes to
     * HospitalListCallback, and the loading indicator is shown after the task starts.
     */
    private void loadPrice() {
        if (servicePriceRequest == null) {
            servicePriceRequest = new HospitalManagerTask(this);
        }
        ServicePriceReq req = servicePriceRequest.getRequest();
        req.setPageNum("1");
        if (currentAddress != null) {
            req.setProvinceCode(currentAddress.provinceCode);
            req.setCityCode(currentAddress.cityCode);
            // The area code of the picked address is sent as the country code.
            req.setCountryCode(currentAddress.areaCode);
        }

        servicePriceRequest.setListener(new HospitalListCallback(this));
        servicePriceRequest.execute();
        showLoading();
    }
    /**
     * Set to true for the load started from onCreate, and to false before a load started by
     * tapping the hospital row.
     */
    boolean firstLoad = true;
    /**
     * Binds the views. Each clickable row passes its clicks to this activity, and onBarItemClick
     * matches them by id.
     */
    private void initViews() {
        findViewById(R.id.rl_address_type).setOnClickListener(this);
        addressLayout = findViewById(R.id.rl_address);
        bedNumberLayout = findViewById(R.id.rl_bed_number);
        addressLayout.setOnClickListener(this);
        bedNumberLayout.setOnClickListener(this);
        hospitalLayout = findViewById(R.id.rl_hos);
        hospitalLayout.setOnClickListener(this);
        addressDetailsLayout = findViewById(R.id.rl_address_details);
        departmentLayout = findViewById(R.id.rl_department);
        departmentLayout.setOnClickListener(this);
        serviceTypeText = findViewById(R.id.tv_service_type);
        hospitalText = findViewById(R.id.tv_hos);
        addressDetailEdit = findViewById(R.id.et_address_details);
        departmentText = findViewById(R.id.tv_department);
        bedNumberEdit = findViewById(R.id.tv_bed_number);


        findViewById(R.id.rl_time).setOnClickListener(this);
        findViewById(R.id.rl_patient).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.im_add).setOnClickListener(this);
        findViewById(R.id.im_delete).setOnClickListener(this);
        numberEdit = findViewById(R.id.et_number);
        nameText = findViewById(R.id.tv_name);
        orderPersonText = findViewById(R.id.tv);
        tipsText = findViewById(R.id.tv_service_tips);
        checkImage = findViewById(R.id.iv_is_checked);
        tipsText.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        startTimeDesText = findViewById(R.id.tv_start_time_des);
        timeText = findViewById(R.id.tv_time);
        patientText = findViewById(R.id.tv_patient);
        remarkEdit = findViewById(R.id.tv_remark);
        addressTypeText = findViewById(R.id.tv_address_type);
        addressText = findViewById(R.id.tv_address);
        priceText = findViewById(R.id.tv_price);
        pricePayText = findViewById(R.id.tv_price_pay);
        monthOrDayText = findViewById(R.id.tv_month_or_day);
        dayRecycler = findViewById(R.id.rc_service_day);
        // Service-day choices are laid out in a vertical staggered grid with three columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        dayRecycler.setLayoutManager(staggeredGridLayoutManager);

        numberEdit.addTextChangedListener(new QuantityTextWatcher(this));

    }

    /**
     * Redraws the labels from orderReq after each picker result. Only the hospital label is
     * cleared when its field is empty. Other labels keep their old text, which is why the hospital
     * branch of onCallback clears departmentText itself. The region label joins the names with
     * spaces, so provinceName "A", cityName "B" and countryName "C" show as "A B C".
     */
    private void showServiceInfo() {
        if (!TextUtils.isEmpty(orderReq.serviceAddressTypeName)) {
            addressTypeText.setText(orderReq.serviceAddressTypeName);
        }

        if (!TextUtils.isEmpty(orderReq.serviceName)) {
            serviceTypeText.setText(orderReq.serviceName);
        }

        if (!TextUtils.isEmpty(orderReq.provinceName)) {
            String address = orderReq.provinceName + " " + orderReq.cityName + " " + orderReq.countryName;
            addressText.setText(address);
        }

        if (!TextUtils.isEmpty(orderReq.carerHospitalName)) {
            hospitalText.setText(orderReq.carerHospitalName);
        } else {
            hospitalText.setText("");
        }

        if (!TextUtils.isEmpty(orderReq.deptName)) {
            departmentText.setText(orderReq.deptName);
        }

    }

    /**
     * Reuses one AvailableTimePresenter; StartTimeCallback receives the available start times.
     */
    private void loadStartTime() {
        if (startTimeRequest == null) {
            startTimeRequest = new AvailableTimePresenter(this);
        }
        startTimeRequest.setListener(new StartTimeCallback(this));
        startTimeRequest.execute();
        showLoading();
    }

    /**
     * Runs on the main thread for any PatientDetails posted on the bus, such as after the patient
     * row opens PatientListActivity. It replaces the current patient.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatientListRes.PatientDetails details) {
        fillPatient(details);
    }

    /**
     * The views are bound before EventBus registration and before any text is set, because onBack
     * and fillPatient write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_support);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "确认下单");
        orderReq = (SaveOrderReq) getIntent().getSerializableExtra("bean");
        serviceDetail = orderReq.detailVo;
        initViews();
        EventBus.getDefault().register(this);
        nameText.setText(serviceDetail.serviceName);
        priceText.setText("￥ " + serviceDetail.orderPriceStr);
        pricePayText.setText("￥ " + serviceDetail.orderPriceStr);
        // With type "1", the label reads months when serviceDetail.type is "1" and days otherwise.
        // Any other type value turns on the maternity layout: a days label, an expected-date
        // prompt, an order-person label, a prefilled count and the service-day grid.
        if(TextUtils.equals("1",serviceDetail.serviceTypeValue)){
            if (TextUtils.equals("1",serviceDetail.type)) {
                monthOrDayText.setText("服务月数");
            } else {
                monthOrDayText.setText("服务天数");
            }
        }else {
            monthOrDayText.setText("服务天数");
            startTimeDesText.setText("宝妈的预产期");
            timeText.setHint("请选择预产期时间");
            dayRecycler.setVisibility(View.VISIBLE);
            orderPersonText.setText("下单人");
            patientText.setText("请选择下单人信息");
            // The count starts at serviceDetail.serviceDay. For type "2", the next button also
            // uses this as the lowest count it accepts.
            numberEdit.setText(""+serviceDetail.serviceDay);
            serviceDays = serviceDetail.serviceDayList;
            dayAdapter = new DayAdapter(serviceDays, getResources(), this);
            dayAdapter.setListener(new ServiceDayItemClickListener(this));
            dayRecycler.setAdapter(dayAdapter);
        }

        // Shows the patient passed in with the order, if there is one; fillPatient ignores null.
        fillPatient(orderReq.patientDetails);

        if (hospitalRequest == null) {
            hospitalRequest = new AddPatientPresenter(this);
        }
        // Starts the patient-details lookup, handled by PatientDetailsCallback. loadPrice then
        // starts a second request, the hospital list.
        hospitalRequest.setListener(new PatientDetailsCallback(this));
        hospitalRequest.execute();
        showLoading();
        firstLoad = true;
        loadPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches clicks by view id. Each matched branch returns, and unmatched ids fall through to
     * the superclass.
     */
    @Override
    protected void onBarItemClick(int itemId) {
        // The service-type and address-type rows share one SexAgeHeightPopup. The type code passed
        // to setItemsByType is the position that the matching branch in onCallback reads: 1120
        // uses serviceTypes and 1117 uses addressTypes.
        if(itemId==R.id.rl_service_type){
            if(pickerDialog==null){
                pickerDialog = new SexAgeHeightPopup(this);
                pickerDialog.setCallback(this);
            }
            pickerDialog.setItemsByType(1120, serviceTypes);
            pickerDialog.show(Gravity.BOTTOM);
            AppHelper.hideKeyboardFromView(ConfirmOrderActivity.this, remarkEdit);
            return;
        }


        if(itemId==R.id.rl_address_type){
            if(pickerDialog==null){
                pickerDialog = new SexAgeHeightPopup(this);
                pickerDialog.setCallback(this);
            }
            pickerDialog.setItemsByType(1117, addressTypes);
            pickerDialog.show(Gravity.BOTTOM);
            AppHelper.hideKeyboardFromView(ConfirmOrderActivity.this, remarkEdit);
            return;
        }


        if(itemId==R.id.rl_address){
            // The region picker opens only after provinces has been filled; until then a toast is
            // shown.
            if(provinces.size()==0){
                ToastUtil.showToast("暂不可选择地址");
                return;
            }
            if(addressPicker==null){
                addressPicker = new AddressPickerPopup(this);
                addressPicker.setCallback(this);
            }
            addressPicker.setProvinces(provinces);
            addressPicker.show(Gravity.BOTTOM);
            AppHelper.hideKeyboardFromView(ConfirmOrderActivity.this, remarkEdit);
            return;
        }

        // The hospital row opens no picker of its own. It reloads the hospital list through
        // loadPrice with firstLoad set to false.
        if(itemId==R.id.rl_hos){
            firstLoad = false;
            loadPrice();
            return;
        }

        // Departments depend on the chosen hospital, so the lookup is refused until
        // carerHospitalId is set. A new DepTask is made on each tap.
        if(itemId==R.id.rl_department){
            if(TextUtils.isEmpty(orderReq.carerHospitalId)){
                ToastUtil.showToast("请先选择医院");
                return;
            }

            DepTask task = new DepTask(this);
            task.getRequest().carerHospitalId = orderReq.carerHospitalId;
            task.setListener(new DepartmentListCallback2(this));
            task.execute();
            showLoading();
            return;
        }

        // Type "1" fetches available start times. Any other type fetches expected dates through a
        // new ExpectDateTask, handled by ExpectDateCallback.
        if (itemId == R.id.rl_time) {
            if(TextUtils.equals("1",serviceDetail.serviceTypeValue)){
                loadStartTime();
            }else {
                startTimeRequest2 = new ExpectDateTask(this);
                startTimeRequest2.setListener(new ExpectDateCallback(this));
                startTimeRequest2.execute();
                showLoading();
            }
            return;
        }

        if (itemId == R.id.rl_patient) {
            IntentUtil.startActivity(PatientListActivity.class);
            return;
        }

        if (itemId == R.id.tv_next) {
            // The checks run in this order: agreement, count, maternity minimum, time, patient,
            // address type, then the fields for that address type. The first failure shows a toast
            // and stops the submit.
            if (!agreed) {
                ToastUtil.showToast("请查看服务协议并勾选");
                return;
            }
            //check 3 params
            String countString = numberEdit.getText().toString().trim();
            String timeString = timeText.getText().toString().trim();
            // An empty count, or one that is no int (such as a number beyond int range), is
            // refused here.
            int count;
            try {
                count = Integer.parseInt(countString);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请选择服务时长");
                return;
            }

            if (TextUtils.equals("2", serviceDetail.serviceTypeValue)) {
                // For example, with serviceDay 26, a count of 20 is rejected and 26 passes.
                if (count < serviceDetail.serviceDay) {
                    ToastUtil.showToast("月嫂服务周期不得少于" + serviceDetail.serviceDay + "天");
                    return;
                }
            }

            // The time is read from the label, not from selectedTime. For type "2" this label text
            // is sent as expectDateStr.
            if (TextUtils.isEmpty(timeString)) {
                if (TextUtils.equals("2", serviceDetail.serviceTypeValue)) {
                    ToastUtil.showToast("请选择预产期");
                } else {
                    ToastUtil.showToast("请选择服务开始时间");
                }

                return;
            }

            if (patient == null) {
                ToastUtil.showToast("请选择被护理人");
                return;
            }

            // Only the label is checked here. The branch below then uses
            // orderReq.serviceAddressType, which is set when an address type is picked.
            String addressType = addressTypeText.getText().toString().trim();
            if (TextUtils.isEmpty(addressType)) {
                ToastUtil.showToast("请选择服务地址类型");
                return;
            }
            String type =  orderReq.serviceAddressType;
            String hosName = hospitalText.getText().toString().trim();
            String deName = departmentText.getText().toString().trim();
            String bedNumber = bedNumberEdit.getText().toString().trim();
            String detailString = addressDetailEdit.getText().toString().trim();
            // Type "2" needs a hospital and a department. Type "1" needs a region and a detail
            // address. Type "3" needs all four. Any other value skips these checks.
            if(TextUtils.equals("2",type)){
                if(TextUtils.isEmpty(hosName)){
                    ToastUtil.showToast("请选择所在医院");
                    return;
                }
                if(TextUtils.isEmpty(deName)){
                    ToastUtil.showToast("请选择所在科室");
                    return;
                }

                // The bed number is optional. Empty input leaves orderReq.bedNumber as it was.
                if(!TextUtils.isEmpty(bedNumber)){
                    orderReq.bedNumber = bedNumber;
                }
                orderReq.deptName = deName;

            }else if(TextUtils.equals("1",type)){
                String location = addressText.getText().toString().trim();

                if(TextUtils.isEmpty(location)){
                    ToastUtil.showToast("请选择所在地区");
                    return;
                }

                if(TextUtils.isEmpty(detailString)){
                    ToastUtil.showToast("请填写具体地址");
                    return;
                }
                // The parts are joined with no separator. For example, provinceName "P", cityName
                // "C", countryName "D" and detail "5 Road" give "PCD5 Road".
                orderReq.completeAddress =  orderReq.provinceName+ orderReq.cityName+ orderReq.countryName+detailString;
            }else if(TextUtils.equals("3",type)){
                String location = addressText.getText().toString().trim();

                if(TextUtils.isEmpty(location)){
                    ToastUtil.showToast("请选择所在地区");
                    return;
                }

                if(TextUtils.isEmpty(detailString)){
                    ToastUtil.showToast("请填写具体地址");
                    return;
                }
                orderReq.completeAddress =  orderReq.provinceName+ orderReq.cityName+ orderReq.countryName+detailString;

                if(TextUtils.isEmpty(hosName)){
                    ToastUtil.showToast("请选择所在医院");
                    return;
                }
                if(TextUtils.isEmpty(deName)){
                    ToastUtil.showToast("请选择所在科室");
                    return;
                }

                if(!TextUtils.isEmpty(bedNumber)){
                    orderReq.bedNumber = bedNumber;
                }

                orderReq.deptName = deName;
            }


            // Reuses one SaveOrderTask. Its request is filled from serviceDetail, from orderReq
            // and from the parsed count.
            if (saveOrderRequest == null) {
                saveOrderRequest = new SaveOrderTask(this);
            }
            SaveOrderReq req = saveOrderRequest.getRequest();
            req.detailId = serviceDetail.id;
            req.demandList = serviceDetail.requirementList;
            req.illnessList = serviceDetail.diseaseList;
            req.selfCareId = serviceDetail.mChoosedSelf;
            req.loginUserId = UserManager.getUser().id;

            // The count is sent as month whether the label reads months or days.
            req.month = count;
            req.companyId = serviceDetail.companyId;

            req.bedNumber = orderReq.bedNumber;
            req.serviceAddressType =  orderReq.serviceAddressType;
            req.completeAddress =  orderReq.completeAddress;
            req.deptName =  orderReq.deptName;
            req.carerHospitalId =  orderReq.carerHospitalId;
            req.carerHospitalName =  orderReq.carerHospitalName;
            req.deptId =  orderReq.deptId;

            // Type "2" sends the expected date from the label, the star level and the skills.
            // Other types send the actDate of the start time picked at position 1111.
            if(TextUtils.equals("2",serviceDetail.serviceTypeValue)){
                //月嫂
                req.expectDateStr = timeString;
                req.maternityLevelId = serviceDetail.serviceStar;
                req.skillList = serviceDetail.skillList;
            }else {
                req.serviceTime = selectedTime.actDate;
            }
            String remark = remarkEdit.getText().toString().trim();
            // The remark is set only when non-empty, so a blank field leaves req.remark as it was.
            if(!TextUtils.isEmpty(remark)){
                req.remark = remark;
            }
            req.patientId = patient.id;
            // Writes the whole request as JSON to the error log.
            Log.e("req ",new Gson().toJson(req));
            saveOrderRequest.setListener(new SaveOrderCallback(this));
            saveOrderRequest.execute();
            showLoading();
            return;
        }

        if (itemId == R.id.im_add) {
            //加
            String currentCount = numberEdit.getText().toString().trim();
            // NumberUtil.parseInt reads the current text, and the count grows with no upper bound.
            // For example, "3" becomes "4".
            int currentCountInt = NumberUtil.parseInt(currentCount);
            currentCountInt++;
            numberEdit.setText("" + currentCountInt);
            // Moves the cursor after the last digit; "10" has length 2, so the cursor goes to
            // position 2.
            numberEdit.setSelection((currentCountInt + "").length());
            return;
        }

        if (itemId == R.id.tv_service_tips) {
            //协议
            ConsultTabParam param = new ConsultTabParam();
            param.url = serviceDetail.serviceProtocalUrl;
            param.title = "护工月嫂服务协议";
            param.type = 1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
            return;
        }

        // Flips agreed and swaps the checked and unchecked icons to match.
        if (itemId == R.id.iv_is_checked) {
            //check
            agreed = !agreed;
            if (agreed) {
                checkImage.setImageResource(DrawableIds.icon_search_checked_true);
            } else {
                checkImage.setImageResource(DrawableIds.icon_search_checked_false);
            }
            return;
        }

        if (itemId == R.id.im_delete) {
            //减
            String currentCount = numberEdit.getText().toString().trim();
            int currentCountInt = NumberUtil.parseInt(currentCount);
            currentCountInt--;
            // The count is held at 1 or above, so "1" goes to 0 and is reset to 1. For type "2" it
            // can drop below serviceDay; the next button then refuses it.
            if (currentCountInt < 1) {
                currentCountInt = 1;
            }

            numberEdit.setText("" + currentCountInt);
            numberEdit.setSelection((currentCountInt + "").length());
            return;
        }

        super.onBarItemClick(itemId);
    }

    /**
     * The position tells which picker answered. After any branch, including an unmatched position,
     * showServiceInfo redraws the labels, then the superclass gets the call.
     */
    @Override
    public void onCallback(int position, int eventType, Object result) {
        if (position == 1111) {
            // Position 1111 brings a StartTimeRes.TimeObj: its showTime is shown and the object is
            // kept for submit.
            selectedTime = (StartTimeRes.TimeObj) result;
            timeText.setText(selectedTime.showTime);
        }else if(position == 1119){
            selectedTimeText = ((SexAndAgeHeightEvent)result).name;
            timeText.setText(selectedTimeText);
        }else if(position==113){
            currentAddress = (NurseAddressEvent)result;
            orderReq.cityName = currentAddress.cityName;
            orderReq.provinceName = currentAddress.provinceName;
            orderReq.countryName = currentAddress.areaName;
        }else if(position==1117){
            // Position 1117 is an address type, read from addressTypes at the event position. It
            // switches which rows are visible and sets the hospital and region defaults for that
            // type.
            SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) result;
            orderReq.serviceAddressTypeName = addressTypes.get(event.position).serviceAddressTypeName;
            orderReq.serviceAddressType = addressTypes.get(event.position).serviceAddressType;
            if(TextUtils.equals("2",orderReq.serviceAddressType)){
                addressDetailsLayout.setVisibility(View.GONE);
                hospitalLayout.setVisibility(View.VISIBLE);
                departmentLayout.setVisibility(View.VISIBLE);
                bedNumberLayout.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(orderReq.carerHospitalName)){
                    if(defaultHospital!=null){
                        orderReq.carerHospitalName = defaultHospital.hospitalName;
                        orderReq.carerHospitalId = defaultHospital.id;
                    }
                }

                // Type "2" hides the detail-address row but still fills the default region.
                // currentAddress then filters the next hospital-list load.
                if(TextUtils.isEmpty(orderReq.provinceName)){
                    if(defaultAddress!=null){
                        orderReq.cityName = defaultAddress.cityName;
                        orderReq.provinceName = defaultAddress.provinceName;
                        orderReq.countryName = defaultAddress.areaName;
                        currentAddress = defaultAddress;
                    }
                }


            }else if(TextUtils.equals("1",orderReq.serviceAddressType)){
                addressDetailsLayout.setVisibility(View.VISIBLE);
                hospitalLayout.setVisibility(View.GONE);
                departmentLayout.setVisibility(View.GONE);
                bedNumberLayout.setVisibility(View.GONE);
                // Type "1" clears the hospital name and id, so switching back to type "2" or "3"
                // brings the default hospital in again.
                orderReq.carerHospitalName="";
                orderReq.carerHospitalId="";

            }else if(TextUtils.equals("3",orderReq.serviceAddressType)){
                addressDetailsLayout.setVisibility(View.VISIBLE);
                hospitalLayout.setVisibility(View.VISIBLE);
                departmentLayout.setVisibility(View.VISIBLE);
                bedNumberLayout.setVisibility(View.VISIBLE);
                // Type 3 takes the default hospital only when no hospital has been chosen yet.
                if(TextUtils.isEmpty(orderReq.carerHospitalName)){
                    if(defaultHospital!=null){
                        orderReq.carerHospitalName = defaultHospital.hospitalName;
                        orderReq.carerHospitalId = defaultHospital.id;
                    }
                }

                if(TextUtils.isEmpty(orderReq.provinceName)){
                    if(defaultAddress!=null){
                        orderReq.cityName = defaultAddress.cityName;
                        orderReq.provinceName = defaultAddress.provinceName;
                        orderReq.countryName = defaultAddress.areaName;
                        currentAddress = defaultAddress;
                    }
                }

            }
        }else if(position==1118){
            // Position 1118 is a hospital, read from hospitals at the event position. The
            // department is cleared only when the id differs from the one stored, so picking the
            // same hospital again keeps the department. departmentText is cleared here because
            // showServiceInfo does not clear an empty department.
            SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) result;
            orderReq.carerHospitalName = event.name;
            String hospitalId = hospitals.get(event.position).id;
            if (!TextUtils.equals(hospitalId, orderReq.carerHospitalId)) {
                orderReq.deptName = "";
                orderReq.deptId = "";
                departmentText.setText("");
            }
            orderReq.carerHospitalId = hospitalId;

        }else if(position==1120){
            // Position 1120 is a service type. The name "全部" (all) stores an empty type and id.
            // Any other name is looked up in serviceTypes at the event position.
            SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) result;
            orderReq.serviceName = event.name;
            if( TextUtils.equals("全部",orderReq.serviceName)){
                orderReq.serviceType = "";
                orderReq.serviceTypeId = "";
            }else {
                GetPatientDetailsRes.AddressType type = serviceTypes.get(event.position);
                orderReq.serviceType = type.dicKey;
                orderReq.serviceTypeId = type.id;
            }
        }else if(position==1121){
            // Position 1121 is a department, whose id comes from departments at the event
            // position.
            SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) result;
            orderReq.deptName = event.name;
            GetDepRes.DepObjDes des = departments.get(event.position);
            orderReq.deptId = des.id;
        }

        showServiceInfo();
        super.onCallback(position, eventType, result);
    }

    private void fillPatient(PatientListRes.PatientDetails details) {
        // Null leaves the current patient unchanged. Otherwise the patient is stored, which the
        // next button requires.
        if (details == null) {
            return;
        }


        patient = details;

        String other = details.remark;
        // A non-empty patient remark replaces whatever is in the remark field.
        if (!TextUtils.isEmpty(other)) {
            remarkEdit.setText(other);
        }

        String name = details.name;
        String phone = details.phone;
        String type = details.dictionaryName;
        // The label shows "name type phone" only when both type and phone are present, so name
        // "N", type "T" and phone "P" show "N T P". Otherwise it shows the name alone.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(phone)) {
            String info = name + " " + type + " " + phone;
            patientText.setText(info);
        } else {
            patientText.setText(name);
        }

    }

    /**
     * Reuses one ServicePricePresenter and sends the count string as month with the service detail
     * id. Type "2" adds the star level and uses the star-day service. Other types add the
     * self-care choice and demands and use the monthly service. ServicePriceCallback2 receives the
     * result.
     */
    public void requestPriceByMonth(String count) {
        if (priceRequest == null) {
            priceRequest = new ServicePricePresenter(this);
        }

        ServicePriceReq req = priceRequest.getRequest();
        req.setDetailId(serviceDetail.id);
        req.setMonth(count);
        if (TextUtils.equals("2", serviceDetail.serviceTypeValue)) {
            //月嫂
            req.setMaternityLevelId(serviceDetail.serviceStar);
            priceRequest.useStarDayService();
        } else {
            req.setSelfCareId(serviceDetail.mChoosedSelf);
            req.setDemandList(serviceDetail.requirementList);
            priceRequest.useMonthlyMoneyService();
        }
        priceRequest.setListener(new ServicePriceCallback2(this));
        priceRequest.execute();
        showLoading();
    }

}
