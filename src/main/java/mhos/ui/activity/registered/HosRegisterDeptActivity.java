/*
 * Shows one department's schedule and lets the user pick a bookable slot and then a number.
 * onCreate builds a RegisterOrder from the "arg0" and "arg1" extras and runs the schedule request.
 * Its result, id 300 in handleServerError, fills the header and the list. Tapping a schedule with
 * state "0" stores it and requests its numbers, which arrive as id 900 and are shown in a popup.
 * Picking a number stores it and opens HosRegisterConfirmActivity with the order, or sends the
 * user to login.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mhos.R;
import app.register.DeptWorkRequest;
import app.register.NumberRequest;
import app.registration.adapter.SchemeListAdapter;
import mhos.ui.bean.RegisterOrder;
import app.hos.popup.TimeSlotPopup;

import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;

import app.base.ActionBarBaseActivity;
import app.image.ImageLoader2;
import app.util.IntentUtil;
import app.util.ToastUtil;

/**
 * 科室工作计划,挂号
 */
public class HosRegisterDeptActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Header and list views, bound once in onCreate.
     */
    ImageView deptImage;
    TextView deptTypeTv;
    TextView hosNameTv, deptNameTv;
    ListView schemeList;
    TextView goodsTv;

    /**
     * Configured with the hospital and department ids in onCreate and run by doRequest.
     */
    private DeptWorkRequest schemeLoader;
    /**
     * Asks for the numbers of the tapped schedule; its results come back as ids 900 and 901.
     */
    private NumberRequest bookPresenter;
    /**
     * Filled in steps: ids in onCreate, names in showDeptInfo, scheme when a row is tapped, and
     * num when a number is picked.
     */
    private RegisterOrder registerData;
    private SchemeListAdapter schemeAdapter;
    /**
     * Built on the first number list and reused afterwards.
     */
    private TimeSlotPopup numPicker;

    @Override
    protected void doRequest() {
        schemeLoader.execute();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hos_activity_register_dept, true);
        setDarkBarStyle();showBackButton();
        setBarText(1, "科室");

        deptImage = findViewById(R.id.dept_iv);
        deptTypeTv = findViewById(R.id.dept_type_tv);
        hosNameTv = findViewById(R.id.dept_hos_name_tv);
        deptNameTv = findViewById(R.id.dept_name_tv);
        schemeList = findViewById(R.id.lv);
        goodsTv = findViewById(R.id.dept_goods_tv);

        schemeAdapter = new SchemeListAdapter();
        schemeList.setAdapter(schemeAdapter);
        schemeList.setOnItemClickListener(this);

        String hosId = getStringExtra("arg0");
        String deptId = getStringExtra("arg1");
        registerData = new RegisterOrder();
        registerData.hosId = hosId;
        registerData.deptCode = deptId;

        schemeLoader = new DeptWorkRequest(this);
        schemeLoader.setDeptParams(hosId, deptId);

        bookPresenter = new NumberRequest(this);

        // Called only after both requests exist, since doRequest uses schemeLoader.
        doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only state "0" can be booked; any other state gives a toast and leaves the order
        // unchanged.
        WsScheme scheme = schemeAdapter.getItem(position);
        if (!"0".equals(scheme.getSchstate())) {
            ToastUtil.showToast("该时段的号源不可预约");
            return;
        }
        // The scheme is stored before the request, so the confirm screen later gets the slot that
        // was tapped.
        registerData.scheme = scheme;
        String time = scheme.getTime();
        // The schedule id is turned into a string by concatenation: 15 becomes "15".
        bookPresenter.setNumberParams(scheme.orgid, "" + scheme.schid, scheme.ampm);
        showLoadingDialog();
        bookPresenter.requestNumbers(time);
    }

    public void showDeptInfo(YyghYyysVo resData) {
        // The header type is always set to the same fixed text. Empty names become "暂无" and are
        // stored in the order, so the confirm screen shows the same text.
        deptTypeTv.setText("普通号");

        String hosName = resData.yymc;
        if (TextUtils.isEmpty(hosName)) {
            hosName = "暂无";
        }
        String deptName = resData.ksmc;
        if (TextUtils.isEmpty(deptName)) {
            deptName = "暂无";
        }
        hosNameTv.setText(hosName);
        deptNameTv.setText(deptName);
        registerData.hospitalName = hosName;
        registerData.deptName = deptName;

        // An empty URL leaves the department drawable in place as the image.
        ImageLoader2.loadImage(this, "", R.drawable.hos_dept, deptImage);
        goodsTv.setText("");
    }

    @Override
    public void handleServerError(int id, Object obj, String backUp, String desc) {
        // 300 fills the header and list, 900 shows numbers using desc as the popup time, 901 only
        // hides loading, and anything else marks loading failed. super always gets an empty desc.
        if (id == 300) {
            YyghYyysVo resData = (YyghYyysVo) obj;
            showDeptInfo(resData);
            List<WsScheme> schemeBeen = resData.getWsSchemes();
            schemeAdapter.setItems(schemeBeen);
            hideLoading();
        } else if (id == 900) {//号源列表
            hideLoading();
            showNumList((List<WsResNum>) obj, desc);
        } else if (id == 901) {
            hideLoading();
        } else {
            loadingFailed();
        }
        super.handleServerError(id, obj, backUp, "");
    }

    private void showNumList(List<WsResNum> list, String timeStr) {
        // The popup opens at the bottom, anchored to the schedule list.
        if (numPicker == null) {
            numPicker = new TimeSlotPopup(this);
            numPicker.setOnItemSelectListener(new NumSelectListener());
        }
        numPicker.setTime(timeStr);
        numPicker.setTimes(list);
        numPicker.show(schemeList, Gravity.BOTTOM);
    }

    class NumSelectListener implements TimeSlotPopup.OnItemSelectListener {
        @Override
        public void onItemSelected(WsResNum numBean) {
            // When loginChanged is false, the login activity is looked up by name and opened
            // instead, and the order is not passed on.
            if (!loginChanged) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("请登录");
                return;
            }
            registerData.num = numBean;
            IntentUtil.startActivityWithBundle(HosRegisterConfirmActivity.class, registerData);
        }
    }
}
