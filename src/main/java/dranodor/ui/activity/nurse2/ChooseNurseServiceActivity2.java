/*
 * Service selection screen with a list of category titles and a list of service details, each
 * driven by its own adapter and listener. On create it requests the service type list and the
 * logged-in user's requirement counts. When opened with an order info extra, it also requests the
 * organization's team requirements. It registers on EventBus, so a MessageEvent closes it and an
 * OrderEvent reloads the counts and team requirements. The requirement row opens either the
 * personal or the team requirement list, depending on whether order info was passed.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import modulebase.net.res.pat.UserPat;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import dranodor.ui.activity.nurse.ServiceDetailsActivity;
import dranodor.ui.activity.nurse2.team.TeamRequirementListActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ClassificationListRequest;
import app.home.order.ServiceStatPresenter;
import app.nurse.station.OrganizationShowTask;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter2.ServiceAdapter;
import app.nurse.adapter2.ServiceTitleAdapter;
import consult.event.MessageEvent;
import app.ui.event.OrderEvent;
import consult.event.OrderInfo;

public class ChooseNurseServiceActivity2 extends PatientListActivity {

    private RecyclerView serviceRecycler;
    ServiceAdapter serviceAdapter;
    private RecyclerView titleRecycler;
    ServiceTitleAdapter titleAdapter;
    private ClassificationListRequest serviceListRequest;
    private View requirementRow;
    TextView countText;
    TextView tipsText;
    View bottomView;

    NurseServiceTypeRes.ServiceSwitch selectedSwitch;
    ArrayList<NurseServiceTypeRes.AllService> allServices = new ArrayList<>();

    ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> serviceDetailsList = new ArrayList<>();
    /**
     * Order info from the "bean" extra; when non-null, it switches the screen to team mode for
     * counts, team data and the requirement row target.
     */
    OrderInfo orderListData;
    //团队需求列表
    GetTeamRequirementListRes.GetTeamRequirementListObj teamRequirement;

    /**
     * Without a logged-in user it toasts and opens the login screen instead; otherwise it requests
     * requirement counts, in organization mode when order info is present.
     */
    private void loadUserPat() {
        UserPat pat = appInstance.getPat();
        if (pat == null) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
            return;
        }
        ServiceStatPresenter presenter = new ServiceStatPresenter(this);
        presenter.getRequest().loginUserId = pat.id;
        //查询团队需求列表时
        if (orderListData != null) {
            presenter.setOrganizationService();
        }
        presenter.setListener(new RequirementCountCallback(this));
        presenter.execute();
    }

    /**
     * Returns quietly when nobody is logged in, unlike loadUserPat, which redirects to login.
     */
    private void loadOrganizationServices() {
        UserPat pat = appInstance.getPat();
        if (pat == null) {
            return;
        }
        OrganizationShowTask task = new OrganizationShowTask(this);
        task.getRequest().loginUserId = pat.id;
        task.setListener(new TeamRequirementCallback(this));
        task.execute();
        showLoadingDialog();
    }

    private void initViews() {
        requirementRow = findViewById(ViewIds.rl_requirement);
        requirementRow.setOnClickListener(this);
        countText = findViewById(ViewIds.tv_count);
        tipsText = findViewById(ViewIds.tv_tips);
        bottomView = findViewById(ViewIds.view_bottom);

        serviceRecycler = findViewById(ViewIds.rc_service);
        titleRecycler = findViewById(ViewIds.rc_title);
        // Category titles and service details use separate adapters over allServices and
        // serviceDetailsList, each with its own selection listener.
        titleRecycler.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager mRecyclerLayoutManager = new LinearLayoutManager(getApplicationContext());
        serviceRecycler.setLayoutManager(mRecyclerLayoutManager);
        serviceAdapter = new ServiceAdapter(serviceDetailsList, getResources(), this);
        serviceRecycler.setAdapter(serviceAdapter);
        serviceAdapter.setListener(new ServiceDetailsSelectListener(this));

        titleAdapter = new ServiceTitleAdapter(allServices, getResources(), this);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.setListener(new ServiceItemSelectListener(this));
    }

    /**
     * Any MessageEvent received while registered closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent message) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_nurse_service2);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "服务项目");
        initViews();
        // 获取list集合数据
        orderListData = (OrderInfo) getIntent().getSerializableExtra("bean");

        // 服务列表接口
        serviceListRequest = new ClassificationListRequest(this);
        serviceListRequest.setListener(new ServiceTypeCallback(this));
        serviceListRequest.execute();
        // The loading dialog covers the service type request, which ServiceTypeCallback receives.
        showLoadingDialog();
        // 注意：调用下面获取数字，并且必须登录
        loadUserPat();

        // Team requirements are fetched only when order info was passed.
        if (orderListData != null) {
            Logger.logWithTag("mOrderList ", new Gson().toJson(orderListData));
            // 团队
            loadOrganizationServices();
        }
        //事件注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(ServiceDetailsActivity.class);
    }

    @Override
    public void handleServerError(int requestCode, Object obj, String requestUrl,
                                  String errorMsg) {
        // Only logs the request code; no error message reaches the user here.
        Logger.logWithTag("what ", requestCode + "");
        // 服务类型列表
        if (requestCode == 800) {
            NurseServiceTypeRes result = (NurseServiceTypeRes) obj;
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        // 我的需求单
        if (id == ViewIds.rl_requirement) {
            // 跳转到我的需求列表
            if (orderListData == null) {
                // Without order info the personal requirement list opens; with it, the team
                // requirement list opens.
                IntentUtil.startActivity(RequirementListActivity2.class);
            } else {
                //跳转到团队需求列表
                IntentUtil.startActivity(TeamRequirementListActivity2.class);
            }
        } else {
            // Other bar item ids fall through to the superclass.
            super.onBarItemClick(id);
        }
    }

    /**
     * 刷新订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderEvent message) {
        //人员需求状态统计接口
        loadUserPat();
        //团队需求列表
        loadOrganizationServices();
    }
}
