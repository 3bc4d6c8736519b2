/*
 * Screen for adding or editing a service address. onCreate reads an optional serialized
 * AddAddressReq under "bean"; when one is present, the title becomes edit mode and the fields are
 * prefilled. The province list comes from AddressSelectRequester. The area popup reports its
 * choice through onCallback with code 11113, and the street picker answers through a
 * NurseAddressEvent on EventBus. Saving validates three fields, fills the presenter's request,
 * posts it on EventBus and closes the screen without sending anything itself. Location updates are
 * started on resume and removed on pause.
 */
package dranodor.ui.activity.new_crown;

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
import dranodor.net.res.nurse.NurseChooseableRes;
import dranodor.ui.view.NurseAddressPopup;

import lorrizo.ui.activity.cards.PatCardDetailActivity;

import app.nurse.request.AddressSelectRequester;
import app.nurse.request.AddressUpdatePresenter;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.IntentUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import consult.event.NurseAddressEvent2;

/**
 * 新增服务地址页面
 */
public class AddServiceAddressActivity222 extends PatCardDetailActivity {

    private CheckBox defaultCheck;
    private TextView provinceView;
    private TextView streetView;
    private EditText doorEdit;

    /**
     * The province row ignores clicks while this is null.
     */
    ArrayList<NurseChooseableRes.ProvinceDe> provinceList;

    /**
     * 省市区显示信息
     */
    private String provinceName;
    private String cityName;
    private String countryName;

    /**
     * 省市区编号
     */
    private String provinceCode;
    private String cityCode;
    private String countryCode;
    /**
     * Kept as strings and joined as "lon,lat" on save. They are set by the street picker event or
     * parsed from the address being edited.
     */
    private String longitude;
    private String latitude;

    /**
     * The methods here do not write these, so they start at 0.0 and reach the street picker as
     * "0.0" unless another class in the package sets them.
     */
    double pickedLongitude;
    double pickedLatitude;
    /**
     * Non-null means edit mode. It is read once in onCreate.
     */
    private AddAddressReq address;
    /**
     * Created lazily on the first save and used only for its request object.
     */
    private AddressUpdatePresenter addressPresenter;
    private AddressSelectRequester locationPresenter;

    private boolean firstLoad = true;

