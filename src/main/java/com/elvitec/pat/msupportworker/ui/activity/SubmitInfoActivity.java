/*
 * Builds one care order in orderReq from picker popups, typed fields and a patient posted over
 * EventBus, then validates it and opens SupportInstitutionListActivity with it. Each onResume
 * starts two loads with this activity attached to their listeners: address data through
 * AddPatientPresenter, and hospital pricing through HospitalManagerTask, filtered by the chosen
 * region. Popup choices arrive in onCallback under a type code, update orderReq and are copied
 * into the views by fillOrderInfo. The visible rows follow the service address type: 1 asks for a
 * region and street address, 2 for hospital, department and bed, and 3 for both.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.GetDepRes;
import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import java.util.ArrayList;

import modulebase.ui.event.NurseAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;
import nurse.support.worker.main.R;
import app.support.api.AddPatientPresenter;
import app.support.api.DepTask;
import app.support.api.HospitalManagerTask;
import app.event.SexAndAgeHeightEvent;
import app.picker.AddressPickerPopup;
import app.picker.SexAgeHeightPopup;

public class SubmitInfoActivity extends ActionBarBaseActivity {

    private View rlDepartment;
    private TextView tvServiceType;
    private TextView tvPatient;

    private TextView tvAddressType;

    private TextView tvAddress;
    private TextView tvHospital;
    private TextView tvDepartment;
    private View rlAddress;

    private View rlHospital;
    /**
     * The order being built; it is created in onCreate and changed in place by every callback
     * until a passing submit hands it on.
     */
    private SaveOrderReq orderReq;

    private EditText etAddressDetails;

    private View rlAddressDetails;
    private AddPatientPresenter statusLoader;
    /**
     * Region whose codes filter the price request; it is set by the region picker, or copied from
     * defaultAddress when address type 2 or 3 fills in defaults.
     */
    private NurseAddressEvent selectedAddress;

    private HospitalManagerTask priceLoader;
    private View rlBedNumber;
    private EditText etBedNumber;

    /**
     * Option lists read by index: each popup reports a position that is looked up here, so a list
     * must match what was shown, or get throws.
     */
    ArrayList<GetPatientDetailsRes.ProvinceObj> provinces = new ArrayList<>();
    ArrayList<GetPatientDetailsRes.SysHosObj> hospitals = new ArrayList<>();

    ArrayList<GetPatientDetailsRes.AddressType> addressTypes = new ArrayList<>();

    ArrayList<GetPatientDetailsRes.AddressType> serviceTypes = new ArrayList<>();

    private void loadServicePrice() {

        // The loader is reused across calls; only its listener is replaced each time.
        if (priceLoader == null) {
            priceLoader = new HospitalManagerTask(this);
        }

        ServicePriceReq request = priceLoader.getRequest();
        request.setPageNum("1");

        // Region codes are set on this call only once a region has been chosen.
        if (selectedAddress != null) {
            request.setProvinceCode(selectedAddress.provinceCode);
            request.setCityCode(selectedAddress.cityCode);
            request.setCountryCode(selectedAddress.areaCode);
        }

        priceLoader.setListener(new HospitalListCallback2(this));
        priceLoader.execute();
        showLoadingDialog();
    }

    /**
     * Reset to true on every resume; only a tap on the hospital row clears it, just before that
     * tap reloads the hospital list.
     */
    boolean autoSelectHospital = true;

    /**
     * Fallback hospital for address types 2 and 3, applied only while no hospital name is set and
     * this is non-null.
     */
    GetPatientDetailsRes.SysHosObj defaultHospital;

    /**
     * Fallback region, applied the same way while provinceName is empty.
     */
    NurseAddressEvent defaultAddress;

    private AddressPickerPopup addressPicker;

    /**
     * One popup serves both the service-type list (1120) and the address-type list (1117);
     * setItemsByType swaps its content before each show.
     */
    SexAgeHeightPopup servicePicker;

    modulebase.ui.view.popup.SystemUpgradePopup upgradePopup;

    private void initViews() {
        findViewById(R.id.rl_bottom).setOnClickListener(this);
        findViewById(R.id.rl_service_type).setOnClickListener(this);
        findViewById(R.id.rl_patient).setOnClickListener(this);
        findViewById(R.id.rl_address_type).setOnClickListener(this);

        rlAddress = findViewById(R.id.rl_address);
        rlBedNumber = findViewById(R.id.rl_bed_number);
        rlAddress.setOnClickListener(this);
        rlBedNumber.setOnClickListener(this);
        rlHospital = findViewById(R.id.rl_hos);
        rlAddressDetails = findViewById(R.id.rl_address_details);
        rlDepartment = findViewById(R.id.rl_department);
        rlHospital.setOnClickListener(this);
        rlDepartment.setOnClickListener(this);
        tvServiceType = (TextView) findViewById(R.id.tv_service_type);
        tvPatient = (TextView) findViewById(R.id.tv_patient);
        tvAddressType = (TextView) findViewById(R.id.tv_address_type);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvHospital = (TextView) findViewById(R.id.tv_hos);

        etAddressDetails = (EditText) findViewById(R.id.et_address_details);

        tvDepartment = (TextView) findViewById(R.id.tv_department);
        etBedNumber = (EditText) findViewById(R.id.tv_bed_number);
    }

    /**
     * Copies orderReq into the views. An empty field leaves the current text untouched, so
     * clearing a value in orderReq does not blank its view, except for the hospital view.
     */
    private void fillOrderInfo() {

        if (!TextUtils.isEmpty(orderReq.serviceAddressTypeName)) {
            tvAddressType.setText(orderReq.serviceAddressTypeName);
        }

        if (!TextUtils.isEmpty(orderReq.serviceName)) {
            tvServiceType.setText(orderReq.serviceName);
        }

        if (!TextUtils.isEmpty(orderReq.provinceName)) {
            // The region text is the three names joined by spaces, for example A B C for province
            // A, city B and country C.
            tvAddress.setText(orderReq.provinceName + " " + orderReq.cityName + " " + orderReq.countryName);
        }

        if (!TextUtils.isEmpty(orderReq.carerHospitalName)) {
            tvHospital.setText(orderReq.carerHospitalName);
        } else {
            tvHospital.setText("");
        }
        if (!TextUtils.isEmpty(orderReq.deptName)) {
            tvDepartment.setText(orderReq.deptName);
        }
    }

    /**
     * Registered from onCreate to onDestroy, so a posted patient arrives even while another
     * activity is on top; MAIN delivers it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatientListRes.PatientDetails details) {

        orderReq.patientDetails = details;
        String name = details.name;
        String phone = details.phone;
        String dictionaryName = details.dictionaryName;

        tvPatient.setText(name);
        // Shows the address type again from orderReq; a null name leaves the view empty.
        tvAddressType.setText(orderReq.serviceAddressTypeName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_info_support);
        setDarkBarStyle();
        setDarkBarStyle();
        setBarText(1, "提交信息");
        initViews();
        orderReq = new SaveOrderReq();

        // Registration comes after initViews and the creation of orderReq, because onBack writes
        // into both as soon as an event is delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate and ends deliveries once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (statusLoader == null) {
            statusLoader = new AddPatientPresenter(this);
        }
        // Both loads run on every resume, including each return from another activity, and each
        // one shows a loading dialog.
        statusLoader.setListener(new AddressDataCallback(this));
        statusLoader.execute();
        showLoadingDialog();

        autoSelectHospital = true;

        loadServicePrice();
    }

    ArrayList<GetDepRes.DepObjDes> departments = new ArrayList<>();

    @Override
    protected void onBarItemClick(int id) {

        if (id == R.id.rl_department) {
            // Departments are fetched per hospital, so a hospital id is needed first.
            if (TextUtils.isEmpty(orderReq.carerHospitalId)) {
                ToastUtil.showToast("请先选择医院");
                return;
            }
            DepTask request = new DepTask(this);
            request.getRequest().carerHospitalId = orderReq.carerHospitalId;
            request.setListener(new DepartmentListCallback(this));
            request.execute();
            showLoadingDialog();
        } else if (id == R.id.rl_bottom) {
            // Checks run in a fixed order and stop at the first failure with a toast: service
            // type, address type, patient, then the rows the address type requires. Type values
            // other than 1, 2 or 3 skip the extra checks.
            String serviceType = tvServiceType.getText().toString().trim();
            String addressType = tvAddressType.getText().toString().trim();
            if (TextUtils.isEmpty(serviceType)) {
                ToastUtil.showToast("请选择服务类型");
                return;
            }
            if (TextUtils.isEmpty(addressType)) {
                ToastUtil.showToast("请选择服务地址类型");
                return;
            }
            if (orderReq.patientDetails == null) {
                ToastUtil.showToast("请选择被护理人信息");
                return;
            }

            String serviceAddressType = orderReq.serviceAddressType;
            if (TextUtils.equals("2", serviceAddressType)) {

                String hospital = tvHospital.getText().toString().trim();
                String depart = tvDepartment.getText().toString().trim();
                String bedNumber = etBedNumber.getText().toString().trim();

                if (TextUtils.isEmpty(hospital)) {
                    ToastUtil.showToast("请选择所在医院");
                    return;
                }
                if (TextUtils.isEmpty(depart)) {
                    ToastUtil.showToast("请选择所在科室");
                    return;
                }
                // A cleared bed field clears any earlier bed number in orderReq.
                orderReq.bedNumber = bedNumber;
                orderReq.deptName = depart;

            } else if (TextUtils.equals("1", serviceAddressType)) {
                String address = etAddressDetails.getText().toString().trim();
                String city = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {

                    ToastUtil.showToast("请填写具体地址");
                    return;
                }
                // The parts are joined with no separator: province A, city B, country C and street
                // D give ABCD.
                orderReq.completeAddress = orderReq.provinceName + orderReq.cityName + orderReq.countryName + address;
            } else if (TextUtils.equals("3", serviceAddressType)) {
                String address = etAddressDetails.getText().toString().trim();
                String city = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {

                    ToastUtil.showToast("请填写具体地址");
                    return;
                }
                // Type 3 stores the address before the hospital checks run, so a failing hospital
                // check still leaves completeAddress updated.
                orderReq.completeAddress = orderReq.provinceName + orderReq.cityName + orderReq.countryName + address;

                String hospital = tvHospital.getText().toString().trim();
                String depart = tvDepartment.getText().toString().trim();
                String bedNumber = etBedNumber.getText().toString().trim();

                if (TextUtils.isEmpty(hospital)) {
                    ToastUtil.showToast("请选择所在医院");
                    return;
                }
                if (TextUtils.isEmpty(depart)) {
                    ToastUtil.showToast("请选择所在科室");
                    return;
                }
                orderReq.bedNumber = bedNumber;
                orderReq.deptName = depart;
            }

            // Reached only when every check for the chosen type has passed.
            IntentUtil.startActivityWithBundle(SupportInstitutionListActivity.class, orderReq);
        } else if (id == R.id.rl_service_type) {

            if (servicePicker == null) {
                servicePicker = new SexAgeHeightPopup(this);
                servicePicker.setCallback(this);
            }
            // Each show loads the current serviceTypes, so a list refreshed on resume appears the
            // next time the popup opens.
            servicePicker.setItemsByType(1120, serviceTypes);
            servicePicker.show(Gravity.BOTTOM);

        } else if (id == R.id.rl_address_type) {

            if (servicePicker == null) {
                servicePicker = new SexAgeHeightPopup(this);
                servicePicker.setCallback(this);
            }
            servicePicker.setItemsByType(1117, addressTypes);
            servicePicker.show(Gravity.BOTTOM);

        } else if (id == R.id.rl_patient) {
            IntentUtil.startActivity(PatientListActivity.class);

        } else if (id == R.id.rl_address) {


            // The region picker needs the province list; while that list is empty, the tap only
            // shows a toast.
            if (provinces.size() == 0) {
                ToastUtil.showToast("暂不可选择地址");
                return;
            }

            if (addressPicker == null) {
                addressPicker = new AddressPickerPopup(this);
                addressPicker.setCallback(this);
            }

            addressPicker.setProvinces(provinces);
            addressPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_hos) {

            //重新选择医院
            autoSelectHospital = false;
            // The tap only reloads the list; the result goes to a new HospitalListCallback2.
            loadServicePrice();
        } else {
            super.onBarItemClick(id);
        }
    }

    @Override
    public void onCallback(int type, int action, Object obj) {

        // 1118 is a hospital choice, and its position indexes hospitals.
        if (type == 1118) {
            SexAndAgeHeightEvent item = (SexAndAgeHeightEvent) obj;
            String hospitalId = hospitals.get(item.position).id;
            // Switching to a different hospital clears the department name, id and view, since
            // departments are fetched per hospital id; choosing the same hospital keeps them.
            if (!TextUtils.equals(hospitalId, orderReq.carerHospitalId)) {
                orderReq.deptName = "";
                orderReq.deptId = "";
                tvDepartment.setText("");
            }
            orderReq.carerHospitalName = item.name;
            orderReq.carerHospitalId = hospitalId;
        } else if (type == 1121) {

            // 1121 is a department choice, indexed into departments.
            SexAndAgeHeightEvent item = (SexAndAgeHeightEvent) obj;
            orderReq.deptName = item.name;
            GetDepRes.DepObjDes depObjDes = departments.get(item.position);
            orderReq.deptId = depObjDes.id;
        } else if (type == 1117) {

            // 1117 sets the address type and then switches rows: 1 hides hospital, department and
            // bed and clears the hospital, 2 hides the street address, and 3 shows all of them.
            SexAndAgeHeightEvent item = (SexAndAgeHeightEvent) obj;

            orderReq.serviceAddressTypeName = addressTypes.get(item.position).serviceAddressTypeName;
            orderReq.serviceAddressType = addressTypes.get(item.position).serviceAddressType;

            if (TextUtils.equals("2", orderReq.serviceAddressType)) {
                rlAddressDetails.setVisibility(View.GONE);
                rlHospital.setVisibility(View.VISIBLE);
                rlDepartment.setVisibility(View.VISIBLE);
                rlBedNumber.setVisibility(View.VISIBLE);

                //仅当还未填写医院时,将默认医院信息填写
                if (TextUtils.isEmpty(orderReq.carerHospitalName) && defaultHospital != null) {
                    orderReq.carerHospitalName = defaultHospital.hospitalName;
                    orderReq.carerHospitalId = defaultHospital.id;
                }
                //若未填写地区信息,选择默认地区
                if (TextUtils.isEmpty(orderReq.provinceName) && defaultAddress != null) {
                    orderReq.cityName = defaultAddress.cityName;
                    orderReq.provinceName = defaultAddress.provinceName;
                    orderReq.countryName = defaultAddress.areaName;
                    // Copying defaultAddress into selectedAddress makes the next price load filter
                    // by the default region.
                    selectedAddress = defaultAddress;
                }
            } else if (TextUtils.equals("1", orderReq.serviceAddressType)) {
                rlAddressDetails.setVisibility(View.VISIBLE);
                rlHospital.setVisibility(View.GONE);
                rlDepartment.setVisibility(View.GONE);
                rlBedNumber.setVisibility(View.GONE);

                // Clearing the hospital also blanks tvHospital in fillOrderInfo, the one view
                // reset when its field is empty.
                orderReq.carerHospitalName = "";
                orderReq.carerHospitalId = "";
            } else if (TextUtils.equals("3", orderReq.serviceAddressType)) {
                rlAddressDetails.setVisibility(View.VISIBLE);
                rlHospital.setVisibility(View.VISIBLE);
                rlDepartment.setVisibility(View.VISIBLE);
                rlBedNumber.setVisibility(View.VISIBLE);

                // Type 3 takes the default hospital only when no hospital has been chosen yet.
                // 仅当还未填写医院时,将默认医院信息填写
                if (TextUtils.isEmpty(orderReq.carerHospitalName) && defaultHospital != null) {
                    orderReq.carerHospitalName = defaultHospital.hospitalName;
                    orderReq.carerHospitalId = defaultHospital.id;
                }
                // 仅当还未填写地址时,将默认地址信息填写
                if (TextUtils.isEmpty(orderReq.provinceName) && defaultAddress != null) {
                    orderReq.cityName = defaultAddress.cityName;
                    orderReq.provinceName = defaultAddress.provinceName;
                    orderReq.countryName = defaultAddress.areaName;
                    selectedAddress = defaultAddress;
                }
            }


        } else if (type == 113) {

            // 113 is a region from the address picker; its codes filter the next price load, which
            // runs on the next resume or hospital tap rather than now.
            NurseAddressEvent ev = (NurseAddressEvent) obj;
            selectedAddress = ev;
            orderReq.cityName = ev.cityName;

            orderReq.provinceName = ev.provinceName;
            orderReq.countryName = ev.areaName;
        } else if (type == 1120) {
            SexAndAgeHeightEvent item = (SexAndAgeHeightEvent) obj;
            orderReq.serviceName = item.name;
            // The 全部 entry clears the type and id instead of indexing serviceTypes.
            if (TextUtils.equals("全部", orderReq.serviceName)) {

                orderReq.serviceType = "";
                orderReq.serviceTypeId = "";
            } else {
                GetPatientDetailsRes.AddressType type1 = serviceTypes.get(item.position);
                orderReq.serviceType = type1.dicKey;
                orderReq.serviceTypeId = type1.id;

            }
        }
        // Runs for every type code, unknown ones included, before the base class handles the
        // callback.
        fillOrderInfo();
        super.onCallback(type, action, obj);
    }
}
