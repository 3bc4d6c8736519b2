/*
 * Builds the hospital app's home page: it wires a large set of entry buttons to screens, fetches
 * the home, headline, epidemic, message and team data, and shows an ad banner that scrolls on a
 * timer. Each task is built with this page as its callback, and results come back through onEvent
 * keyed by an integer id, which fills shared state such as newsList, teamList, knowPlates and
 * consultPrice. Home data is cached in prefs by bindHomeData so the page can render before the
 * network answers. initView must run before initData, since initData uses the views it finds, and
 * the EventBus registration made in initView is undone in onDestroy.
 */
package app.doc.home2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import information.net.res.SysAdSetting;

import java.util.ArrayList;
import java.util.List;

import modulebase.data.MsgNew;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.event.RefreshMainPat;

import dranodor.net.req.nurse.PatMessageReq;
import dranodor.net.req.nurse2.SaveNucleinReq;
import dranodor.net.res.home.DocAction;
import dranodor.net.res.home.DocHomeRes;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.nurse.DiseaseControllerRes;
import dranodor.net.res.other.HelpDetailsRes;
import dranodor.ui.activity.ChooseDepartmentByselfActivity;
import dranodor.ui.activity.IntelligentGuidanceActivity;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.consult.HeartConsultActivity;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.hos.HosMedicalActivity;
import dranodor.ui.activity.hos.MDocHosNewDetailsActivity;
import dranodor.ui.activity.hos.MDocHosNewsActivity;
import dranodor.ui.activity.know.MDocKnowPlateActivity;
import dranodor.ui.activity.nurse.CheckInQsActivity;
import dranodor.ui.activity.nurse.HospitalPayActivity;
import dranodor.ui.activity.nurse.NurseQueryActivity;
import dranodor.ui.activity.nurse2.ChooseNurseServiceActivity2;
import dranodor.ui.activity.phar.PharQueryActivity;
import dranodor.ui.activity.physical_examination.VarifyIdentityActivity;
import dranodor.ui.bean.PageBean;
import dranodor.ui.view.MDocBannerRl;
import dranodor.ui.view.WrapContentHeightViewPager;

import lorrizo.ui.activity.cards.CardsActivity;

import app.base.AppConfig;
import app.model3.BannerItem;
import lib.ui.bean.ConsultTabParam;
import app.ui.base2.BasePage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.StatisticsManager;
import app.advice.RegisterTipsTask;
import app.check.net.CheckIsCheckingApi;
import app.doc.home.DocHomeTask;
import app.doc.team.DocTeamAdapter;
import app.doc2.DocTeamLoader;
import app.event3.PlaceholderEvent;
import app.guidance.ui.DocListAdapter;
import app.guidance.ui.HosNewsAdapter;
import app.guidance.ui.ItemOffsetDecoration;
import app.hospital.info.NewsTask;
import app.image.ImageLoader2;
import app.info.HelpDetailsLoader;
import app.knowledge.PlateListRequest;
import app.msg.MsgNewManager;
import app.nurse.nuclein.NucleinListTask;
import app.nurse.request.EpidemicInfoRequest;
import app.nurse.request.PatMessageTask;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

import doc.ui.event.DocListEvent;
import consult.event.MessageEvent2;
import app.consult.popup.ModuleChooserPopup;

import q.a.a.patcard.IllPatQueryTask;

import lib.common.base.util.date.DateUtil;

/**
 * 首页
 */
public class DocHomeFragment2 extends BasePage implements View.OnClickListener {

    /**
     * Pager for the ad images; bindHomeData gives it a fresh BannerPagerAdapter over bannerViews
     * each time ads are bound.
     */
    WrapContentHeightViewPager banner;
    /**
     * Receives the ad list in bindHomeData; initData also hangs a layout listener on it.
     */
    MDocBannerRl bannerRl;


    /**
     * Ad list from the most recent home data bind; its size becomes bannerCount.
     */
    List<SysAdSetting> adSettings;
    /**
     * Shared by reference with healthAdapter, so case 1 of onEvent refills this same list in place
     * rather than replacing it.
     */
    List<DocNews> newsList = new ArrayList<>();
    /**
     * Built only once, from knowPlates, the first time the plate popup opens; later changes to
     * knowPlates do not reach it.
     */
    private List<String> knowPlateNames;


    /**
     * First element of the consult price array from the last bound home data; stays null until
     * home data is bound, and is passed as an extra to the consult and guidance screens.
     */
    private String consultPrice;

    public boolean enabled = true;


    View ll1, ll2;
    private View drugRl, rvNurseView;

    private View shopingView;

