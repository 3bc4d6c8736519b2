/*
 * Builds and drives a home page that shows ad banners, a news ticker, knowledge tabs, two
 * horizontal doctor lists and a two-page grid of function shortcuts, and sends every tap to the
 * matching activity. initView must run before initData, because initData and every later callback
 * use the widgets, adapters and DocHomeTask that initView creates. Network results come back in
 * two ways: through onEvent, switched on an integer code, and through per-request callback
 * objects. Home data is written to PrefsStore each time it arrives and is read back when none is
 * given, so the cached copy shows before the request returns. EventBus events keep the knowledge
 * counters, the default patient label and the visit messages current.
 */
package app.doc.home2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.data.MsgNew;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.event.RefreshMainPat;
import modulebase.ui.view.banner.TextBannerView;

import dranodor.net.req.nurse.PatMessageReq;
import dranodor.net.res.home.DocAction;
import dranodor.net.res.home.DocHomeRes;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;
import dranodor.net.res.nurse.DiseaseControllerRes;
import dranodor.ui.activity.IntelligentGuidanceActivity;
import dranodor.ui.activity.MDocFunsActivity;
import dranodor.ui.activity.consult.HeartConsultActivity;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.hos.HosMedicalActivity;
import dranodor.ui.activity.hos.MDocHosNewsActivity;
import dranodor.ui.activity.know.MDocKnowPlateActivity;
import dranodor.ui.activity.nurse.CheckInQsActivity;
import dranodor.ui.activity.nurse.ChooseNurseServiceActivity;
import dranodor.ui.activity.nurse.HospitalPayActivity;
import dranodor.ui.activity.nurse.NurseQueryActivity;
import dranodor.ui.activity.physical_examination.VarifyIdentityActivity;
import dranodor.ui.view.MDocBannerRl;
import dranodor.ui.view.WrapContentHeightViewPager;

import lorrizo.ui.activity.chooseDefault.ChoosePatRecordActivity;

import app.base.AppConfig;
import app.StatisticsManager;
import app.msg.MsgNewManager;
import app.model3.BannerItem;
import lib.ui.bean.ConsultTabParam;
import app.ui.base2.BasePage;
import app.image.ImageLoader2;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.R;
import app.guidance.ui.DocListAdapter;
import app.guidance.ui.ItemOffsetDecoration;
import app.know.adapter.KnowledgeAdapter;
import doc.ui.event.DocListEvent;
import consult.event.MessageEvent2;
import app.consult.popup.ModuleChooserPopup;
import app.doc.home.DocHomeTask;
import app.knowledge.PlateListRequest;
import app.nurse.request.EpidemicInfoRequest;
import app.nurse.request.PatMessageTask;
import app.nurse.request.PneumoniaSwitchRequest;
import app.advice.RegisterTipsTask;

import q.a.a.patcard.IllPatQueryTask;
import app.event3.PlaceholderEvent;

/**
 * 页面：app首页：医生端
 */

