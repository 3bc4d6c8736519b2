/*
 * Health-monitoring hub that opens the blood pressure, heart rate, blood sugar and hand-ring
 * screens. It runs in two modes, chosen by whether the intent carries a serialized
 * SearchAllDataRes.AllDataRes under "bean". Without one, it shows the summary area, labels the
 * right bar button for the user's devices and starts HealthIntegralPresenter, with
 * HealthIntegralCallbackImpl handling the reply. With one, it hides the top and bottom areas and
 * hands that record to every detail screen it opens. The "arg0" extra separately picks which tiles
 * are visible.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.device.api.HealthIntegralPresenter;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import com.elvitec.pat.mhealthcare.ui.activity.authorize.AuthorizeDataQueryActivity;

import modulebase.net.res.authorize.SearchAllDataRes;

public class HealthcareActivity extends ActionBarBaseActivity {

    private View bloodPressureView;
    private View heartRateView;
    private View handRingView;
    private View bloodSugarView;
    /**
     * Package-private rather than private, so other classes in this package can fill in these
     * summary views.
     */
    TextView useView;
    TextView todayView;
    TextView totalView;
    View topLayout;
    private View bottomView;
    private String type;
    private SearchAllDataRes.AllDataRes allDataRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "健康监测");
        allDataRes = (SearchAllDataRes.AllDataRes) getIntent().getSerializableExtra("bean");
        type = getStringExtra("arg0");
        bloodPressureView = findViewById(R.id.tv_blood_pressure);
        bloodPressureView.setOnClickListener(this);
        heartRateView = findViewById(R.id.tv_heart_rate);
        heartRateView.setOnClickListener(this);
        handRingView = findViewById(R.id.tv_hand_ring);
        bloodSugarView = findViewById(R.id.tv_blood_sugar);
        handRingView.setOnClickListener(this);
        bloodSugarView.setOnClickListener(this);
        bottomView = findViewById(R.id.rv_bottom);
        bottomView.setOnClickListener(this);
        topLayout = findViewById(R.id.ll_top);
        findViewById(R.id.tv_details).setOnClickListener(this);
        useView = (TextView) findViewById(R.id.tv_use);
        todayView = (TextView) findViewById(R.id.tv_today);
        totalView = (TextView) findViewById(R.id.tv_total);
        // "1" shows blood pressure and heart rate and hides the hand ring, and "2" does the
        // reverse. Any other value, null included, keeps the layout's default visibility. The
        // blood sugar tile is never changed here.
        if (TextUtils.equals("1", type)) {
            bloodPressureView.setVisibility(View.VISIBLE);
            heartRateView.setVisibility(View.VISIBLE);
            handRingView.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", type)) {
            bloodPressureView.setVisibility(View.GONE);
            heartRateView.setVisibility(View.GONE);
            handRingView.setVisibility(View.VISIBLE);
        }
        // With no record, the right bar text is set so onRightClick leads to MyDeviceActivity. The
        // points request starts asynchronously with a loading dialog shown.
        if (allDataRes == null) {
            setBarText(2, "我的设备");
            bottomView.setVisibility(View.VISIBLE);
            HealthIntegralPresenter healthIntegralPresenter = new HealthIntegralPresenter(HealthcareActivity.this);
            healthIntegralPresenter.setListener(new HealthIntegralCallbackImpl(this));
            healthIntegralPresenter.execute();
            showLoadingDialog();
        } else {
            // With a record, the right bar text is blank and both the summary and the bottom entry
            // are hidden, so that record's screens offer no device or authorization navigation.
            setBarText(2, "");
            bottomView.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Each detail branch passes allDataRes when present, so the next screen receives the same
     * record. Otherwise it opens with no bundle.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_details) {
            IntentUtil.startActivity(appInstance.getActivityClass("MMineIntegralDetailsActivity"));
        } else if (id == R.id.rv_bottom) {
            IntentUtil.startActivity(AuthorizeDataQueryActivity.class);
        } else if (id == R.id.tv_blood_pressure) {
            if (allDataRes != null) {
                IntentUtil.startActivityWithBundle(BloodPressureActivity.class, allDataRes);
            } else {
                IntentUtil.startActivity(BloodPressureActivity.class);
            }

        } else if (id == R.id.tv_blood_sugar) {
            if (allDataRes != null) {
                IntentUtil.startActivityWithBundle(BloodSugarActivity.class, allDataRes);
            } else {
                IntentUtil.startActivity(BloodSugarActivity.class);
            }

        } else if (id == R.id.tv_heart_rate) {
            if (allDataRes != null) {
                // Heart rate reuses BloodPressureActivity and differs from the blood pressure tile
                // only by the extra "2".
                IntentUtil.startActivityWithBundle(BloodPressureActivity.class, allDataRes, "2");
            } else {
                IntentUtil.startActivity(BloodPressureActivity.class, "2");
            }

        } else if (id == R.id.tv_hand_ring) {
            // The hand-ring screen class is looked up by name through
            // appInstance.getActivityClass, so this package does not reference it directly. "222"
            // is passed only together with a record.
            Class HandRingActivityClassName = appInstance.getActivityClass("HandRingActivity");
            if (allDataRes != null) {
                IntentUtil.startActivityWithBundle(HandRingActivityClassName, allDataRes, "222");
            } else {
                IntentUtil.startActivity(HandRingActivityClassName);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(MyDeviceActivity.class);
    }
}