    /**
     * Created lazily by loadMessages and reused, so each call overwrites the same request fields
     * before executing again.
     */
    private PatMessageTask messagePresenter;
    /**
     * tv_pat shows the default patient line written by refreshDefaultPat.
     */
    private TextView dotOneTv, dotTwoTv, tv_pat;
    TextView tv_consult_count;
    private RecyclerView teamRecyclerView;
    private DocTeamAdapter teamAdapter;
    /**
     * Held by teamAdapter, so case 974 of onEvent swaps the contents in place and then notifies
     * the adapter.
     */
    ArrayList<DocRes> teamList = new ArrayList<>();
    private RelativeLayout mdoc_home_recommend_rl;
    /**
     * Home-page request; its result is handled as event 300 in onEvent.
     */
    private DocHomeTask presenter;
    /**
     * Replaced with a new task on every RefreshMainPat event.
     */
    private IllPatQueryTask illPatTask;
    private SwipeRefreshLayout sr;
    private ModuleChooserPopup moduleChooser;
    private PlateListRequest plateLoader;
    /**
     * Either the trimmed list from bindKnowPlates, with a "推荐" entry first and at most five
     * entries, or the list delivered as event 3.
     */
    private List<DocKnowPlateRes> knowPlates;

    /**
     * Stays false until event 3 arrives; showKnowPlates uses it to choose between loading plates
     * and opening the popup.
     */
    private boolean platesLoaded;
    private DocListAdapter docAdapter;
    HelpDetailsLoader helpLoader;
    private NewsTask newsTask;
    private TextView health_more_tv;

    private RecyclerView healthRecyclerView;
    private HosNewsAdapter healthAdapter;
    /**
     * Read by the iv_disease and iv_vaccine click branches; while it is null the vaccine entry
     * does nothing and the disease entry opens DiseaseControllerActivity.
     */
    DiseaseControllerRes.DiseaseControllerObj diseaseRes;
    private EpidemicInfoRequest epidemicRequest;
    /**
     * Created on first click of their button and reused afterwards; the listener is set again
     * before each execute.
     */
    private RegisterTipsTask task6, task7;

