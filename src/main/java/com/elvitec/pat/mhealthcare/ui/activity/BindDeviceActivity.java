/*
 * Binds a device to the logged-in user. onCreate reads an optional MyDeviceDetails3 from the bean
 * extra, builds the form and registers on EventBus; onDestroy undoes the registration. The scan
 * item checks camera permission and opens BoundMedicaScanActivity, and the ScanEventBean it posts
 * arrives in onBack, which fills the device number. The bind button checks the form, fills a
 * BindDeviceReq, adds optional user B details for blood pressure devices, and runs
 * BindDevicePresenter with BindResultCallback.
 */
package com.elvitec.pat.mhealthcare.ui.activity;


import mroom.ui.activity.UserManager;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorleren.pat.R;
import app.device.api.BindDevicePresenter;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.req.BindDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;
import com.elvitec.pat.mhealthcare.ui.activity.scan.BoundMedicaScanActivity;
import com.elvitec.pat.mhealthcare.ui.bean.ScanEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindDeviceActivity extends ActionBarBaseActivity {
    /**
     * This is null when no bean extra was passed, and every use here tests for null. In that case
     * the user B section is skipped as well, since it needs the typeKey BLOOD_PRESSURE.
     */
    private MyDeviceRes.MyDeviceDetails3 deviceDetails;
    /**
     * -1 means no choice has been made yet. onRightClick refuses to bind while either flag is
     * still -1; otherwise it sends the value as text, so 1 becomes "1".
     */
    public int showFlag = -1;
    public int selfFlag = -1;
    private EditText deviceNumberEdit;
    EditText nameAEdit;
    private EditText nameBEdit;
    EditText phoneAEdit;
    private EditText phoneBEdit;
    EditText idNumberAEdit;
    private EditText idNumberBEdit;
    private View tipsView;
    private TextView titleText3;
    private View layoutB;
    RadioButton checkYesRadio;
    RadioButton checkNoRadio;
    RadioButton selfRadio;
    RadioButton selfNoRadio;
    private TextView deviceTypeText;

    private void initViews() {
        deviceTypeText = (TextView) findViewById(R.id.tv_device_type);
        tipsView = findViewById(R.id.tv_tips);
        titleText3 = (TextView) findViewById(R.id.tv_titleA);
        deviceNumberEdit = (EditText) findViewById(R.id.et_device_number);
        nameAEdit = (EditText) findViewById(R.id.et_nameA);
        nameBEdit = (EditText) findViewById(R.id.et_nameB);
        phoneAEdit = (EditText) findViewById(R.id.et_phoneA);
        phoneBEdit = (EditText) findViewById(R.id.et_phoneB);
        idNumberAEdit = (EditText) findViewById(R.id.et_ID_numberA);
        idNumberBEdit = (EditText) findViewById(R.id.et_ID_numberB);
        checkYesRadio = (RadioButton) findViewById(R.id.rb_check_yes);
        checkNoRadio = (RadioButton) findViewById(R.id.rb_check_no);
        selfRadio = (RadioButton) findViewById(R.id.rb_self);
        selfNoRadio = (RadioButton) findViewById(R.id.rb_self_no);
        layoutB = findViewById(R.id.ll_b);

        findViewById(R.id.rl_device_type).setOnClickListener(this);
        findViewById(R.id.iv_scan).setOnClickListener(this);

        checkYesRadio.setOnCheckedChangeListener(new ModeOneCheckListener(this));
        checkNoRadio.setOnCheckedChangeListener(new ModeZeroCheckListener(this));

        selfRadio.setOnCheckedChangeListener(new FillPatientInfoListener(this));
        selfNoRadio.setOnCheckedChangeListener(new ClearPatientInfoListener(this));
        // Without the bean extra this block is skipped, so the device type text, layoutB and the
        // title keep whatever the layout sets.
        if (deviceDetails != null) {
            deviceTypeText.setText(deviceDetails.specificationName + "");
            //只有血压才有对应的 b用户设置
            if (deviceDetails != null && TextUtils.equals("BLOOD_PRESSURE", deviceDetails.typeKey)) {
                layoutB.setVisibility(View.VISIBLE);
                titleText3.setText("第一人用户信息");
            } else {
                layoutB.setVisibility(View.GONE);
                titleText3.setText("用户信息");
            }
        }

    }

    /**
     * This runs on the main thread because it writes to an EditText. It moves the cursor to the
     * end of the scanned text, so a 15-character result puts the cursor at 15.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ScanEventBean bean) {
        //填充当前的值
        if (bean != null) {
            String stringExtra = bean.result;
            deviceNumberEdit.setText(stringExtra);
            deviceNumberEdit.setSelection(stringExtra.length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device);
        deviceDetails = (MyDeviceRes.MyDeviceDetails3) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "新增设备");
        setBarText(2, "绑定");
        initViews();

        // Registration happens after initViews, so deviceNumberEdit exists before any
        // ScanEventBean can arrive.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 222 is the request code passed to requestPermissions in onBarItemClick. Any other code
        // goes to the superclass.
        switch (requestCode) {
            case 222:
                //只看相机权限的结果
                boolean cameraGranted = false;
                // The request also asks for storage and contacts, so the loop finds the CAMERA
                // entry by name, not by position. Bounding by both arrays keeps a shorter
                // grantResults from being overrun. Empty arrays, as when the request is
                // interrupted, leave cameraGranted false.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])) {
                        cameraGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                if (cameraGranted) {
                    IntentUtil.startActivity(BoundMedicaScanActivity.class);
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onRightClick() {
        // The four A fields are trimmed first, so input of only spaces counts as empty. The checks
        // run in screen order and stop at the first missing item, each with its own toast.
        String deviceNumber = deviceNumberEdit.getText().toString().trim();
        String nameA = nameAEdit.getText().toString().trim();
        String phoneA = phoneAEdit.getText().toString().trim();
        String idNumberA = idNumberAEdit.getText().toString().trim();

        if (TextUtils.isEmpty(deviceNumber)) {
            ToastUtil.showToast("请输入设备号");
            return;
        }
        if (TextUtils.isEmpty(nameA)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneA)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(idNumberA)) {
            ToastUtil.showToast("请输入身份证号码");
            return;
        }
        if (showFlag == -1) {
            ToastUtil.showToast("请选择是否查看数据");
            return;
        }
        if (selfFlag == -1) {
            ToastUtil.showToast("请选择是否本人");
            return;
        }
        // The presenter is created only after every check passes, so a failed check sends nothing.
        BindDevicePresenter presenter = new BindDevicePresenter(this);
        BindDeviceReq request = presenter.getRequest();
        request.aplicationAIdcard = idNumberA;
        request.aplicationAMobile = phoneA;
        request.aplicationAName = nameA;
        // deviceId and typeKey are only set when the "bean" extra was given.
        if (deviceDetails != null) {
            request.deviceId = deviceDetails.id;
        }
        request.imei = deviceNumber;
        request.loginUserId = UserManager.getUser().id;
        if (deviceDetails != null) {
            request.typeKey = deviceDetails.typeKey;
        }
        request.self = selfFlag + "";
        request.showFlag = showFlag + "";
        //血压设备可以再绑定一位用户B
        if (deviceDetails != null && TextUtils.equals("BLOOD_PRESSURE", deviceDetails.typeKey)) {
            String nameB = nameBEdit.getText().toString().trim();
            String idNumberB = idNumberBEdit.getText().toString().trim();
            // User B is all or nothing. If both fields are empty, B is skipped; if both are
            // filled, B is set. If only one is filled, for example a name with no ID number, a
            // toast shows and nothing is sent.
            if (!TextUtils.isEmpty(nameB) || !TextUtils.isEmpty(idNumberB)) {
                if (TextUtils.isEmpty(nameB) || TextUtils.isEmpty(idNumberB)) {
                    ToastUtil.showToast("请填写完整用户B信息");
                    return;
                } else {
                    request.aplicationBName = nameB;
                    request.aplicationBIdcard = idNumberB;
                }
            }
        }
        // The listener is attached before execute, so the presenter has a callback when its result
        // returns.
        presenter.setListener(new BindResultCallback(this));
        presenter.execute();
        showLoadingDialog();

    }


    @Override
    protected void onBarItemClick(int id) {
        // Below API 23 permissions are granted at install, so the scanner opens directly. From 23
        // on, it opens only if CAMERA is already granted; otherwise the permission request goes
        // out and onRequestPermissionsResult takes over.
        if (id == R.id.iv_scan) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA}, 222);
                    return;
                } else {
                    IntentUtil.startActivity(BoundMedicaScanActivity.class);
                }
            } else {
                IntentUtil.startActivity(BoundMedicaScanActivity.class);
            }
            // This return keeps the scan click from reaching super. Every other id falls through
            // to the base handling.
            return;
        }
        super.onBarItemClick(id);
    }
}
