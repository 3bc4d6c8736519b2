/*
 * Health home page that shows today's and total health points plus the latest blood sugar, blood
 * pressure and heart rate, and opens the measurement screens. initView sets the layout and binds
 * views; bindViews ends by firing one HealthIntegralPresenter request for the vital signs, then
 * initView fires a second request for the points and shows the loading indicator. The two
 * callbacks write into this page's text fields, so the views must be bound before either request
 * starts. setActivity has to be called before any click that opens the popup or goes back, since
 * both use that Activity.
 */
package app.ui.health;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.elvitec.pat.mhealthcare.ui.activity.BloodPressureActivity;
import com.elvitec.pat.mhealthcare.ui.activity.BloodSugarActivity;

import app.device.api.HealthIntegralPresenter;
import app.device.popup.AddDevicePopup;
import app.drawable.Dimens;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.ui.base2.BasePage;

/**
 * 功能：健康管理首页（健康家园）
 */
public class HealthHomePage extends BasePage implements View.OnClickListener {

    private Activity activity;

    /**
     * Kept as a field because it is both a click target and the anchor the popup drops down from.
     */
    private View qualificationIcon;
    TextView todayIntegralView;
    TextView totalIntegralView;
    TextView bloodSugarView;
    TextView systolicView;
    TextView diastolicView;
    TextView heartRateView;

    public HealthHomePage(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_health);
        bindViews();

        //【查询健康参数】
        HealthIntegralPresenter healthIntegralPresenter = new HealthIntegralPresenter(this);
        healthIntegralPresenter.setListener(new HealthIntegralCallback(this));
        healthIntegralPresenter.execute();

        // Only HealthIntegralCallback dismisses this indicator; the vital-signs callback leaves it
        // alone.
        showLoading();
    }

    private void bindViews() {
        qualificationIcon = findView(R.id.iv_qualification);
        qualificationIcon.setOnClickListener(this);

        findView(R.id.iv_back).setOnClickListener(this);

        findView(R.id.rl_blood).setOnClickListener(this);
        findView(R.id.rl_sugar_monitor).setOnClickListener(this);
        findView(R.id.rl_heart_rate).setOnClickListener(this);
        findView(R.id.rl_ring).setOnClickListener(this);

        todayIntegralView = (TextView) findView(R.id.tv_today);
        totalIntegralView = (TextView) findView(R.id.tv_total);


        bloodSugarView = (TextView) findView(R.id.tv_blood_sugar);
        systolicView = (TextView) findView(R.id.tv_systolic_pre);
        diastolicView = (TextView) findView(R.id.tv_diastolic_pre);
        heartRateView = (TextView) findView(R.id.tv_heart_rate);

        // Called last so that every field the vital-signs callback writes to is already bound.
        loadHealthIntegral();
    }

    /**
     * 【加载健康参数】
     */
    private void loadHealthIntegral() {
        //【查询健康参数】
        HealthIntegralPresenter healthIntegralPresenter = new HealthIntegralPresenter(this);
        healthIntegralPresenter.setListener(new VitalSignsCallback(this));
        healthIntegralPresenter.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.iv_qualification) {
            AddDevicePopup mAddDevicePopup = new AddDevicePopup(
                    activity);
            mAddDevicePopup.setListener(this);
            int padding = AppHelper.getDimensionPx(Dimens.padding_15);
            Logger.log("width " + mAddDevicePopup.getWidth());
            // Measure specs come from the popup's own width and height so its content view can be
            // measured before it is shown, and the logged offsets compare that measured width with
            // the icon width.
            int widthMeasureSpec = toMeasureSpec(mAddDevicePopup.getWidth());
            int heightMeasureSpec = toMeasureSpec(mAddDevicePopup.getHeight());
            mAddDevicePopup.getContentView().measure(widthMeasureSpec,
                    heightMeasureSpec);
            Logger.log("widthMeasureSpec " + widthMeasureSpec);
            Logger.log("heightMeasureSpec " + heightMeasureSpec);
            Logger.log("offsetX " + -mAddDevicePopup.getContentView().getMeasuredWidth());
            Logger.log("mIvAdd " + qualificationIcon.getWidth());
            Logger.log("offsetX "
                    + (qualificationIcon.getWidth() - mAddDevicePopup.getContentView().getMeasuredWidth()));
            // The popup drops below the icon, pushed down by the padding_15 dimension, with
            // Gravity.CENTER as its alignment.
            PopupWindowCompat.showAsDropDown(mAddDevicePopup, qualificationIcon, 0, padding, Gravity.CENTER);
            return;
        } else if (id == R.id.rl_blood) {
            IntentUtil.startActivity(BloodPressureActivity.class);
        } else if (id == R.id.rl_sugar_monitor) {
            IntentUtil.startActivity(BloodSugarActivity.class);
        } else if (id == R.id.rl_heart_rate) {
            //传个参数2为心率
            IntentUtil.startActivity(BloodPressureActivity.class, new String[]{"2"});
        } else if (id == R.id.rl_ring) {
            // The ring screen's class is looked up by name rather than referenced directly.
            IntentUtil.startActivity(UserManager.getActivityClass("HandRingActivity"));
        } else if (id == R.id.iv_back) {
            activity.finish();
        }
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec and any other size becomes an EXACTLY spec of its
     * low size bits, so 300 gives EXACTLY 300.
     */
    private static int toMeasureSpec(int size) {
        int mode;
        if (size == WindowManager.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