    @Override
    protected void initView() {
        // The layout has to be set first, because every findView call below looks up views inside
        // it.
        setContentView(R.layout.mdoc_page_home_new);
        banner = (WrapContentHeightViewPager) findView(ViewIds.viewpager);
        mdoc_home_recommend_rl = (RelativeLayout) findView(ViewIds.mdoc_home_recommend_rl);
        sr = (SwipeRefreshLayout) findView(ViewIds.sr);
        bannerRl = (MDocBannerRl) findView(ViewIds.banner_rl);
        dotOneTv = (TextView) findView(ViewIds.tv_dot1);
        dotTwoTv = (TextView) findView(ViewIds.tv_dot2);
        tv_pat = (TextView) findView(ViewIds.tv_pat);
        tv_consult_count = (TextView) findView(ViewIds.mdoc_home_coun_tv);
        ll1 = findView(ViewIds.ll_consult);
        ll2 = findView(ViewIds.ll_drugs);
        drugRl = findView(ViewIds.rl_drug);
        drugRl.setOnClickListener(this);

        rvNurseView = findView(ViewIds.rv_nurse);
        rvNurseView.setOnClickListener(this);

        //团队相关
        teamRecyclerView = (RecyclerView) findView(ViewIds.rc_team);
        // Team cards scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teamRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps a reference to teamList, so later edits to that list show up after
        // notifyDataSetChanged.
        teamAdapter = new DocTeamAdapter(teamList, hostActivity.getResources(), hostActivity, teamRecyclerView);
        teamAdapter.setOnItemClickListener(new TeamCardClickListener(this));
        teamRecyclerView.setAdapter(teamAdapter);

        findView(ViewIds.rl_nurse_consult).setOnClickListener(this);
        findView(ViewIds.rl_baby).setOnClickListener(this);
        findView(ViewIds.rl_drug_consult).setOnClickListener(this);
        findView(ViewIds.rl_health).setOnClickListener(this);
        shopingView=findView(ViewIds.rl_shoping);
        shopingView.setOnClickListener(this);

        findView(ViewIds.rL_vaccine).setOnClickListener(this);
        findView(ViewIds.rv_consult).setOnClickListener(this);

        findView(ViewIds.tv_physical_examination).setOnClickListener(this);
        findView(ViewIds.mdoc_tj_rl).setOnClickListener(this);
        findView(ViewIds.tv_disease_history).setOnClickListener(this);
        findView(ViewIds.rl_choose_pat).setOnClickListener(this);
        findView(ViewIds.rl_support).setOnClickListener(this);


        findView(ViewIds.mdoc_home_search_ll).setOnClickListener(this);
        findView(ViewIds.mdoc_home_msg_rl).setOnClickListener(this);
        findView(ViewIds.mdoc_home_scan_iv).setOnClickListener(this);

        findView(ViewIds.mdoc_home_doc_rl).setOnClickListener(this);
        findView(ViewIds.mdoc_recommend_more_tv).setOnClickListener(this);
        findView(ViewIds.video_consult_rl).setOnClickListener(this);

        findView(ViewIds.mdoc_home_fun5_tv).setOnClickListener(this);
        findView(ViewIds.mdoc_home_fun6_tv).setOnClickListener(this);
        // Registers this page as click listener for the remaining entry views; mdoc_tj_rl is also
        // registered above, and registering it again just sets the same listener.
        for (int clickId : new int[]{ViewIds.home_text_banner_view, ViewIds.iv_check_in, ViewIds.iv_disease,
                ViewIds.iv_heart_consult, ViewIds.iv_vaccine, ViewIds.mdoc_home_consult_view_ll,
                ViewIds.mdoc_home_fun12_tv1, ViewIds.mdoc_home_fun13_tv, ViewIds.mdoc_home_fun2_tv,
                ViewIds.mdoc_home_fun2_tv1, ViewIds.mdoc_home_fun3_tv, ViewIds.mdoc_home_fun3_tv1,
                ViewIds.mdoc_home_fun4_tv, ViewIds.mdoc_home_fun4_tv11, ViewIds.mdoc_home_fun5_tv1,
                ViewIds.mdoc_home_fun6_tv1, ViewIds.mdoc_home_fun7_tv, ViewIds.mdoc_home_fun8_tv,
                ViewIds.mdoc_home_fun8_tv1, ViewIds.mdoc_home_guidedoc_rl, ViewIds.mdoc_home_know_more_tv,
                ViewIds.mdoc_hot_more_tv, ViewIds.mdoc_know_more_iv, ViewIds.mdoc_nj_rl, ViewIds.mdoc_tj_rl,
                ViewIds.tv_disease_history1, ViewIds.tv_drug_guide, ViewIds.tv_e_invoice, ViewIds.tv_pay_hos,
                ViewIds.tv_pay_hos1, ViewIds.tv_physical_examination1, ViewIds.tv_summary}) {
            // findView must find every id in the array, since its result is dereferenced directly.
            findView(clickId).setOnClickListener(this);
        }


        // Pull-to-refresh; onEvent calls setRefreshing(false) after every event, which ends the
        // spinner.
        sr.setOnRefreshListener(new OnRefreshListener());

        setRefreshLayout(sr);


        health_more_tv = (TextView) findView(ViewIds.tv_health_more);
        health_more_tv.setOnClickListener(this);

        healthRecyclerView = (RecyclerView) findView(ViewIds.rc_heath);


        // The health list uses a layout manager built with this page and the host activity.
        healthRecyclerView.setLayoutManager(new NoScrollLayoutManager(this, hostActivity));

        // Called here to attach an empty adapter; case 1 of onEvent calls it again once news
        // arrives.
        setupHealthList();

        RecyclerView recyclerView = (RecyclerView) findView(ViewIds.mdoc_home_recommend_rc);

        // Horizontal list of featured doctors; bindHomeData fills it from docFamousList.
        LinearLayoutManager famous_manager = new LinearLayoutManager(context);
        famous_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(famous_manager);
        recyclerView.setHasFixedSize(true);
        docAdapter = new DocListAdapter(context);
        recyclerView.setAdapter(docAdapter);
        recyclerView.addItemDecoration(new ItemOffsetDecoration());

        // Both tasks report to this page through onEvent.
        presenter = new DocHomeTask(this);
        newsTask = new NewsTask(this);
        // EventBus throws if the same subscriber registers twice, so initView must run only once
        // per instance; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // getRequest() is called, but its result is not used; the listener is set before execute
        // so the callback is in place when the result arrives.
        CheckIsCheckingApi checkIsCheckingApi = new CheckIsCheckingApi(this);
        checkIsCheckingApi.getRequest();
        checkIsCheckingApi.setListener(new CheckingStatusCallback(this));
        checkIsCheckingApi.execute();

        // The team request is sent once, when the view is created.
        DocTeamLoader docTeamLoader = new DocTeamLoader(this);
        docTeamLoader.execute();
    }


    /**
     * Creates a new adapter over the shared newsList on every call, with the load-more footer on,
     * and attaches it to the health list.
     */
    private void setupHealthList() {
        healthAdapter = new HosNewsAdapter(newsList, hostActivity.getResources(), hostActivity);
        healthAdapter.setShowLoadMore(true);

        healthAdapter.setItemListener(new NewsClickListener(this));
        healthRecyclerView.setAdapter(healthAdapter);
    }


