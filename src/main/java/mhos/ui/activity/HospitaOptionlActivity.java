/*
 * Shows a list of hospitals and routes a tap on one to a follow-up screen chosen by the "arg0"
 * extra, kept in queryType. onCreate reads the extras and sets the title, time label and right bar
 * text from queryType. It then asks HospitalRequest for the list, which comes back through
 * handleServerError and fills the adapter. onItemClick stores the tapped hospital before
 * branching, so openHospitalDepts and the DateTypePopup callback onSelect both launch the
 * department screen with that hospital.
 */
package mhos.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;

import hoscore.R;
import app.register.HospitalRequest;
import app.registration.adapter.HospitalOptionAdapter;
import hoscore.ui.event.RoutingEvent;
import app.hos.popup.DateTypePopup;
import app.popup4.BasePopup;

import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.registered.YyghYyxx;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.registered.HospitalDeptsActivity;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:选择医院（一个选择医院页面混合作用）
 */
public class HospitaOptionlActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener, BasePopup.SelectListener {
    ListView listView;
    private TextView timeView;
    private DateTypePopup pickerDialog;

    private HospitalRequest presenter;
    private HospitalOptionAdapter adapter;
    /**
     * Mode string from extra "arg0". Values "1", "3", "4" and "5" each get their own branch in
     * onItemClick; any other value opens the date-type popup.
     */
    private String queryType;

    private String timeText;
    /**
     * Read only in mode "5", where its stdDeptId and deptName are passed on, so that mode needs
     * the "bean" extra.
     */
    private SymptomDeptRes symptomDept;
    /**
     * Overwritten on every item click and read later by openHospitalDepts, including from the
     * popup callback.
     */
    private YyghYyxx selectedHospital;

    @Override
    public void onSelect(int requestCode, final int position, Object result) {
        // The popup row index is passed on as the department type, so row 0 sends "0" and row 1
        // sends "1" to HospitalDeptsActivity.
        openHospitalDepts(position);
    }

    @Override
    public void handleServerError(int requestCode, Object result, String url, String errorMsg) {
        // Code 2223 carries the hospital list: it replaces the adapter items and ends the loading
        // state. Code 2224 marks the load as failed. Every code is still passed on to the base
        // class afterwards.
        if (requestCode == 2223) {
            List<YyghYyxx> list = (List<YyghYyxx>) result;
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            hideLoading();
        } else if (requestCode == 2224) {
            loadingFailed();
        }
        super.handleServerError(requestCode, result, url, errorMsg);
    }

    public void loadHospitals(String cityId) {
        presenter.setCityId(null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    public void openHospitalDepts(int deptType) {
        // The department type travels as a string extra next to the hospital bundle; mode "3"
        // sends 1 and mode "4" sends 2.
        IntentUtil.startActivityWithBundle(HospitalDeptsActivity.class, selectedHospital, String.valueOf(deptType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_option);
        setDarkBarStyle();
        showBackButton();
        listView = (ListView) findViewById(R.id.lv);
        timeView = (TextView) findViewById(R.id.tv_time);

        queryType = getStringExtra("arg0");
        timeText = getStringExtra("arg1");
        symptomDept = (SymptomDeptRes) getSerializableExtra("bean");

        String title = "选择医院";
        // equals is called on queryType directly, so "arg0" must be present. Only modes "3" and
        // "4" can show the time label, and only when "arg1" is non-empty.
        if (queryType.equals("3")) {
            title = "预约挂号";
            timeView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(timeText))
                timeView.setText(timeText);
            else
                timeView.setVisibility(View.GONE);
        } else if (queryType.equals("4")) {
            title = "当日挂号";
            timeView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(timeText))
                timeView.setText(timeText);
            else
                timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.GONE);
        }
        setBarText(1, title);

        // Modes "6" and "1" clear the right bar text. Other modes show the order-list entry that
        // onRightClick handles.
        if (queryType.equals("6") || queryType.equals("1")) {
            setBarText(2, "");
        } else {
            setBarText(2, "我的挂号");
        }

        adapter = new HospitalOptionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The presenter is created after the adapter is attached, so the list result always has an
        // adapter to fill.
        presenter = new HospitalRequest(this);
        String cityId = "330000";
        loadHospitals(cityId);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        selectedHospital = (YyghYyxx) adapterView.getItemAtPosition(position);
        // Mode "1" hands the choice back to the opening screen. The event names
        // HospitaliPatQueryActivity as its target, and that screen's onBack picks it up; this
        // screen then closes.
        if ("1".equals(queryType)) {
            RoutingEvent event = new RoutingEvent();
            event.cls = HospitaliPatQueryActivity.class;
            event.hospital = selectedHospital;
            EventBus.getDefault().post(event);
            finish();
        } else if ("3".equals(queryType)) {
            //预约挂号
            openHospitalDepts(1);
        } else if ("4".equals(queryType)) {
            //当日挂号
            openHospitalDepts(2);
        } else if ("5".equals(queryType)) {
            IntentUtil.startActivity(HospitalGuideDeptsActivity.class, selectedHospital.yyid, symptomDept.stdDeptId, symptomDept.deptName);
            finish();
        } else {
            // The popup is built once and reused; its selection returns through onSelect.
            if (pickerDialog == null) {
                pickerDialog = new DateTypePopup(this);
                pickerDialog.setListener(this);
            }
            pickerDialog.show(Gravity.BOTTOM);
        }

    }

    @Override
    protected void onRightClick() {
        // When loginChanged is false, the user gets a prompt and the login screen, which is looked
        // up by name through UserManager; otherwise the order list opens directly.
        if (!loginChanged) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
        } else {
            IntentUtil.startActivity(RegisteredOrderActivity.class);
        }
    }

}
