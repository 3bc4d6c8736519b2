/*
 * Collects the inputs for a group nursing order (service address, service time and station) in one
 * OrderInfo. Address and time are chosen in other screens that receive this OrderInfo; an
 * OrderInfo event then replaces the held order and refreshes the labels. The station comes from a
 * wheel picker. If an existing requirement is bound to a different station, a warning dialog is
 * shown first, and a later callback can rebind the station through BaseEditPresenter. The bottom
 * button validates all three fields and the time before opening ChooseNurseServiceActivity2, and
 * each OrderEvent refreshes the requirement count.
 */
package dranodor.ui.activity.nurse2.team;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.R;
import app.doc.ui.PatientListActivity;
import consult.event.EventMessage;
import app.ui.event.OrderEvent;
import consult.event.OrderInfo;
import app.home.order.BaseEditPresenter;
import app.home.order.ServiceStatPresenter;
import app.nurse.station.OrganizationShowTask;
import app.nurse.station.PostStationListTask;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetInstitutionRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse2.ChooseNurseServiceActivity2;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;
import dranodor.ui.view.nurse2.WheelPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMainActivity2 extends PatientListActivity {
    /**
     * Most recent station picked in the wheel. While the change-station warning is pending it can
     * differ from order.stationId, and showPicker sends this value.
     */
    GetInstitutionRes.GetInstitutionObj institution;
    /**
     * Station choices. While this list is empty, the team row fetches the stations instead of
     * opening the picker.
     */
    ArrayList<GetInstitutionRes.GetInstitutionObj> institutions = new ArrayList<>();
    TextView tvCount;
    /**
     * Requirement data read for its exist flag and organizationId; onCallback checks it for null
     * before reading exist.
     */
    GetTeamRequirementListRes.GetTeamRequirementListObj teamRequirement;
    TextView tvTeam;
    private TextView tvTime;

    private TextView tvAddress;

    /**
     * Handles dialog results. For the station picker, the chosen position indexes into
     * institutions. When a requirement exists and the pick differs from the order's current
     * station, the warning dialog is shown and the method returns without calling super or
     * updating the order. For example, with order.stationId "a" and exist true, picking "b" shows
     * the warning, while picking "a" rewrites the same id and label.
     */
    @Override
    public void onCallback(int type, int index, Object object) {
        if (type == WheelPickerDialog.institutionRequestCode) {
            EventMessage messageEvent = (EventMessage) object;
            institution = institutions.get(messageEvent.position);
            if (teamRequirement != null && teamRequirement.exist &&
                    !TextUtils.equals(institution.id, order.stationId)) {
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this);
                deleteConfirmDialog.showChangeStationWarning();
                deleteConfirmDialog.setCallback(this);
                deleteConfirmDialog.show(Gravity.CENTER);
                return;
            }
            order.stationId = institution.id;
            tvTeam.setText(institution.stationName);
            order.stationName = institution.stationName;
        } else if (type == 1043) {
            // The rebind request is sent only when a station has been picked, because showPicker
            // reads institution.id.
            if (institution != null) {
                showPicker();
            }
        }
        // Every path except the warning branch ends here, so the base class also receives these
        // callbacks.
        super.onCallback(type, index, object);
    }

    /**
     * Fetches the station list for the signed-in user. The result goes to InstitutionListCallback
     * while a progress view is shown.
     */
    private void loadInstitutions() {
        PostStationListTask teamListPresenter = new PostStationListTask(this);
        teamListPresenter.getRequest().loginUserId = UserManager.getUser().id;
        teamListPresenter.setListener(new InstitutionListCallback(this));
        teamListPresenter.execute();
        showLoading();
    }

    /**
     * Requests the requirement count without a progress view. It runs at startup from initViews
     * and again on each OrderEvent.
     */
    private void loadRequirementCount() {
        ServiceStatPresenter serviceStatPresenter = new ServiceStatPresenter(this);
        serviceStatPresenter.initRequest();
        serviceStatPresenter.getRequest().loginUserId = UserManager.getUser().id;
        serviceStatPresenter.setListener(new RequirementCountCallback(this));
        serviceStatPresenter.execute();
    }

    private TextView tvAddressTips;
    OrderInfo order;

    /**
     * Loads the user's organization and requirement data into TeamRequirementCallback while a
     * progress view is shown.
     */
    private void loadServiceInfo() {
        OrganizationShowTask organiationShowPresenter = new OrganizationShowTask(this);
        organiationShowPresenter.getRequest().loginUserId = UserManager.getUser().id;
        organiationShowPresenter.setListener(new TeamRequirementCallback(this));
        organiationShowPresenter.execute();
        showLoading();
    }

    private void initViews() {

        findViewById(R.id.rl_requirement).setOnClickListener(this);
        findViewById(R.id.rv_bottom).setOnClickListener(this);
        findViewById(R.id.rv_address).setOnClickListener(this);
        findViewById(R.id.rv_time).setOnClickListener(this);
        findViewById(R.id.rv_team).setOnClickListener(this);

        tvCount = (TextView) findViewById(R.id.tv_count);

        tvAddress = (TextView) findViewById(R.id.tv_address);

        tvTime = (TextView) findViewById(R.id.tv_time);

        tvTeam = (TextView) findViewById(R.id.tv_team);
        tvAddressTips = (TextView) findViewById(R.id.tv_address_tips);

        // The count request starts as soon as the views exist, before onCreate creates order.
        loadRequirementCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_main);
        setDarkBarStyle();
        showBackButton();

        initViews();
        setBarText(1, "团体下单");

        // order is created before EventBus registration, so an incoming OrderInfo event always
        // replaces an existing object.
        order = new OrderInfo();
        EventBus.getDefault().register(this);

        loadServiceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderEvent addressInfo) {
        loadRequirementCount();
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view, before this class's own dispatch.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.rv_team) {
            if (institutions.size() == 0) {
                loadInstitutions();
            } else {
                showInstitutionPicker();
            }
        } else if (id == R.id.rv_bottom) {
            // The checks run in the order address, time, station, so only the first missing field
            // is reported.
            if (TextUtils.isEmpty(order.addressId)) {
                ToastUtil.showToast("请选择服务地址");
                return;
            }
            if (TextUtils.isEmpty(order.doorTime)) {
                ToastUtil.showToast("请选择服务时间");
                return;
            }
            if (TextUtils.isEmpty(order.stationId)) {
                ToastUtil.showToast("请选择驿站名称");
                return;
            }
            // doorTime must be a decimal epoch-millisecond string, because it is parsed with
            // Long.parseLong and compared to System.currentTimeMillis. A doorTime of 1000 lies in
            // the past and is rejected; a time equal to now still passes because the test is
            // strict.
            long currentTime = System.currentTimeMillis();
            long goodTime = Long.parseLong(order.doorTime);
            if (currentTime > goodTime) {
                ToastUtil.showToast("该时间已过期，请重新选择预约时间");
                return;
            }
            // The order object is passed on as the bundle for the service-choice screen.
            IntentUtil.startActivityWithBundle(ChooseNurseServiceActivity2.class, order);
        } else if (id == R.id.rv_address) {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class, order);
        } else if (id == R.id.rl_requirement) {
            IntentUtil.startActivity(TeamRequirementListActivity2.class);
        } else if (id == R.id.rv_time) {
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class, order);
        }
    }

    final void showInstitutionPicker() {
        WheelPickerDialog institutionPickerDialog = new WheelPickerDialog(this);
        institutionPickerDialog.setCallback(this);
        institutionPickerDialog.setInstitutions(institutions);
        institutionPickerDialog.show(Gravity.BOTTOM);
    }

    public void showPicker() {//调用修改医护团队接口
        // Builds the edit request from the order's demand id, formatted door time and address, the
        // requirement's organizationId and the pending station in institution. A progress view is
        // shown while StationBindCallback waits for the result.
        BaseEditPresenter baseEditPresenter = new BaseEditPresenter(this);

        AddRequirementReq req = baseEditPresenter.getRequest();
        req.demandId = order.demandId;
        req.doorDate = AppHelper.formatDateTimeSeconds(order.doorTime);
        req.addressId = order.addressId;
        req.organizationId = teamRequirement.organizationId;
        req.poststationId = institution.id;
        req.loginUserId = UserManager.getUser().id;
        baseEditPresenter.initRequest();
        baseEditPresenter.setListener(new StationBindCallback(this));
        baseEditPresenter.execute();
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo addressInfo) {
        order = addressInfo;
        order.isSelecting = false;
        Logger.logWithTag("event ", new Gson().toJson(order));
        showOrderInfo(addressInfo);
    }

    /**
     * Updates only the time and address labels, and only with non-empty values, so an empty field
     * leaves the previous text in place.
     */
    void showOrderInfo(OrderInfo addressInfo) {
        String time = addressInfo.getTime();
        String address = addressInfo.getAddress();
        addressInfo.getPatName();
        addressInfo.getConsName();
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
    }
}