public class DocHomeFragment extends BasePage
        implements View.OnClickListener {

    /**
     * Ad banner filled from the adsettings of the home response in bindHomeData; initData also
     * attaches a LayoutWidthListener to its view tree.
     */
    MDocBannerRl bannerLayout;
    TabLayout tabLayout;
    /**
     * Pager that holds the two function pages in pageViews; its height follows its content.
     */
    private WrapContentHeightViewPager viewPager;
    /**
     * Two-dot page indicator whose backgrounds are swapped by PageChangeListener.
     */
    private TextView dotOne, dotTwo;
    /**
     * Holds exactly two pages, built in initView; BannerPagerAdapter and PageChangeListener both
     * assume indexes 0 and 1 only.
     */
    private List<View> pageViews;

    /**
     * Widgets for action slot 1, filled by bindAction(1, ...) from res.getTj().
     */
    private TextView tjName, tjMsg1, tjMsg2;
    private ImageView tjIcon, njIcon;
    /**
     * Widgets for action slot 2, filled by bindAction(2, ...) from res.getNj().
     */
    private TextView njName, njMsg1, njMsg2;

    /**
     * Consult entry, shown only when the home response carries a non-empty deptPrice list.
     */
    private RelativeLayout consultLayout;
    TextView counterText;

    /**
     * Created in initView; loadData runs it, and its result comes back to onEvent as code 300.
     */
    private DocHomeTask homePresenter;
    //问候问诊价格
    private String consultPrice;

    //轮播消息
    private LinearLayout textBannerLayout;
    /**
     * Fed a BannerItem list by bindNews; a tap on it opens the hospital news page.
     */
    private TextBannerView textBannerView;

    private DocListAdapter hotAdapter;//热门医生
    private DocListAdapter recommendAdapter;//名医推荐

    /**
     * Container of the recommended-doctor list; hidden whenever recommendAdapter has no items
     * after binding.
     */
    private RelativeLayout recommendLayout;

    /**
     * The host cast to BaseActivity; it supplies the inflater for the pager pages and receives the
     * forwarded search, message and scan taps.
     */
    private BaseActivity hostActivity;

    /**
     * onEvent stops this spinner after every result, whether it succeeded or failed.
     */
    private SwipeRefreshLayout refreshLayout;
    private View knowLayout;
    /**
     * Knowledge list adapter; its like and read counters are patched in place by DocListEvent.
     */
    private KnowledgeAdapter knowAdapter;

    /**
     * A new task is created for each RefreshMainPat event; its patient list comes back to onEvent
     * as code 702.
     */
    private IllPatQueryTask refreshPresenter;

    ImageView diseaseIcon;

    /**
     * Read only in onClick: when it is null, the disease entry falls back to
     * DiseaseControllerActivity and the vaccine entry does nothing.
     */
    DiseaseControllerRes.DiseaseControllerObj diseaseInfo;
    ImageView checkInIcon;
    ImageView heartConsultIcon;
    ImageView vaccineIcon;
    /**
     * Label written only by refreshDefaultPat.
     */
    private TextView defaultPatText;
    TextView knowMoreText;
    private PatMessageTask messagePresenter;//就诊通知消息
    private EpidemicInfoRequest epidemicRequest;//新冠疫情
    private PneumoniaSwitchRequest pneumoniaRequest;//新冠开关
    /**
     * Replaced both by onEvent code 3 and by bindKnowledge; in both cases index 0 is the locally
     * added "推荐" entry, which has no server id.
     */
    private List<DocKnowPlateRes> knowPlates;//知识模块
    private PlateListRequest knowPresenter;//知识模块接口
    private ModuleChooserPopup moduleChooser;//模块选择器
    /**
     * Stays false until onEvent code 3 has run; while false, showKnowModules requests the plates
     * instead of showing the popup.
     */
    private boolean platesLoaded;

    private View nurseView;

    /**
     * Built once, from knowPlates, the first time the popup is shown; later changes to knowPlates
     * do not reach it or the popup's tabs.
     */
    private List<String> moduleNames;

    /**
     * Passes null to the BasePage constructor.
     */
    protected DocHomeFragment() {
        super(null);
    }

    /**
     * Undoes the EventBus registration done in initView, so that no more events reach this page
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates the page, looks up and wires every widget, sets up the three lists and the function
     * pager, creates the home task and registers for EventBus events.
     */
    @Override
    protected void initView() {

        setContentView(R.layout.mdoc_page_home);
        // The host must be a BaseActivity; any other host fails this cast.
        hostActivity = (BaseActivity) activity;

        viewPager = (WrapContentHeightViewPager) findView(R.id.viewpager);

        recommendLayout = (RelativeLayout) findView(R.id.mdoc_home_recommend_rl);
        consultLayout = (RelativeLayout) findView(R.id.mdoc_home_consult_view_ll);

        refreshLayout = (SwipeRefreshLayout) findView(R.id.sr);
        bannerLayout = (MDocBannerRl) findView(R.id.banner_rl);

        textBannerLayout = (LinearLayout) findView(R.id.home_text_banner_ll);
        textBannerView = (TextBannerView) findView(R.id.home_text_banner_view);

        tabLayout = (TabLayout) findView(R.id.view_pager_indicator);
        // Tab taps open knowledge plates; see TabSelectedListener.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());

        findView(R.id.mdoc_know_more_iv).setOnClickListener(this);
        tjIcon = (ImageView) findView(R.id.mdoc_tj_iv);
        tjName = (TextView) findView(R.id.mdoc_tj_name_tv);
        tjMsg1 = (TextView) findView(R.id.mdoc_tj_msg1_tv);
        tjMsg2 = (TextView) findView(R.id.mdoc_tj_msg2_tv);

        njIcon = (ImageView) findView(R.id.mdoc_nj_iv);
        njName = (TextView) findView(R.id.mdoc_nj_name_tv);
        njMsg1 = (TextView) findView(R.id.mdoc_nj_msg1_tv);
        njMsg2 = (TextView) findView(R.id.mdoc_nj_msg2_tv);

        dotOne = (TextView) findView(R.id.tv_dot1);
        dotTwo = (TextView) findView(R.id.tv_dot2);
        defaultPatText = (TextView) findView(R.id.tv_pat);

        counterText = (TextView) findView(R.id.mdoc_home_coun_tv);//咨询数

        nurseView = findView(R.id.rv_nurse);
        nurseView.setOnClickListener(this);

        findView(R.id.rl_nurse_consult).setOnClickListener(this);
        findView(R.id.tv_physical_examination).setOnClickListener(this);
        findView(R.id.tv_disease_history).setOnClickListener(this);
        findView(R.id.rl_choose_pat).setOnClickListener(this);
        findView(R.id.tv_e_invoice).setOnClickListener(this);
        findView(R.id.rl_support).setOnClickListener(this);

        findView(R.id.mdoc_home_search_ll).setOnClickListener(this);
        findView(R.id.mdoc_home_msg_rl).setOnClickListener(this);
        findView(R.id.mdoc_home_scan_iv).setOnClickListener(this);//扫一扫
        findView(R.id.mdoc_home_doc_rl).setOnClickListener(this);//找医生
        findView(R.id.mdoc_hot_more_tv).setOnClickListener(this);
        findView(R.id.mdoc_recommend_more_tv).setOnClickListener(this);
        consultLayout.setOnClickListener(this);
        findView(R.id.mdoc_home_guidedoc_rl).setOnClickListener(this);//智能导诊
        findView(R.id.mdoc_tj_rl).setOnClickListener(this);//体检中心
        findView(R.id.mdoc_nj_rl).setOnClickListener(this);

        findView(R.id.video_consult_rl).setOnClickListener(this);//视频问诊
        findView(R.id.mdoc_home_fun2_tv).setOnClickListener(this);

        findView(R.id.mdoc_home_fun3_tv).setOnClickListener(this);

        findView(R.id.mdoc_home_fun4_tv).setOnClickListener(this);//待诊查询
        findView(R.id.mdoc_home_fun5_tv).setOnClickListener(this);//处方结果
        findView(R.id.mdoc_home_fun6_tv).setOnClickListener(this);//缴费查询
        findView(R.id.mdoc_home_fun7_tv).setOnClickListener(this);
        findView(R.id.mdoc_home_fun8_tv).setOnClickListener(this);//更多功能

        findView(R.id.mdoc_home_fun8_tv1).setOnClickListener(this);//检验检查
        findView(R.id.mdoc_home_fun4_tv11).setOnClickListener(this);//待诊查询
        findView(R.id.mdoc_home_fun12_tv1).setOnClickListener(this);
        findView(R.id.mdoc_home_fun13_tv).setOnClickListener(this);//服务机构

        findView(R.id.tv_summary).setOnClickListener(this);//诊疗小结
        findView(R.id.tv_drug_guide).setOnClickListener(this);//用药指导

        diseaseIcon = (ImageView) findView(R.id.iv_disease);
        checkInIcon = (ImageView) findView(R.id.iv_check_in);
        checkInIcon.setOnClickListener(this);
        diseaseIcon.setOnClickListener(this);

        vaccineIcon = (ImageView) findView(R.id.iv_vaccine);
        vaccineIcon.setOnClickListener(this);

        heartConsultIcon = (ImageView) findView(R.id.iv_heart_consult);
        heartConsultIcon.setOnClickListener(this);

        textBannerView.setOnClickListener(this);

        findView(R.id.tv_pay_hos).setOnClickListener(this);

        // Pull-to-refresh listener; the same layout is also handed to the base page below.
        refreshLayout.setOnRefreshListener(new OnRefreshListener());

        setRefreshLayout(refreshLayout);

        knowMoreText = (TextView) findView(R.id.mdoc_home_know_more_tv);
        knowMoreText.setOnClickListener(this);

        knowLayout = findView(R.id.mdoc_home_know_ll);
        RecyclerView knowList = (RecyclerView) findView(R.id.mdoc_home_know_rv);
        knowAdapter = new KnowledgeAdapter(1, application);
        // Connects the knowledge RecyclerView to the layout manager that the adapter itself
        // supplies.
        knowAdapter.setupLayoutManager(activity, knowList, 1);
        knowList.setAdapter(knowAdapter);

        // Hot doctors scroll horizontally with a fixed size; the recommended list below is set up
        // the same way with its own adapter.
        RecyclerView hotRecyclerView = (RecyclerView) findView(R.id.mdoc_home_hot_rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hotRecyclerView.setLayoutManager(layoutManager);
        hotRecyclerView.setHasFixedSize(true);
        hotAdapter = new DocListAdapter(activity);
        hotRecyclerView.setAdapter(hotAdapter);
        hotRecyclerView.addItemDecoration(new ItemOffsetDecoration());

        RecyclerView recommendRecyclerView = (RecyclerView) findView(R.id.mdoc_home_recommend_rc);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recommendRecyclerView.setLayoutManager(layoutManager1);
        recommendRecyclerView.setHasFixedSize(true);

        recommendAdapter = new DocListAdapter(activity);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendRecyclerView.addItemDecoration(new ItemOffsetDecoration());

        // The task reports back to this page, which receives its result through onEvent.
        homePresenter = new DocHomeTask(this);
        // Registered here and unregistered in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initView must run once per instance.
        EventBus.getDefault().register(this);

        //功能分页
        pageViews = new ArrayList<>();
        // Pages are inflated with no parent; BannerPagerAdapter attaches them when the pager asks
        // for them.
        LayoutInflater inflater = hostActivity.getLayoutInflater();
        View view1 = inflater.inflate(R.layout.doc_main_page1, null, false);
        View view2 = inflater.inflate(R.layout.doc_main_page2, null, false);
        pageViews.add(view1);
        pageViews.add(view2);

        //设置适配器
        viewPager.setAdapter(new BannerPagerAdapter());
        //滑动监听
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        application.refreshUserInfo();
        initDocList();
        initNews();
    }

    @Override
    public void initData() {

        bindHomeData(null);
        loadData();
        refreshDefaultPat();//刷新默认就诊人
        loadMessages();//加载 就诊通知消息

        initNews();//疫情须知

        initDocList();

        // The listener receives this page, so it can act on the banner once the banner has been
        // laid out.
        bannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWidthListener(this));
    }

    @Override
    public void onEvent(int what, final Object o, String msg, String url) {

        switch (what) {

            //首页数据
            case 300:
                // bindHomeData also writes this response to PrefsStore, so it becomes the cached
                // copy for the next start.
                DocHomeRes docHomeRes = (DocHomeRes) o;
                bindHomeData(docHomeRes);
                // Unread counts are passed to MsgNewManager only while the page is showing; when
                // hidden, only the views are rebound.
                if (isShowing()) {
                    MsgNew msgNew = new MsgNew();
                    msgNew.countUnReadMessage = docHomeRes.countUnReadMessage;
                    msgNew.noReadCConsultMessage = docHomeRes.noReadCConsultMessage;
                    msgNew.noReadOutpatientMessage = docHomeRes.noReadOutpatientMessage;
                    MsgNewManager.updateFromMsgNew(msgNew);
                }
                break;
            case 3://医疗知识
                // A null list becomes empty, and "推荐" is then put first; for example, three plates
                // from the server give four entries, with "推荐" at index 0.
                knowPlates = (List<DocKnowPlateRes>) o;
                if (knowPlates == null) {
                    knowPlates = new ArrayList<>();
                }
                DocKnowPlateRes recommendPlate = new DocKnowPlateRes();
                recommendPlate.moduleName = "推荐";
                knowPlates.add(0, recommendPlate);
                // The flag is set before showKnowModules is called, so this call builds
                // moduleNames and opens the popup instead of requesting again.
                platesLoaded = true;
                showKnowModules();
                break;
            case 702://就诊人列表
                // Two passes over the list. The first copies the isDefault flag of the first entry
                // marked self onto the stored record. The second stores the first entry whose
                // isDefault is "1" as the default patient. For example, [A self isDefault "0", B
                // isDefault "1"] stores "0" on the own record and makes B the default.
                List<IllPatRes> patList = (List<IllPatRes>) o;
                int size = patList.size();
                for (int i = 0; i < size; i++) {
                    IllPatRes patRes = patList.get(i);
                    if (patRes.self) {
                        saveDefaultPatRecord(patRes);
                        break;
                    }
                }
                boolean hasDefault = false;
                for (int i = 0; i < size; i++) {
                    IllPatRes patRes = patList.get(i);
                    if (TextUtils.equals(patRes.isDefault, "1")) {
                        hasDefault = true;
                        UserPat userPat = application.getPat();
                        userPat.defaultPatRecord = patRes;
                        application.setPat(userPat);
                        break;
                    }
                }
                // With no entry marked "1", the stored default is cleared, so the label reads
                // "未选择".
                if (!hasDefault) {
                    UserPat userPat = application.getPat();
                    userPat.defaultPatRecord = null;
                    application.setPat(userPat);
                }
                refreshDefaultPat();//刷新默认就诊人
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs for every code, including failures, so neither the spinner nor the loading view
        // stays up.
        refreshLayout.setRefreshing(false);
        dismissLoading();
        super.onEvent(what, o, msg, url);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.mdoc_home_fun8_tv) {//更多功能
            IntentUtil.startActivity(MDocFunsActivity.class);
            return;
        }

        // Opens the module popup, first fetching the plate list if it has not been loaded yet.
        if (id == R.id.mdoc_know_more_iv) {//更多模块
            showKnowModules();
            return;
        }

        if (id == R.id.mdoc_hot_more_tv) {//查询医生医院
            IntentUtil.startActivity(MDocQueryActivity.class);
            return;
        }

        if (id == R.id.mdoc_recommend_more_tv) {//查询医生医院
            StatisticsManager.getInstance().setButtonName(13);
            IntentUtil.startActivity(MDocQueryActivity.class);
            return;
        }

        if (id == R.id.mdoc_home_know_more_tv) {//医疗知识
            IntentUtil.startActivity(MDocKnowPlateActivity.class);
            return;
        }

        if (id == R.id.home_text_banner_view) {//医院新闻
            StatisticsManager.getInstance().setButtonName(12);
            IntentUtil.startActivity(MDocHosNewsActivity.class);
            return;
        }

        if (id == R.id.mdoc_home_fun12_tv1) {
            IntentUtil.startActivity(application.getActivityClass("HelpActivity"), "2");
            return;
        }

        if (id == R.id.mdoc_home_fun13_tv) {//查询服务机构
            IntentUtil.startActivity(application.getActivityClass("MServiceOrganizationListActivity"));
            return;
        }

        if (!application.isLoggedIn()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
            return;
        }

        if (id == R.id.iv_check_in) {//报到签到
            IntentUtil.startActivity(CheckInQsActivity.class);
            return;
        }

        if (id == R.id.iv_disease) {//新冠管理
            // With disease info present and nucleicAcidNcdSwitch equal to "1", CheckInQsActivity
            // opens with "333"; otherwise, or with no info yet, DiseaseControllerActivity opens.
            if (diseaseInfo != null) {
                if (TextUtils.equals("1", diseaseInfo.nucleicAcidNcdSwitch)) {
                    IntentUtil.startActivity(CheckInQsActivity.class, "333");//核酸提示
                } else {
                    IntentUtil.startActivity(application.getActivityClass("DiseaseControllerActivity"));
                }
            } else {
                IntentUtil.startActivity(application.getActivityClass("DiseaseControllerActivity"));
            }
            return;
        }

        if (id == R.id.iv_vaccine) {//疫苗预约
            // Without disease info there is no price or department to pass on, so the tap is
            // ignored.
            if (diseaseInfo == null) {
                return;
            }
            // The extras are positional: "4", the price turned into a string, an empty string, the
            // department id, the department name and the title, in that order.
            IntentUtil.startActivity(MDocConsultQuickActivity.class,
                    "4",
                    diseaseInfo.epidemicPrice + "",
                    "",
                    diseaseInfo.deptId,
                    diseaseInfo.deptName,
                    diseaseInfo.epidemicTitle);
            return;
        }

        if (id == R.id.iv_heart_consult) {//心脏健康
            IntentUtil.startActivity(HeartConsultActivity.class);
            return;
        }

        if (id == R.id.mdoc_home_doc_rl) {//找医生
            StatisticsManager.getInstance().setButtonName(5);
            IntentUtil.startActivity(MDocQueryActivity.class);
            return;
        }

        if (id == R.id.rl_nurse_consult) {//找护士
            IntentUtil.startActivity(NurseQueryActivity.class);
            return;
        }

        if (id == R.id.mdoc_home_guidedoc_rl) {//智能导诊
            StatisticsManager.getInstance().setButtonName(4);
            // consultPrice comes from bindHomeData; it stays null until home data, live or cached,
            // has been bound once.
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "1", consultPrice);
            return;
        }

        // Matches both the main layout button and its copy on pager page 0. The task is created
        // once and reused, but its listener is set again on every tap. The loading view appears
        // before execute is called.
        if (id == R.id.mdoc_home_fun2_tv || id == R.id.mdoc_home_fun2_tv1) {
            StatisticsManager.getInstance().setButtonName(6);

            if (firstGuidePresenter == null) {
                firstGuidePresenter = new RegisterTipsTask(this);
            }
            firstGuidePresenter.setListener(new CheckInTipsCallback(this));
            showLoading();
            firstGuidePresenter.execute();
            return;
        }

        // Same pattern as above, with its own task instance and CheckInTodayCallback as the
        // listener.
        if (id == R.id.mdoc_home_fun3_tv || id == R.id.mdoc_home_fun3_tv1) {
            StatisticsManager.getInstance().setButtonName(7);

            if (secondGuidePresenter == null) {
                secondGuidePresenter = new RegisterTipsTask(this);
            }
            secondGuidePresenter.setListener(new CheckInTodayCallback(this));
            showLoading();
            secondGuidePresenter.execute();
            return;
        }

        // These three header actions are handled by the host activity's own onClick.
        if (id == R.id.mdoc_home_search_ll
                || id == R.id.mdoc_home_msg_rl
                || id == R.id.mdoc_home_scan_iv) {
            hostActivity.onClick(v);
            return;
        }

        if (id == R.id.video_consult_rl) {//回访管理
            IntentUtil.startActivity(application.getActivityClass("ReturnVisitAllActivity"));
            return;
        }

        if (id == R.id.mdoc_tj_rl) {//体检中心
            ConsultTabParam consultTabParam = new ConsultTabParam();
            consultTabParam.enabled = true;
            consultTabParam.type = 1;
            consultTabParam.title = "体检中心";
            consultTabParam.hosId = AppConfig.getHosId();
            IntentUtil.startActivityWithBundle(HosMedicalActivity.class, consultTabParam);
            return;
        }

        // Delegates to the host's confirm dialog instead of opening a page.
        if (id == R.id.mdoc_nj_rl) {
            ((BaseActivity) activity).showConfirmDialog();
            return;
        }

        //就诊人个人服务
        if (id == R.id.mdoc_home_fun4_tv || id == R.id.mdoc_home_fun4_tv1 || id == R.id.mdoc_home_fun4_tv11) {//待诊查询

            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "4");
            return;
        }

        if (id == R.id.mdoc_home_fun5_tv || id == R.id.mdoc_home_fun5_tv1) {//处方结果
            StatisticsManager.getInstance().setButtonName(8);
            IntentUtil.startActivity(application.getActivityClass("PrescriptionPatActivity"));
            return;
        }

        if (id == R.id.mdoc_home_fun6_tv || id == R.id.mdoc_home_fun6_tv1) {//缴费查询
            StatisticsManager.getInstance().setButtonName(9);
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "3");
            return;
        }

        if (id == R.id.mdoc_home_fun7_tv) {
            IntentUtil.startActivity(application.getActivityClass("DrugTypeListActivity"));
            return;
        }

        if (id == R.id.mdoc_home_consult_view_ll) {//问候问诊
            StatisticsManager.getInstance().setButtonName(1);
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "2", consultPrice);
            return;
        }

        if (id == R.id.rv_nurse) {//护士绿通
            StatisticsManager.getInstance().setButtonName(2);
            IntentUtil.startActivity(ChooseNurseServiceActivity.class);
            return;
        }

        if (id == R.id.tv_pay_hos || id == R.id.tv_pay_hos1) {//医院缴费
            StatisticsManager.getInstance().setButtonName(10);
            IntentUtil.startActivity(HospitalPayActivity.class);
            return;
        }

        if (id == R.id.rl_choose_pat) {//选择就诊人
            IntentUtil.startActivity(ChoosePatRecordActivity.class);
            return;
        }

        if (id == R.id.tv_physical_examination || id == R.id.tv_physical_examination1) {//体检报告
            IntentUtil.startActivity(VarifyIdentityActivity.class);
            return;
        }

        if (id == R.id.tv_disease_history || id == R.id.tv_disease_history1) {//疾病诊断
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "111");
            return;
        }

        if (id == R.id.mdoc_home_fun8_tv1) {//检验检查
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "2");
            return;
        }

        if (id == R.id.tv_summary) {//诊疗小结
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "222");
            return;
        }

        if (id == R.id.tv_drug_guide) {//用药指导
            IntentUtil.startActivity(application.getActivityClass("HospitaliNorneTecActivity"), "333");
            return;
        }

        if (id == R.id.tv_e_invoice) {//电子发票
            IntentUtil.startActivity(application.getActivityClass("HospitalInvoiceHisActivity"), "222");
            return;
        }

        if (id == R.id.rl_support) {
            IntentUtil.startActivity(application.getActivityClass("SupportWorkerMainActivity"));
        }
    }

    /**
     * Handles only events whose tag matches this class name. Type -1 updates both the like and the
     * read counts, 0 only the likes, and 1 only the read count; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent event) {

        if (!event.toCompareTag(DocHomeFragment.class.getName())) {
            return;
        }

        switch (event.type) {
            case -1:
                knowAdapter.updateCounts(event.id, event.likeCount, event.readNum);
                break;
            case 0:
                knowAdapter.addLike(event.id, event.likeCount);
                break;
            case 1:
                knowAdapter.updateReadNum(event.id, event.readNum);
                break;
        }
    }

    /**
     * 处理事件：刷新用户状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlaceholderEvent event) {
        // Re-renders the default patient label from the stored UserPat, without any network
        // request.
        refreshDefaultPat();
    }

    /**
     * 默认就诊人变更了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RefreshMainPat event) {
        //刷新用户状态
        refreshPresenter = new IllPatQueryTask(this);
        // The result of this query comes back to onEvent as code 702, which updates the stored
        // default patient and the label.
        refreshPresenter.execute("");
    }

    /**
     * 刷新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        // Reloads the visit notification messages.
        loadMessages();
    }

    /**
     * Requests the first page of messages for the logged-in patient with user type "PAT" and
     * message type "2", and does nothing when no UserPat is stored. The task is reused across
     * calls, and its listener is set again on each call.
     */
    public void loadMessages() {
        UserPat userPat = application.getPat();

        if (userPat == null) {
            return;
        }
        if (messagePresenter == null) {
            messagePresenter = new PatMessageTask(this);
        }

        PatMessageReq req = messagePresenter.getRequest();
        req.setLoginUserId(userPat.id);
        req.setPageNum("1");
        req.setUserType("PAT");
        req.setMsgType("2");
        // Logs the request fields at error level before each call.
        Log.e("req ", req.toString());

        messagePresenter.setListener(new PatMessageCallback(this));
        messagePresenter.execute();
    }

    /**
     * Shows the stored default patient's commpatName, or "未选择" when no default is set; does
     * nothing when no UserPat is stored.
     */
    public void refreshDefaultPat() {

        UserPat userPat = application.getPat();

        if (userPat == null) {
            return;
        }

        IllPatRes patRes = userPat.defaultPatRecord;

        if (patRes != null) {
            String patName = patRes.commpatName;
            defaultPatText.setText("默认就诊人：" + patName);
        } else {
            defaultPatText.setText("默认就诊人：未选择");
        }
    }

    /**
     * Copies only the isDefault flag from the given record onto the stored patRecord, then saves
     * the whole UserPat again; all other fields of the stored record stay as they were.
     */
    private void saveDefaultPatRecord(IllPatRes patRes) {
        UserPat userPat = application.getPat();
        IllPatRes patRes1 = userPat.patRecord;
        patRes1.isDefault = patRes.isDefault;
        userPat.setPatRes(patRes1);
        application.setPat(userPat);
    }


    /**
     * Serves the two fixed views in pageViews instead of inflating new ones. The click listeners
     * are set again each time a page is instantiated, because the pager may destroy a page and
     * create it again.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view here lets instantiateItem add the same view again later; Android
            // throws if a view that still has a parent is added to another parent.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page 0 holds the duplicated shortcuts whose ids end in "1"; page 1 holds service
            // organizations, waiting query, help and drug types.
            View view = pageViews.get(position);
            if (position == 0) {
                view.findViewById(R.id.mdoc_home_fun2_tv1).setOnClickListener(DocHomeFragment.this);
                view.findViewById(R.id.mdoc_home_fun3_tv1).setOnClickListener(DocHomeFragment.this);
                view.findViewById(R.id.mdoc_home_fun5_tv1).setOnClickListener(DocHomeFragment.this);//处方结果
                view.findViewById(R.id.mdoc_home_fun6_tv1).setOnClickListener(DocHomeFragment.this);//缴费查询
                view.findViewById(R.id.tv_pay_hos1).setOnClickListener(DocHomeFragment.this);//医院缴费
                view.findViewById(R.id.tv_physical_examination1).setOnClickListener(DocHomeFragment.this);//体检报告
                view.findViewById(R.id.tv_disease_history1).setOnClickListener(DocHomeFragment.this);//疾病诊断
                view.findViewById(R.id.mdoc_home_fun4_tv1).setOnClickListener(DocHomeFragment.this);
                view.findViewById(R.id.mdoc_home_fun8_tv1).setOnClickListener(DocHomeFragment.this);//检验检查
            } else if (position == 1) {
                view.findViewById(R.id.mdoc_home_fun13_tv).setOnClickListener(DocHomeFragment.this);//服务机构
                view.findViewById(R.id.mdoc_home_fun4_tv11).setOnClickListener(DocHomeFragment.this);//待诊查询
                view.findViewById(R.id.mdoc_home_fun12_tv1).setOnClickListener(DocHomeFragment.this);
                view.findViewById(R.id.mdoc_home_fun7_tv).setOnClickListener(DocHomeFragment.this);
            }
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough.
            return view == object;
        }

    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                dotOne.setBackgroundResource(R.drawable.drug_guide_page_point_selected);
                dotTwo.setBackgroundResource(R.drawable.drug_guide_page_point_normal);
            } else if (position == 1) {
                dotOne.setBackgroundResource(R.drawable.drug_guide_page_point_normal);
                dotTwo.setBackgroundResource(R.drawable.drug_guide_page_point_selected);
            }
        }

    }

    /**
     * Runs the pneumonia switch request with an AcdSwitchCallback. The request object is created
     * once and reused, but it gets a new listener on each call, which happens on initData and on
     * every resume.
     */
    private void initDocList() {
        if (pneumoniaRequest == null) {
            pneumoniaRequest = new PneumoniaSwitchRequest(this);
        }
        pneumoniaRequest.setListener(new AcdSwitchCallback(this));
        pneumoniaRequest.execute();
    }

    /**
     * Runs the epidemic info request with a DiseaseControllerCallback, reusing the request object
     * on initData and on every resume.
     */
    private void initNews() {
        if (epidemicRequest == null) {
            epidemicRequest = new EpidemicInfoRequest(this);
        }
        epidemicRequest.setListener(new DiseaseControllerCallback(this));
        epidemicRequest.execute();
    }

    /**
     * Task and callback pair behind the mdoc_home_fun2 buttons; created on first tap.
     */
    private RegisterTipsTask firstGuidePresenter;

    /**
     * Separate task behind the mdoc_home_fun3 buttons, so the two taps never share a listener.
     */
    private RegisterTipsTask secondGuidePresenter;

    @Override
    public void loadData() {
        homePresenter.execute();
    }

    /**
     * A fresh response is saved to PrefsStore first; with null, the cached copy is read instead.
     * If neither exists, nothing is bound and hideLoading is not reached. For example, a first
     * start with no cache and no network leaves the layout's default content in place.
     */
    private void bindHomeData(DocHomeRes res) {

        if (res != null) {
            PrefsStore.writeObject(res, PrefsStore.keyAppHomeData);
        }

        if (res == null) {
            res = (DocHomeRes) PrefsStore.readObject(PrefsStore.keyAppHomeData);
        }

        if (res == null) {
            return;
        }

        bindAction(1, res.getTj());
        bindAction(2, res.getNj());

        bannerLayout.setContent(application);
        bannerLayout.setData(res.adsettings);

        //轮播消息
        bindNews(res.newsList);

        //知识库
        bindKnowledge(res.knowledgeModuleList, res.knowledge);

        //热门医生
        hotAdapter.setItems(res.docRecommendList);
        //名医推荐
        recommendAdapter.setItems(res.docFamousList);

        List<DocRes> temp = res.docRecommendList;

        // Only hides the heart consult entry; this method never sets it visible again.
        if (temp == null || temp.size() == 0) {
            heartConsultIcon.setVisibility(View.GONE);
        }

        int num = recommendAdapter.getItemCount();
        recommendLayout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);

        List<String> prices = res.deptPrice;
        // The consult entry is shown only when deptPrice has at least one entry.
        consultLayout.setVisibility(prices != null && prices.size() != 0
                ? View.VISIBLE : View.GONE);

        // Only the first element of the array from getCOnsultPrice is kept; it is later passed to
        // IntelligentGuidanceActivity.
        consultPrice = res.getCOnsultPrice()[0];

        hideLoading();
    }

    /**
     * Turns each news item's tagName and title into a BannerItem. A null list gives the ticker
     * empty data but leaves its container as it was, while a non-null empty list also hides the
     * container.
     */
    private void bindNews(List<DocNews> list) {

        List<BannerItem> temp = new ArrayList<>();

        if (list == null) {
            textBannerView.setData(temp);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            DocNews news = list.get(i);
            BannerItem item = new BannerItem();
            item.tag = news.tagName;
            item.title = news.title;
            temp.add(item);
        }

        if (temp.size() == 0) {
            textBannerLayout.setVisibility(View.GONE);
        }

        textBannerView.setData(temp);
    }

    /**
     * Slot 1 fills the tj widgets and slot 2 the nj widgets; other slot numbers do nothing. A null
     * action leaves the slot's current content unchanged. Both slots use the same placeholder
     * image and a corner radius of 5, and both hide their second message line.
     */
    private void bindAction(int position, DocAction action) {

        if (action == null) {
            return;
        }

        switch (position) {
            case 1:
                ImageLoader2.loadRoundedCorners(activity, action.picUrl,
                        R.mipmap.mdoc_home_tj,
                        5, tjIcon);
                tjName.setText(action.title);
                tjMsg1.setText(action.synopsis);
                tjMsg2.setVisibility(View.GONE);
                break;
            case 2:
                ImageLoader2.loadRoundedCorners(activity, action.picUrl,
                        R.mipmap.mdoc_home_tj,
                        5, njIcon);
                njName.setText(action.title);
                njMsg1.setText(action.synopsis);
                njMsg2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Puts "推荐" first and keeps at most five plates for the tabs. For example, seven plates from
     * the server become eight, and the first five ("推荐" plus four) are kept. subList returns a
     * view backed by the given list, not a copy. Existing tabs are reused by index and missing
     * ones are added, but tabs beyond the new count are not removed.
     */
    private void bindKnowledge(List<DocKnowPlateRes> plates, List<DocKnowRes> res) {

        if (plates == null) {
            plates = new ArrayList<>();
        }
        DocKnowPlateRes first = new DocKnowPlateRes();
        first.moduleName = "推荐";
        plates.add(0, first);
        knowPlates = plates.size() > 5 ? plates.subList(0, 5) : plates;
        // The knowledge list shows the articles from the response, whichever tab is selected.
        knowAdapter.setItems(res);

        int size = knowPlates.size();
        for (int i = 0; i < size; i++) {
            DocKnowPlateRes plateRes1 = knowPlates.get(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            tab.setText(plateRes1.moduleName);
        }
    }

    @Override
    public void onProgress(int what, String flag, String p, long cur, long to) {
    }

    /**
     * Tab 0 is the local "推荐" entry, which has no id, so selecting it opens nothing. Any other tab
     * opens the knowledge plate page with that plate's id. TabSelectRunnable is then posted on the
     * tab layout to run 100 ms later.
     */
    class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        final DocHomeFragment fragment = DocHomeFragment.this;
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            final int position = tab.getPosition();
            if (position == 0) {
                return;
            } else {
                IntentUtil.startActivity(MDocKnowPlateActivity.class, knowPlates.get(position).id);
                tabLayout.postDelayed(new TabSelectRunnable(this), 100);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Works in two phases. While the plates are not yet loaded, it starts PlateListRequest, shows
     * loading and returns; onEvent code 3 then calls it again. Once they are loaded, it builds the
     * module name list and the popup on first use and shows the popup at the bottom.
     */
    private void showKnowModules() {
        if (knowPresenter == null) {
            knowPresenter = new PlateListRequest(this);
        }
        if (!platesLoaded) {
            knowPresenter.execute();
            showLoading();
            return;
        }
        if (moduleNames == null) {
            moduleNames = new ArrayList<>();
            for (int i = 0; i < knowPlates.size(); i++) {
                moduleNames.add(knowPlates.get(i).moduleName);
            }
        }
        if (moduleChooser == null) {
            // The popup needs a plain Activity, and this page is registered as its listener before
            // the tab names are set.
            moduleChooser = new ModuleChooserPopup((Activity) activity);
            moduleChooser.setListener(this);
            moduleChooser.setTabs(moduleNames);
        }
        moduleChooser.show(Gravity.BOTTOM);
    }
}