    /**
     * Dispatches on the clicked view's id, and only the first matching branch runs.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Checked before any routing: while logged out, every click shows a toast and opens the
        // login screen instead of its target.
        if (!application.isLoggedIn()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
            return;
        }

        if (id == ViewIds.tv_health_more) {
            StatisticsManager.getInstance().setButtonName(12);
            IntentUtil.startActivity(MDocHosNewsActivity.class);
        } else if (id == ViewIds.mdoc_home_fun8_tv) {

            IntentUtil.startActivity(MDocFunsActivity.class);

        } else if (id == ViewIds.mdoc_know_more_iv) {
            showKnowPlates();
        } else if (id == ViewIds.mdoc_hot_more_tv) {
            IntentUtil.startActivity(MDocQueryActivity.class);
        } else if (id == ViewIds.mdoc_recommend_more_tv) {
            StatisticsManager.getInstance().setButtonName(13);
            IntentUtil.startActivity(MDocQueryActivity.class);
        } else if (id == ViewIds.mdoc_home_know_more_tv) {
            IntentUtil.startActivity(MDocKnowPlateActivity.class);
        } else if (id == ViewIds.home_text_banner_view) {
            StatisticsManager.getInstance().setButtonName(12);
            IntentUtil.startActivity(MDocHosNewsActivity.class);
        } else if (id == ViewIds.mdoc_home_fun12_tv1) {
            IntentUtil.startActivity(application.getActivityClass("HelpActivity"), "2");
        } else if (id == ViewIds.mdoc_home_fun13_tv) {
            IntentUtil.startActivity(application.getActivityClass("MServiceOrganizationListActivity"));

        }else if (id == ViewIds.iv_check_in) {
            IntentUtil.startActivity(CheckInQsActivity.class);
        } else if (id == ViewIds.iv_disease) {
            // With switch value "1", the disease entry opens CheckInQsActivity with extra "333";
            // any other value opens DiseaseControllerActivity.
            if (diseaseRes != null) {
                if (TextUtils.equals("1", diseaseRes.nucleicAcidNcdSwitch)) {
                    IntentUtil.startActivity(CheckInQsActivity.class, new String[]{"333"});
                } else {

                    IntentUtil.startActivity(application.getActivityClass("DiseaseControllerActivity"));
                }
            } else {
                IntentUtil.startActivity(application.getActivityClass("DiseaseControllerActivity"));
            }
        } else if (id == ViewIds.iv_vaccine) {
            // The vaccine consult needs price, department and title from diseaseRes, so the click
            // is dropped until that data exists.
            if (diseaseRes == null) {
                return;
            }
            // Passes type "4", the price as a string, an empty string, then department id,
            // department name and title, in that order.
            IntentUtil.startActivity(MDocConsultQuickActivity.class, "4", "" + diseaseRes.epidemicPrice, "", diseaseRes.deptId, diseaseRes.deptName, diseaseRes.epidemicTitle);
        } else if (id == ViewIds.iv_heart_consult) {
            IntentUtil.startActivity(HeartConsultActivity.class);
        } else if (id == ViewIds.rv_consult) {
            StatisticsManager.getInstance().setButtonName(1);
            IntentUtil.startActivity(ChooseDepartmentByselfActivity.class, consultPrice, "");
        } else if (id == ViewIds.mdoc_home_doc_rl || id == ViewIds.rv_consult) {
            StatisticsManager.getInstance().setButtonName(5);
            IntentUtil.startActivity(MDocQueryActivity.class);
        } else if (id == ViewIds.rl_nurse_consult) {
            IntentUtil.startActivity(NurseQueryActivity.class);
        } else if (id == ViewIds.rl_baby) {
            IntentUtil.startActivity(NurseQueryActivity.class, new String[]{"111"});
        } else if (id == ViewIds.rL_vaccine) {
            IntentUtil.startActivity(application.getActivityClass("MainActivityVaccine"));
        } else if (id == ViewIds.mdoc_home_guidedoc_rl) {
            StatisticsManager.getInstance().setButtonName(4);
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "1", consultPrice);
        } else if (id == ViewIds.mdoc_home_fun2_tv || id == ViewIds.mdoc_home_fun2_tv1) {
            StatisticsManager.getInstance().setButtonName(6);
            // A loading indicator is shown before execute; onEvent hides it at the end of any
            // event it handles.
            if (task6 == null) task6 = new RegisterTipsTask(this);
            task6.setListener(new CheckInFutureCallback(this));
            showLoading();
            task6.execute();

        } else if (id == ViewIds.mdoc_home_fun3_tv || id == ViewIds.mdoc_home_fun3_tv1) {
            StatisticsManager.getInstance().setButtonName(7);
            if (task7 == null) task7 = new RegisterTipsTask(this);
            task7.setListener(new CheckInTodayCallback(this));
            showLoading();
            task7.execute();

        } else if (id == ViewIds.mdoc_home_search_ll || id == ViewIds.mdoc_home_msg_rl || id == ViewIds.mdoc_home_scan_iv) {

            // Search, message and scan clicks go to the host activity's onClick with the same
            // view, so the routing for those three is done there.
            hostActivity.onClick(view);

        } else if (id == ViewIds.video_consult_rl) {
            IntentUtil.startActivity(application.getActivityClass("ReturnVisitAllActivity"));
        } else if (id == ViewIds.mdoc_tj_rl) {

            // The medical center screen receives this parameter object as a bundle: tabs shown,
            // type 1, its title and the configured hospital id.
            ConsultTabParam param = new ConsultTabParam();
            param.showTab = true;
            param.type = 1;
            param.title = "体检中心";
            param.hosId = AppConfig.getHosId();
            IntentUtil.startActivityWithBundle(HosMedicalActivity.class, param);


        } else if (id == ViewIds.mdoc_nj_rl) {

            ((BaseActivity) context).onNjClick();

        } else if (id == ViewIds.mdoc_home_fun4_tv || id == ViewIds.mdoc_home_fun4_tv11) {
            // The same query screen opens from several buttons; only the string extra differs ("4"
            // here, "3" for inpatient, "2" for fun8_tv1).
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "4");
        } else if (id == ViewIds.mdoc_home_fun5_tv || id == ViewIds.mdoc_home_fun5_tv1) {//处方
            StatisticsManager.getInstance().setButtonName(8);
            IntentUtil.startActivity(application.getActivityClass("PrescriptionPatActivity"));
        } else if (id == ViewIds.mdoc_home_fun6_tv || id == ViewIds.mdoc_home_fun6_tv1) {//住院
            StatisticsManager.getInstance().setButtonName(9);
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "3");
        } else if (id == ViewIds.mdoc_home_fun7_tv) {//药品列表
            IntentUtil.startActivity(application.getActivityClass("DrugTypeListActivity"));
        } else if (id == ViewIds.mdoc_home_consult_view_ll) {
            StatisticsManager.getInstance().setButtonName(1);
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "2", consultPrice);
        } else if (id == ViewIds.rl_drug) {
            // The drug entry does not open a screen directly; it first runs the nucleic-acid check
            // request.
            checkNucleinAcid();
        } else if (id == ViewIds.rv_nurse) {
            StatisticsManager.getInstance().setButtonName(2);
            IntentUtil.startActivity(ChooseNurseServiceActivity2.class);
        } else if (id == ViewIds.tv_pay_hos || id == ViewIds.tv_pay_hos1) {
            StatisticsManager.getInstance().setButtonName(10);
            IntentUtil.startActivity(HospitalPayActivity.class);
        } else if (id == ViewIds.rl_choose_pat) {
            IntentUtil.startActivity(CardsActivity.class);
        } else if (id == ViewIds.tv_physical_examination || id == ViewIds.tv_physical_examination1) {
            IntentUtil.startActivity(VarifyIdentityActivity.class);
        } else if (id == ViewIds.tv_disease_history || id == ViewIds.tv_disease_history1) {
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "111");
        } else if (id == ViewIds.mdoc_home_fun8_tv1) {
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "2");
        } else if (id == ViewIds.tv_summary) {
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "222");
        } else if (id == ViewIds.tv_drug_guide) {
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "333");
        } else if (id == ViewIds.tv_e_invoice) {
            IntentUtil.startActivity(application.getActivityClass("HospitalInvoiceHisActivity"), "222");
        } else if (id == ViewIds.rl_support) {
            IntentUtil.startActivity(application.getActivityClass("SupportWorkerMainActivity"));
        } else if (id == ViewIds.rl_health) {
            IntentUtil.startActivity(application.getActivityClass("HealthMainActivity"));
        } else if (id == ViewIds.rl_shoping) {
            IntentUtil.startActivity(application.getActivityClass("DrugTypeListActivityNew"));
        } else if (id == ViewIds.rl_drug_consult) {
            IntentUtil.startActivity(PharQueryActivity.class);
        }
    }

    /**
     * Builds the request before checking the patient; with no patient it sends the user to login
     * and never executes the request.
     */
    private void checkNucleinAcid() {
        NucleinListTask presenter = new NucleinListTask(this);
        SaveNucleinReq req = presenter.getRequest();
        UserPat userPat = application.getPat();
        if (userPat == null) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
            return;
        }
        // The logged-in patient's id becomes the request's login user id.
        req.loginUserId = userPat.id;
        presenter.setListener(new NucleinInfoCallback(this));
        presenter.execute();
        // Loading is shown after execute is called; onEvent hides it when a result arrives.
        showLoading();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so this page gets no further bus events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Passing null shows the home data cached in prefs straight away. loadData() then fetches
        // fresh data, which arrives as event 300 and overwrites the cache.
        bindHomeData(null);
        loadData();
        // Sets the default patient label from the cached patient before any network result
        // arrives.
        refreshDefaultPat();
        loadMessages();
        // Layout listeners for the tab area and the pager, both built with this page.
        bannerRl.getViewTreeObserver().addOnGlobalLayoutListener(new HomeTabLayoutListener(this));