    /**
     * Created on first use and then reused for every later province click.
     */
    NurseAddressPopup areaPicker2;
    /**
     * Both location permissions are requested together under request code 321.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * One instance, so that the removeUpdates call in onPause matches the registration in
     * startLocationUpdate.
     */
    private LocationListener locationListener = new LocationUpdateListener(this);

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Runtime permission checks apply only from API 23 up. Older versions go straight to
        // starting location updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean fineLocationDenied = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationDenied = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            // If either permission is missing, both are requested, and the answer arrives in
            // onRequestPermissionsResult with code 321.
            if (fineLocationDenied || coarseLocationDenied) {
                ActivityCompat.requestPermissions(currentActivity, locationPermissions, 321);
            } else {
                startLocationUpdate();
            }
        } else {
            startLocationUpdate();
        }
    }

    private void initViews2() {
        ((View) findViewById(ViewIds.rv_province)).setOnClickListener(this);
        findViewById(ViewIds.tv_next).setOnClickListener(this);
        findViewById(ViewIds.rl_street).setOnClickListener(this);
        // The default row is hidden, so the shown code sets defaultSelection only through
        // onRightClick.
        findViewById(ViewIds.rl_default).setVisibility(View.GONE);
        defaultCheck = findViewById(ViewIds.cb_default);
        streetView = findViewById(ViewIds.tv_street);
        doorEdit = findViewById(ViewIds.et_door);
        provinceView = findViewById(ViewIds.tv_province);
        // The street text and its row both open the street picker.
        streetView.setOnClickListener(this);

        defaultCheck.setOnCheckedChangeListener(new VaccinationCheckListener(this));
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        String rv_province = provinceView.getText().toString().trim();
        String tv_street = streetView.getText().toString().trim();
        String et_door = doorEdit.getText().toString().trim();
        // Checks run in the order province, street, door. The first empty one shows its toast and
        // stops the save.
        if (TextUtils.isEmpty(rv_province)) {
            ToastUtil.showToast("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(tv_street)) {
            ToastUtil.showToast("请输入详细街道地址");
            return;
        }

        if (TextUtils.isEmpty(et_door)) {
            ToastUtil.showToast("请输入详细门牌号");
            return;
        }

        if (addressPresenter == null) {
            addressPresenter = new AddressUpdatePresenter(this);
        }
        // appInstance is reloaded from the application before the patient id is read.
        appInstance = (AppApplication) getApplication();
        String id = appInstance.getPat().id;
        // The presenter's own request object is filled in place, not a new one.
        AddAddressReq req = addressPresenter.getRequest();
        req.setCityCode(cityCode);
        req.setCountryCode(countryCode);
        req.setProvinceCode(provinceCode);
        req.setLoginUserId(id);
        req.setStreet(tv_street);
        req.setDetailAddress(et_door);
        // Stays 0 unless onRightClick has set it to 1.
        req.setDefaultSelection(defaultSelection);
        req.provinceName = provinceName;
        req.cityName = cityName;
        req.countryName = countryName;
        // Uses the same "lon,lat" form that fillFromAddress splits.
        req.setAddressLongitudeLatitude(longitude + "," + latitude);
        // The request is handed to EventBus subscribers. finish then closes the screen whether or
        // not anyone receives it.
        EventBus.getDefault().post(req);
        finish();
    }

    private void fillFromAddress() {
        // These locals shadow the fields of the same name, which are assigned from address
        // separately below.
        String provinceName = address.provinceName;
        String cityName = address.cityName;
        String countryName = address.countryName;
        String street = address.getStreet();
        String doorNo = address.getDetailAddress();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        countryCode = address.getCountryCode();
        this.provinceName = address.provinceName;
        this.cityName = address.cityName;
        this.countryName = address.countryName;
        // For example, names A, B and C display as "A-B-C".
        provinceView.setText(provinceName + "-" + cityName + "-" + countryName);
        streetView.setText(street);
        doorEdit.setText(doorNo);

        String addressLongitudeLatitude = address.addressLongitudeLatitude;
        if (!TextUtils.isEmpty(addressLongitudeLatitude)) {
            // For example, "116.4,39.9" gives longitude "116.4" and latitude "39.9". With fewer
            // than two parts, the previous values are kept.
            String[] split = addressLongitudeLatitude.split(",");
            if (split != null && split.length >= 2) {
                longitude = split[0];  //经度
                latitude = split[1];    //维度
            }
        }


    }

    /**
     * 执行定位
     */
    private void startLocationUpdate() {
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Both permissions must be granted, or only a toast is shown.
        if (fineLocationGranted && coarseLocationGranted) {
            LocationManager locationManager = (LocationManager) currentActivity.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider is used. If it is disabled, a toast is shown and nothing
            // is registered.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Asks for updates at least 1000 ms apart with no minimum distance.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            } else {
                ToastUtil.showToast("请打开定位权限");
            }
        } else {
            ToastUtil.showToast("请通过位置权限申请");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(NurseAddressEvent event) {
        streetView.setText(event.getName());
        latitude = event.getLatPoint();
        longitude = event.getLonPoint();
    }

    /**
     * 0 for a normal save, 1 after the title bar's right button.
     */
    int defaultSelection = 0;
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == ViewIds.rv_province) {
            // Does nothing until the province list has been loaded.
            if (provinceList == null)
                return;
            if (areaPicker2 == null)
                areaPicker2 = new NurseAddressPopup(this);
            // The popup reports the chosen area back through onCallback with code 11113.
            areaPicker2.setCallback(this);
            areaPicker2.loadProvinces(provinceList, 0, 0);
            areaPicker2.show(Gravity.BOTTOM);
        } else if (id == ViewIds.tv_street || id == ViewIds.rl_street) {
            // A street can only be picked after a city is known, either from the area popup or
            // from the edit-mode prefill.
            if (TextUtils.isEmpty(cityCode)) {
                ToastUtil.showToast("请先选择省市区");
                return;
            }
            // The picker activity class is looked up by name from the application. Codes and
            // coordinates are passed as strings.
            IntentUtil.startActivity(appInstance.getActivityClass("NurseServiceAddressGActivity"), provinceCode + "", pickedLongitude + "", pickedLatitude + "");
        } else if (id == ViewIds.tv_next) {
            saveAddress();
        } else {
            // Ids not handled here go to the base class.
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews2 looks up its views.
        setContentView(R.layout.activity_service_address);
        address = (AddAddressReq) getIntent().getSerializableExtra("bean");

        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        initViews2();
        if (address == null) {
            setBarText(1, "新增地址");
        } else {
            setBarText(1, "修改地址");
            fillFromAddress();
        }

        // Registered after the views are bound, because onBack writes to them. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        if (locationPresenter == null) {
            locationPresenter = new AddressSelectRequester(this);
        }

        // The province list request starts on every onCreate. The listener is set before execute
        // so the result is not missed.
        locationPresenter.setListener(new NurseChooseableCallback(this));
        locationPresenter.execute();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意使用定位权限
            Log.e("权限log", "授权了");
        } else {
            //用户拒绝使用定位权限
            ToastUtil.showToast("请通过位置权限申请");
        }

        if (requestCode == 321) {
            // Runs for code 321 whatever the grant was. startLocationUpdate rechecks both
            // permissions and shows a toast if either is missing.
            startLocationUpdate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Since onPause removes the updates, each resume registers them
        // again or asks for permission again.
        requestLocationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
    }

    @Override
    protected void onRightClick() {
        // The flag stays 1 even if validation then stops the save.
        defaultSelection = 1;
        saveAddress();
    }

    @Override
    public void onCallback(int requestCode, int resultCode, Object object) {
        if (requestCode == 11113) {
            // For 11113 the object must be a NurseAddressEvent2. The display text, names and codes
            // are replaced together.
            NurseAddressEvent2 areaPickEvent = (NurseAddressEvent2) object;
            provinceView.setText(areaPickEvent.getProvinceName() + "-" + areaPickEvent.getCityName() + "-" + areaPickEvent.getCountyName());
            provinceName = areaPickEvent.getProvinceName();
            cityName = areaPickEvent.getCityName();
            countryName = areaPickEvent.getCountyName();
            cityCode = areaPickEvent.getCityCode();
            provinceCode = areaPickEvent.getProvinceCode();
            countryCode = areaPickEvent.getCountyCode();
        }
        // Every request code, including 11113, is also passed to the base class.
        super.onCallback(requestCode, resultCode, object);
    }

}
