/*
 * Screen that adds a service address, or edits the one passed in the "bean" extra. The region
 * comes from a NurseAddressPopup built from provinces and reported through onCallback code 11113.
 * The street text and its coordinates arrive as a NurseAddressEvent on the EventBus. The door
 * number is typed in. Network location updates start in onResume after a permission check and are
 * removed in onPause. Submitting checks the three texts, then sends either an add request or an
 * update request that carries the address id.
 */
package dranodor.ui.activity.nurse;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.event.NurseAddressEvent;

import dranodor.net.req.nurse.AddAddressReq;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse.NurseChooseableRes;
import dranodor.ui.view.NurseAddressPopup;

import lorrizo.ui.activity.cards.PatCardDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AddAddressPresenter;
import app.nurse.request.AddressSelectRequester;
import app.nurse.request.AddressUpdatePresenter;
import consult.event.NurseAddressEvent2;
import app.util.IntentUtil;
import app.util.ToastUtil;

public class AddServiceAddressActivity extends PatCardDetailActivity {

    private AddressSelectRequester addressPresenter;
    /**
     * Region tree for the picker; while it is null, taps on the province row do nothing.
     */
    ArrayList<NurseChooseableRes.ProvinceDe> provinces;
    private TextView provinceView;
    private NurseAddressPopup provincePicker;
    private TextView streetView;
    private EditText doorEdit;
    /**
     * Region codes come from fillAddress in edit mode or from the picker callback; an empty
     * cityCode blocks opening the street screen.
     */
    private String provinceCode;
    private String cityCode;
    private String countryCode;
    /**
     * Passed as text to the street screen; they hold 0.0 until something assigns them.
     */
    double latitude;
    double longitude;
    /**
     * Coordinate strings sent as "lon,lat"; they come from the saved address or from a
     * NurseAddressEvent.
     */
    private String latPoint;
    private String lonPoint;
    private AddressListRes.AddressDetails addressDetails;
    private CheckBox defaultCheckBox;
    // 0=不默认；1=默认
    int defaultSelection = 0;
    private AddAddressPresenter addAddressPresenterB;
    private AddressUpdatePresenter addAddressPresenterA;
    private boolean firstLoad = true;

    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 请求位置定位权限
     */
    private void requestLocationPermission() {
        // Below Android 6.0, permissions are granted at install time, so updates start straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有定位权限
            int checkSelfPermission1 = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            int checkSelfPermission = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Asks only when neither fine nor coarse location is granted, because either one is
            // enough for startLocationUpdates. Request code 321 is matched in
            // onRequestPermissionsResult.
            if (checkSelfPermission1 != PackageManager.PERMISSION_GRANTED && checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(currentActivity, locationPermissions, 321);
            } else {
                //开启定位监听
                startLocationUpdates();
            }
        } else {
            //开启定位监听
            startLocationUpdates();
        }
    }

    /**
     * The province row, the next button, the street row and the street text all route to onClick.
     */
    private void initViews3() {
        findViewById(ViewIds.rv_province).setOnClickListener(this);
        findViewById(ViewIds.tv_next).setOnClickListener(this);
        findViewById(ViewIds.rl_street).setOnClickListener(this);
        defaultCheckBox = findViewById(ViewIds.cb_default);
        streetView = findViewById(ViewIds.tv_street);
        doorEdit = findViewById(ViewIds.et_door);
        provinceView = findViewById(ViewIds.tv_province);
        streetView.setOnClickListener(this);
        defaultCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }


    /**
     * Checks the province, street and door texts in that order; the first empty one shows its
     * toast and nothing is sent.
     */
    private void submitAddress() {
        String provinceStr = provinceView.getText().toString().trim();
        String streetStr = streetView.getText().toString().trim();
        String doorStr = doorEdit.getText().toString().trim();
        if (TextUtils.isEmpty(provinceStr)) {
            ToastUtil.showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(streetStr)) {
            ToastUtil.showToast("请输入详细街道地址");
            return;
        }
        if (TextUtils.isEmpty(doorStr)) {
            ToastUtil.showToast("请输入详细门牌号");
            return;
        }
        // A null addressDetails means add mode; otherwise the same fields plus the address id are
        // sent as an update.
        if (addressDetails == null) {
            // 保存新的地址信息
            saveNewAddress(streetStr, doorStr);
        } else {
            if (addAddressPresenterA == null) {
                addAddressPresenterA = new AddressUpdatePresenter(this);
            }
            appInstance = (AppApplication) getApplication();
            String loginUserId = appInstance.getPat().id;
            AddAddressReq request = addAddressPresenterA.getRequest();
            request.setCityCode(cityCode);
            request.setCountryCode(countryCode);
            request.setProvinceCode(provinceCode);
            request.setLoginUserId(loginUserId);
            request.setStreet(streetStr);
            request.setDetailAddress(doorStr);
            request.setDefaultSelection(defaultSelection);
            request.setAddressId(addressDetails.getId());
            // Coordinates go out as "longitude,latitude", the same order that fillAddress reads
            // them back.
            request.setAddressLongitudeLatitude(lonPoint + "," + latPoint);
            addAddressPresenterA.setListener(new AddressSaveCallback(this));
            addAddressPresenterA.execute();
            showLoading();
        }
    }

    /**
     * Builds the add request from the already checked street and door texts together with the
     * current region codes, coordinates and default flag.
     */
    private void saveNewAddress(String streetStr, String doorStr) {
        if (addAddressPresenterB == null) {
            addAddressPresenterB = new AddAddressPresenter(this);
        }
        appInstance = (AppApplication) getApplication();
        String loginUserId = appInstance.getPat().id;
        AddAddressReq request = addAddressPresenterB.getRequest();
        request.setCityCode(cityCode);
        request.setCountryCode(countryCode);
        request.setProvinceCode(provinceCode);
        request.setLoginUserId(loginUserId);
        request.setStreet(streetStr);
        request.setDetailAddress(doorStr);
        request.setDefaultSelection(defaultSelection);
        request.setAddressLongitudeLatitude(lonPoint + "," + latPoint);
        Log.e(" req ", request.toString());
        addAddressPresenterB.execute();
        addAddressPresenterB.setListener(new AddressUpdateCallback(this));
        showLoading();
    }

    /**
     * Must run after initViews3, because it writes into the views looked up there.
     */
    private void fillAddress() {
        String province = addressDetails.getProvinceName();
        String city = addressDetails.getCityName();
        String country = addressDetails.getCountryName();
        String street = addressDetails.getStreet();
        String doorNo = addressDetails.getDetailAddress();
        provinceCode = addressDetails.getProvinceCode();
        cityCode = addressDetails.getCityCode();
        countryCode = addressDetails.getCountryCode();

        // The region is shown as "province-city-district", the same form the picker callback
        // writes.
        provinceView.setText(province + "-" + city + "-" + country);
        streetView.setText(street);
        doorEdit.setText(doorNo);

        // 解析地址信息
        String addressLongitudeLatitude = addressDetails.addressLongitudeLatitude;
        if (!TextUtils.isEmpty(addressLongitudeLatitude)) {
            // Example: "113.9,22.5" gives lonPoint "113.9" and latPoint "22.5"; a value with fewer
            // than two parts leaves both unchanged.
            String[] split = addressLongitudeLatitude.split(",");
            if (split != null && split.length >= 2) {
                lonPoint = split[0];
                latPoint = split[1];
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address);
        addressDetails = (AddressListRes.AddressDetails) getIntent().getSerializableExtra("bean");

        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        initViews3();

        // 判断是新增还是修改
        if (addressDetails == null) {
            setBarText(1, "新增服务地址");
        } else {
            setBarText(1, "修改服务地址");
            fillAddress();
        }

        // Registered after the views exist, because onBack writes into streetView; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        if (addressPresenter == null) {
            addressPresenter = new AddressSelectRequester(this);
        }
        addressPresenter.setListener(new ChooseableCallback(this));
        addressPresenter.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 被定位如果被允许或者被拒绝的结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        // Only the first result is checked, and for request 321 that entry is coarse location, the
        // first element of locationPermissions.
        if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            // PERMISSION_GRANTED表示允许了
            Log.e("权限log", "授权了");
        } else {
            ToastUtil.showToast("请通过位置权限申请");
        }
        // For request 321, startLocationUpdates runs whatever the result. It re-checks both
        // permissions and shows a toast if both are missing.
        if (requestCode == 321) {
            startLocationUpdates();
        }
    }

    /**
     * 开启位置定位的监听
     */
    private void startLocationUpdates() {
        // Either fine or coarse location is enough to start updates.
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) currentActivity.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider is used; when it is off, a toast is shown and no other
            // provider is tried.
            boolean isNetWorkenabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (isNetWorkenabled) {
                //网络定位
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0.0F, locationListener);
            } else {
                ToastUtil.showToast("请打开定位权限");
            }
        } else {
            ToastUtil.showToast("请通过位置权限申请");
        }
    }

    /**
     * Created once with the activity, so the listener registered here is the same object that
     * onPause removes.
     */
    private LocationListener locationListener = new ServiceLocationListener(this);

    /**
     * Delivered on the main thread, so the street text can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(NurseAddressEvent event) {
        streetView.setText(event.getName());
        latPoint = event.getLatPoint();
        lonPoint = event.getLonPoint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the permission check and the location updates
        // start again after each onPause removal.
        requestLocationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the updates with the same listener instance that was registered.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (ViewIds.rv_province == viewId) {
            if (provinces == null) {
                return;
            }
            if (provincePicker == null) {
                provincePicker = new NurseAddressPopup(this);
            }
            // Registers this activity as the callback, so the region choice comes back through
            // onCallback.
            provincePicker.setCallback(this);
            provincePicker.loadProvinces(provinces, 0, 0);
            provincePicker.show(Gravity.BOTTOM);
        } else if (ViewIds.tv_street == viewId || ViewIds.rl_street == viewId) {
            // The street screen needs a chosen city first; it receives the province code and the
            // current latitude and longitude as strings, for example "0.0" when they are still
            // unset.
            if (TextUtils.isEmpty(cityCode)) {
                ToastUtil.showToast("请先选择省市区");
                return;
            }
            IntentUtil.startActivity(appInstance.getActivityClass("NurseServiceAddressGActivity"), provinceCode + "", latitude + "", longitude + "");
        } else if (ViewIds.tv_next == viewId) {
            submitAddress();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCallback(int code, int resCode, Object resData) {
        // Only code 11113 is read as a NurseAddressEvent2. Every callback is still passed to super.
        if (code == 11113) {
            // The picked codes replace the ones loaded by fillAddress, so an edit can move the
            // address to another region.
            NurseAddressEvent2 region = (NurseAddressEvent2) resData;
            provinceView.setText(region.getProvinceName() + "-" + region.getCityName() + "-" + region.getCountyName());
            cityCode = region.getCityCode();
            provinceCode = region.getProvinceCode();
            countryCode = region.getCountyCode();
        }
        super.onCallback(code, resCode, resData);
    }

    /**
     * The right bar action sets defaultSelection to 1 and then submits; if a check fails, the flag
     * stays 1 for the next submit.
     */
    @Override
    protected void onRightClick() {
        defaultSelection = 1;
        submitAddress();
    }
}