        banner.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent event) {
        if (!event.toCompareTag(DocHomeFragment2.class.getName())) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlaceholderEvent event) {

        // A PlaceholderEvent only re-reads the cached patient and updates the label.
        refreshDefaultPat();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is refreshed every time the page resumes.
        application.refreshUserInfo();
    }

    /**
     * Without a logged-in patient nothing is requested; otherwise it asks for page "1" of message
     * type "2" for user type "PAT".
     */
    public void loadMessages() {
        UserPat userPat = application.getPat();
        if (userPat == null) return;
        if (messagePresenter == null) messagePresenter = new PatMessageTask(this);

        PatMessageReq req = messagePresenter.getRequest();
        req.setLoginUserId(userPat.id);
        req.setPageNum("1");
        req.setUserType("PAT");
        req.setMsgType("2");
        Log.e("req ", req.toString());
        // The listener is set again on every call because the task object is shared between calls.
        messagePresenter.setListener(new PatMessageCallback2(this));
        messagePresenter.execute();
    }

    /**
     * Only updates the label when a patient exists; a patient without a default record shows
     * "未选择".
     */
    public void refreshDefaultPat() {
        UserPat userPat = application.getPat();
        if (userPat != null) {
            IllPatRes defaultPatRecord = userPat.defaultPatRecord;
            if (defaultPatRecord != null) {
                String commpatName = defaultPatRecord.commpatName;
                tv_pat.setText("默认就诊人：" + commpatName);
            } else {
                tv_pat.setText("默认就诊人：" + "未选择");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshMainPat pat) {
        // The query runs with an empty string argument.
        illPatTask = new IllPatQueryTask(this);
        illPatTask.execute("");
    }

    @Override
    public void loadData() {
        // The home request always runs; the headline request runs only when newsTask exists.
        presenter.execute();

        // The home request, the headlines request and the epidemic settings request start.
        if (newsTask != null) {
            newsTask.selectHeadlineList();
            newsTask.execute();
        }
        // The epidemic request is created once and its listener is set again on each load.
        if (epidemicRequest == null) epidemicRequest = new EpidemicInfoRequest(this);
        epidemicRequest.setListener(new DiseaseSettingsCallback(this));
        epidemicRequest.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        // Any MessageEvent2 re-fetches messages.
        loadMessages();
    }

    /**
     * Handles results by event id; after the switch every event, including cases that break early,
     * stops the refresh spinner, hides loading and is passed on to BasePage.onEvent.
     */
    @Override
    public void onEvent(int id, Object object, String page, String msg) {
        switch (id) {
            case 1://新闻
                hideLoading();
                // A null news result keeps the previous items, but the adapter is rebuilt anyway.
                List<DocNews> news = (List<DocNews>) object;
                if (news != null) {
                    newsList.clear();
                    newsList.addAll(news);
                }
                setupHealthList();
                break;
            case 3:
                // A null plate result becomes an empty list so showKnowPlates can iterate it; the
                // flag is then set and the popup opened.
                knowPlates = (List<DocKnowPlateRes>) object;
                if (knowPlates == null) {
                    knowPlates = new ArrayList<DocKnowPlateRes>();
                }
                platesLoaded = true;
                showKnowPlates();
                break;
            case 300://首页信息
                DocHomeRes data = (DocHomeRes) object;
                // Binds and caches the fresh home data. Unread counts go to MsgNewManager only
                // while the page is showing.
                bindHomeData(data);
                if (isShowing()) {
                    MsgNew msgNew = new MsgNew();
                    msgNew.countUnReadMessage = data.countUnReadMessage;
                    msgNew.noReadCConsultMessage = data.noReadCConsultMessage;
                    msgNew.noReadOutpatientMessage = data.noReadOutpatientMessage;
                    MsgNewManager.updateFromMsgNew(msgNew);
                }
                break;
            case 702:
                // For example, with [A (self, isDefault "0"), B (isDefault "1")], the first loop
                // copies "0" onto the patient record, the second sets defaultPatRecord to B, and
                // the label reads "默认就诊人：B".
                List<IllPatRes> illPatResList = (List<IllPatRes>) object;

                //找到本人
                for (int i = 0; i < illPatResList.size(); i++) {
                    IllPatRes illPatRes = illPatResList.get(i);
                    if (illPatRes.self) {
                        updateDefaultPat(illPatRes);
                        break;
                    }
                }
                //更新默认就诊人
                boolean hasDef2 = false;
                for (int i = 0; i < illPatResList.size(); i++) {
                    IllPatRes illPatRes = illPatResList.get(i);
                    if (TextUtils.equals(illPatRes.isDefault, "1")) {
                        UserPat userPat = application.getPat();
                        userPat.defaultPatRecord = illPatRes;
                        application.setPat(userPat);
                        hasDef2 = true;
                        break;
                    }
                }
                //没有默认就诊人？先取消之前的
                if (!hasDef2) {
                    UserPat userPat = application.getPat();
                    userPat.defaultPatRecord = null;
                    application.setPat(userPat);
                }
                refreshDefaultPat();

                break;
            case 800:
                hideLoading();
                HelpDetailsRes resitem = (HelpDetailsRes) object;
                // Turns a help detail into a page bean for the details screen, with date formatted
                // and view count as extra.
                PageBean bean = new PageBean();
                bean.barTitle = "详情";
                bean.title = resitem.title;
                bean.subtitle = resitem.tagName;
                bean.time = DateUtil.format(resitem.createTime, DateUtil.DATE_TIME_FORMAT);
                bean.extra = resitem.viewCount;
                // contentType 内容样式：1-链接；2-富文本；
                String newsType = resitem.newsType;
                // EXTERNALLINKS and URL become type 1 with content used as the URL; NEWS becomes
                // type 2 with content used as rich text; any other type leaves type, url and
                // content unset.
                if ("EXTERNALLINKS".equals(newsType) || "URL".equals(newsType)) {
                    bean.type = 1;
                    bean.url = resitem.content;
                }
                if ("NEWS".equals(newsType)) {
                    bean.type = 2;
                    bean.content = resitem.content;
                }
                bean.shareEnabled = true;
                bean.coverImage = resitem.titleCoverImg;
                bean.shareTitle = resitem.title;
                bean.id = resitem.id;

                IntentUtil.startActivityWithBundle(MDocHosNewDetailsActivity.class, bean);
                break;
            case 801:
                // Event 801 only clears the loading indicator.
                hideLoading();
                break;
            case 974:

                List<DocRes> items = (List<DocRes>) object;
                // A null or empty team result leaves the current cards in place.
                if (items == null || items.size() <= 0) {
                    break;
                }
                teamList.clear();
                teamList.addAll(items);
                teamAdapter.notifyDataSetChanged();
                break;
            default:
                handleDefault();
                break;

        }
        sr.setRefreshing(false);

        hideLoading();
        super.onEvent(id, object, page, msg);
    }

    //更新默认就诊人
    private void updateDefaultPat(IllPatRes illPatRes) {
        // Changes the cached patient record in place, copying only isDefault from the matched
        // entry, then saves the patient back.
        UserPat userPat = application.getPat();
        IllPatRes patRes = userPat.patRecord;
        patRes.isDefault = illPatRes.isDefault;
        userPat.setPatRes(patRes);
        application.setPat(userPat);
    }

    @Override
    public void onProgress(int id, String page, String msg, long total, long c) {

    }

    /** Other event ids are left to BasePage.onEvent, which runs after the switch. */
    private void handleDefault() {
    }

    /**
     * Non-null input is written to the prefs cache first and then bound; null input falls back to
     * the cached copy; if there is no cache either, nothing is bound.
     */
    private void bindHomeData(DocHomeRes docHomeRes) {
        if (docHomeRes != null) PrefsStore.writeObject(docHomeRes, PrefsStore.keyAppHomeData);
        if (docHomeRes == null)
            docHomeRes = (DocHomeRes) PrefsStore.readObject(PrefsStore.keyAppHomeData);
        if (docHomeRes == null) return;

        bindFunAction(1, docHomeRes.getTj());
        bindFunAction(2, docHomeRes.getNj());

        bannerRl.setContent(application);
        bannerRl.setData(docHomeRes.adsettings);

        bindNews(docHomeRes.newsList);
        bindKnowPlates(docHomeRes.knowledgeModuleList, docHomeRes.knowledge);
        docAdapter.setItems(docHomeRes.docFamousList);

        List<DocRes> list = docHomeRes.docRecommendList;
        int count = list != null ? list.size() : 0;

        // Checked after setItems, so the featured section is hidden when docFamousList gave the
        // adapter no items.
        mdoc_home_recommend_rl.setVisibility(docAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        // Only the first price in the array is kept.
        consultPrice = docHomeRes.getCOnsultPrice()[0];
        hideLoading();
        adSettings = docHomeRes.adsettings;
        // With no ads the method returns here, before any banner pages are built or auto-scroll is
        // scheduled.
        if (adSettings == null || adSettings.size() == 0) return;
        bannerCount = adSettings.size();
        bannerViews.clear();
        // Builds one ImageView page per ad; for three ads bannerViews ends up with three views and
        // bannerCount is 3.
        for (int i = 0; i < adSettings.size(); i++) {
            View view = View.inflate(hostActivity, R.layout.item_image_viewpager222, null);
            ImageView vimageView = (ImageView) view.findViewById(ViewIds.im_pic);
            vimageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, vimageView));
            ViewGroup parent = (ViewGroup) vimageView.getParent();
            // The ImageView is detached from its inflated parent because a view that still has a
            // parent cannot be added to the pager.
            if (parent != null) {
                parent.removeAllViews();
            }
            // Loads the ad image, showing the default drawable until it arrives.
            ImageLoader2.loadImage(hostActivity, adSettings.get(i).adUrl, DrawableIds.default_image, vimageView);
            vimageView.setOnClickListener(new AdClickListener(this));
            bannerViews.add(vimageView);
        }
        banner.setAdapter(new BannerPagerAdapter());
        banner.addOnPageChangeListener(new BannerPageListener());
        // First auto-scroll tick comes after bannerDelay, 10 000 ms.
        bannerHandler.sendEmptyMessageDelayed(bannerMsgWhat, bannerDelay);
    }

    private void bindNews(List<DocNews> news) {
        List<BannerItem> banners = new ArrayList<>();
        // Null news builds nothing.
        if (news == null) return;
        for (int i = 0; i < news.size(); i++) {
            DocNews docNews = news.get(i);

            // Each news entry is mapped to a banner item by tag name and title.
            BannerItem item = new BannerItem();
            item.tag = docNews.tagName;
            item.title = docNews.title;

            banners.add(item);
        }
    }

    /**
     * A null plate list becomes an empty one; a non-null list is the response's own list, so the
     * "推荐" entry is inserted into it directly.
     */
    private void bindKnowPlates(List<DocKnowPlateRes> plates, List<DocKnowRes> list) {
        if (plates == null) plates = new ArrayList<DocKnowPlateRes>();
        DocKnowPlateRes plateRecommendation = new DocKnowPlateRes();
        plateRecommendation.moduleName = "推荐";
        plates.add(0, plateRecommendation);
        // For example, seven plates become eight after the insert, and the first five are kept:
        // "推荐" plus the first four. subList returns a view backed by plates.
        knowPlates = plates.size() > 5 ? plates.subList(0, 5) : plates;
    }


    private void showKnowPlates() {
        if (plateLoader == null) plateLoader = new PlateListRequest(this);
        // The first call only starts the plate request and shows loading. Case 3 of onEvent sets
        // platesLoaded and calls back here to open the popup.
        if (!platesLoaded) {
            plateLoader.execute();
            showLoading();
            return;
        }

        // Names are collected in plate order, so tab index i matches knowPlates.get(i).
        if (knowPlateNames == null) {
            knowPlateNames = new ArrayList<String>();
            for (int i = 0; i < knowPlates.size(); i++) {
                DocKnowPlateRes plateRes = knowPlates.get(i);
                knowPlateNames.add(plateRes.moduleName);
            }
        }
        // The popup is built once with this page as listener and the names as tabs; later calls
        // only show it.
        if (moduleChooser == null) {
            moduleChooser = new ModuleChooserPopup((Activity) context);
            moduleChooser.setListener(this);
            moduleChooser.setTabs(knowPlateNames);
        }
        moduleChooser.show(Gravity.BOTTOM);
    }

    private void bindFunAction(int type, DocAction action) {
        if (action == null) return;
    }

    /**
     * Message code and delay used for the banner's auto-scroll; the delay is 10 * 1000 = 10 000
     * ms.
     */
    int bannerMsgWhat = 1111;
    long bannerDelay = 10 * 1000;

    /**
     * Auto-scroll handler built with this page.
     */
    Handler bannerHandler = new AutoScrollHandler(this);

    /**
     * One ImageView per ad; these views are the banner's pages.
     */
    private ArrayList<ImageView> bannerViews = new ArrayList<>();
    /**
     * Number of ads from the last bind that had ads.
     */
    public int bannerCount = 0;


    /**
     * Serves the prebuilt ImageViews as pages; each page object is its view, so no separate keys
     * are needed.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the view itself as the page
            // key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for the same position.
            container.removeView(bannerViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(bannerViews.get(position));
            return bannerViews.get(position);
        }
    }


    /**
     * All three callbacks are empty, so a page change has no side effects here.
     */
    private class BannerPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    /**
     * Used for resources, inflation and onClick delegation; it is the constructor's context cast
     * to BaseActivity.
     */
    private BaseActivity hostActivity;

    /**
     * The context must be a BaseActivity; the cast throws ClassCastException otherwise.
     */
    public DocHomeFragment2(Context context) {
        super(context);
        hostActivity = ((BaseActivity) context);
    }

}
