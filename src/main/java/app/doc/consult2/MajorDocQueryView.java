/*
 * Builds a nurse-query screen on the same layout as the doctor query. It hides the collapsing
 * toolbar and the paid-consult area, and the first tab offers nurse service goods instead of
 * departments. Creating the view starts the hot-department load, the nurse-goods load and an
 * EventBus registration. The hot-department result only runs the first search. The goods result
 * fills the list shown by the first tab. A goods item picked there arrives through onBack as an
 * EventBus event, and its id becomes the service type filter on every later search. Symptom and
 * visit-mode tabs, paging and price handling follow the same onEvent path as the doctor screen.
 */
package app.doc.consult2;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.bar.AppBarLayoutCustom;

import dranodor.net.res.consult1.GetNurseGoodsRes;
import dranodor.net.res.department.DeptsMinorRes;
import dranodor.net.res.department.HotStdDept;
import dranodor.ui.activity.IntelligentGuidanceActivity;
import dranodor.ui.activity.doc.MDocSearchActivity;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.department.HotDeptLoader;
import app.doc.home.DocSearchTask;
import app.consult3.NurseServicePresenter;
import app.info.PriceLoader;
import app.doc.ui.DeptSelectDialog;
import app.ui.home.DocSearchAdapter;
import app.ui.home.HotDeptAdapter;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.BaseRecyclerAdapter;

/**
 * 描述：有护士专业广场
 */

public class MajorDocQueryView extends DeptSelectDialog implements
        View.OnClickListener,
        AppBarLayout.OnOffsetChangedListener,
        HotDeptAdapter.OnHotDeptClickListener {


    private HotDeptLoader presenter;
    private DocSearchTask docPresenter;
    /**
     * Shows the search results; docType is passed to it as its keyword.
     */
    private DocSearchAdapter nurseAdapter;
    private PriceLoader consultHelper;
    /**
     * Set by the first price result; stops the price loads that follow each page.
     */
    private boolean priceLoaded;
    /**
     * Fee code built in onEvent; read only by the consult tap, whose area is hidden in this
     * screen.
     */
    private String consultFeeType;

    RelativeLayout querySearchLayout;                   //搜索区域

    private TextView emptyView;                        //空提示
    TextView searchView;                               //搜索框

    RelativeLayout consultLayout;                       //付费问诊区域

    private TextView consultPriceView;                    //价格区域

    RecyclerView hotDeptList;                            //热门科室列表

    RecyclerView doctorList;                             //搜索医生列表

    AppBarLayoutCustom appBar;
    CollapsingToolbarLayout collapsingToolbar;

    LinearLayout tabConditionLayout;                    //筛选区域

    /**
     * Index 0 opens the goods picker, 1 the symptom picker and 2 the visit-mode picker.
     */
    TextView[] tabViews = new TextView[3];


    /**
     * Goods shown by the first tab. It is refilled in place from event 6002, so the list object
     * passed to showGoods stays the same.
     */
    List<GetNurseGoodsRes> nurseGoods = new ArrayList<>();
    //servicetypeid
    public String nurseId = "";
    /**
     * Service type code from the constructor or setType. The value "111" adds
     * setNurseConsultService to the search and setIsReassureMotherBaby to the nurse-goods loader.
     */
    public String docType = "";
    boolean atTop = true;                               //AppBar是否在顶部

    private void selectTab(int selectTab) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selectTab);
        }
    }

    /**
     * Must run after setContentView. Besides binding, it replaces texts and hides the consult
     * area, its price and the collapsing toolbar.
     */
    private void initViews() {
        querySearchLayout = (RelativeLayout) findView(ViewIds.query_search_rl);
        emptyView = (TextView) findView(ViewIds.empty_no_doc_tv);
        emptyView.setText("该专业没有护士");
        searchView = (TextView) findView(ViewIds.search_tv);
        searchView.setHint("搜索科室、护士、疾病");
        consultLayout = (RelativeLayout) findView(ViewIds.consult_rl);
        // The price is still loaded after the first page and written into this hidden view.
        consultLayout.setVisibility(View.GONE);
        consultPriceView = (TextView) findView(ViewIds.consul_dept_price_tv);
        consultPriceView.setVisibility(View.GONE);
        hotDeptList = (RecyclerView) findView(ViewIds.hot_department_rv);
        doctorList = (RecyclerView) findView(ViewIds.doc_list_rv);

        tabConditionLayout = (LinearLayout) findView(ViewIds.tab_condition_ll);
        tabViews[0] = (TextView) findView(ViewIds.tab_condition_1_tv);
        tabViews[0].setText("专业选择");
        tabViews[1] = (TextView) findView(ViewIds.tab_condition_2_tv);
        tabViews[2] = (TextView) findView(ViewIds.tab_condition_3_tv);

        appBar = (AppBarLayoutCustom) findView(ViewIds.bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findView(ViewIds.collapsing_tool);

        appBar.addOnOffsetChangedListener(this);
        collapsingToolbar.setScrimAnimationDuration(200);
        collapsingToolbar.setVisibility(View.GONE);
        searchView.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        tabViews[2].setOnClickListener(this);

        presenter = new HotDeptLoader(this);
        docPresenter = new DocSearchTask(this);
        // Applied to every search here, whatever docType holds.
        docPresenter.setReassureMotherBaby();
        // Reads docType as it stands when initView runs; changing it later does not reconfigure
        // the task.
        if (TextUtils.equals("111", docType)) {
            docPresenter.setNurseConsultService();
        }
        consultHelper = new PriceLoader(this);

        nurseAdapter = new DocSearchAdapter(context, this);
        nurseAdapter.setKeyword(docType);
        doctorList.setLayoutManager(new LinearLayoutManager(context));
        nurseAdapter.setOnLoadMoreListener(new ListStateListener());
        nurseAdapter.attachLoadMore(doctorList);

        doctorList.setAdapter(nurseAdapter);
        nurseAdapter.setClickEnabled(true);


    }

    /**
     * 症状，就诊方式或咨询费用变化
     */
    @Override
    public void onIllnessSelected(int id, String content, int illnessType) {
        // Id 1 sets the consult type and id 2 the order mode; any other id only reruns the search.
        switch (id) {
            case 1:
                tabViews[1].setText(content);
                docPresenter.setConsultType(illnessType);
                break;
            case 2:
                tabViews[2].setText(content);
                docPresenter.setOrderMode(illnessType);
                break;
        }
        refreshList();
    }

    public MajorDocQueryView(Context context, String mType) {
        super(context, true);
        // Assigned after the superclass constructor returns.
        this.docType = mType;
        Logger.log("mType 2 2 " + docType);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.mdoc_doc_query);
        initViews();

        // The hot-department result only starts the first search; the grid is never given an
        // adapter here.
        presenter.execute();
        Logger.log("mType " + docType);
        // Created locally; its results still arrive through onEvent with code 6002.
        NurseServicePresenter nursePresenter = new NurseServicePresenter(this);
        if (TextUtils.equals("111", docType)) {
            nursePresenter.setIsReassureMotherBaby();
        }
        nursePresenter.execute();
        // Registration lets onBack receive goods items; onDestroy removes it.
        EventBus.getDefault().register(this);

    }

    /**
     * Called on the main thread for each posted goods item. Its id becomes the service type filter
     * and its dicValue the tab label; a null item is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(GetNurseGoodsRes bean) {
        if (bean != null) {
            nurseId = bean.id;
            tabViews[0].setText("" + bean.dicValue);
            refreshList();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.search_tv) {      //跳转到搜索页面
            // Passes "1" to the search screen, unlike the doctor screen, which passes nothing.
            String mType = "1";
            IntentUtil.startActivity(MDocSearchActivity.class, mType);

        }
        if (id == ViewIds.tab_condition_1_tv) {                 //打开专业选择
            if (atTop) {
                appBar.setExpanded(false);
            }
            selectTab(0);
            // Sets the inherited refreshOnShow flag, then opens the goods picker with the list
            // loaded from event 6002.
            refreshOnShow = true;
            showGoods(tabConditionLayout, tabConditionLayout, nurseGoods);
        }
        if (id == ViewIds.tab_condition_2_tv) {                 //打开症状选择
            if (atTop) {
                appBar.setExpanded(false);
            }
            selectTab(1);
            showIllnessPicker(1, tabConditionLayout, tabConditionLayout);
        }
        if (id == ViewIds.tab_condition_3_tv) {                 //打开就诊方式选择
            if (atTop) {
                appBar.setExpanded(false);
            }
            selectTab(2);
            showIllnessPicker(2, tabConditionLayout, tabConditionLayout);
        }
        if (id == ViewIds.consult_rl) {                         //打开付费咨询页面
            // Kept from the doctor screen; the consult area is hidden in initViews, so this branch
            // cannot be reached by a tap.
            if (!UserManager.isLogin()) {
                ToastUtil.showToast("请登录");
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
                return;
            }
            //取得咨询类型
            if (!priceLoaded) {
                showLoadingDialog();
                consultHelper.execute();
                return;
            }
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "2", consultFeeType);

        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The threshold sits 2 px short of full collapse. Example: a range of 200 gives -198, so
        // offset -100 sets atTop to true and -200 sets it to false.
        int height = -appBarLayout.getTotalScrollRange() + 2;
        atTop = verticalOffset >= height;
    }

    /**
     * 切换tag
     *
     * @param type service_type_id
     */
    public void setType(String type) {
        // Only stores the value; loaders and the adapter read docType when initView runs, so a
        // later call does not reconfigure them.
        this.docType = type;
    }

    /**
     * 刷新界面
     */
    public void refreshList() {
        // An empty nurseId leaves the task's service type untouched. Once a goods item is chosen,
        // every search sets its id again before running.
        if (!TextUtils.isEmpty(nurseId)) {
            docPresenter.setServiceTypeId(nurseId);
        }
        docPresenter.execute();
    }

    class ListStateListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean loaded) {
            // True resets paging before the search runs again; false runs it with the task's
            // current page.
            if (loaded) {
                docPresenter.resetPage();
            }
            refreshList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    //热门科室列表点击事件
    @Override
    public void onItemClick(HotStdDept dept, int position) {
        // Collapses, labels tab 0 with the department name and filters by its code, then reruns
        // the search.
        appBar.setExpanded(false);
        tabViews[0].setSelected(true);
        tabViews[0].setText(dept.deptName);
        docPresenter.setDeptId(dept.deptCode);
        refreshList();
    }


    @Override
    public void onEvent(int what, Object data, String url, String msg) {
        // Codes not handled here still reach finishLoading and the superclass.
        switch (what) {
            case 600://获取价格和包含的咨询类型
                priceLoaded = true;
                String[] result = (String[]) data;
                // A null or empty result is treated as a single "0", that is, free.
                if (result == null || result.length == 0)
                    result = new String[]{"0"};
                String price = result[0];
                // At most one branch fires: one "0" gives 1&0, one other amount such as "800"
                // gives 2&800 and shows 8.0 formatted, and two or more entries give 3&-1 and store
                // the array under keyPrice.
                if (result.length == 1 && "0".equals(price)) {//免费咨询
                    consultFeeType = "1&0";
                    consultPriceView.setText("极速问诊(免费)");
                }
                if (result.length == 1 && !"0".equals(price)) {//指定价格
                    consultFeeType = "2&" + price;
                    double d = NumberUtil.parseDouble(price) / 100d;
                    consultPriceView.setText("极速问诊(" + SpanUtil.format(d) + ")");
                }
                if (result.length > 1) {//自定义价格
                    consultFeeType = "3&-1";
                    consultPriceView.setText("极速问诊(自愿付费)");
                    PrefsStore.writeObject(result, PrefsStore.keyPrice);
                }
                break;
            case 54647:                 //获取搜索医生列表
                List listDoc = (List) data;
                // The first page replaces the list; later pages append to it.
                if (docPresenter.isFirstPage()) {
                    this.nurseAdapter.setItems(listDoc);
                } else {
                    this.nurseAdapter.addAll(listDoc);
                }
                // Each page starts the price load until a price result arrives.
                if (!priceLoaded) {
                    consultHelper.execute();
                }
                // The footer shows only while the task reports more pages.
                nurseAdapter.setHasFooter(docPresenter.hasMore());
                Logger.logWithTag("hasNext", docPresenter.hasMore());
                // The hint shows only when the first page's list is null or empty.
                this.emptyView.setVisibility(docPresenter.isFirstPage() && (listDoc == null || listDoc.size() == 0) ? View.VISIBLE : View.GONE);
                hideLoading();
                break;
            case 6002://搜索护士服务类型列表展示
                List<GetNurseGoodsRes> mNurseGoods = (List<GetNurseGoodsRes>) data;
                // A null list returns at once, so this event skips finishLoading and the
                // superclass onEvent.
                if (mNurseGoods == null) {
                    return;
                }
                nurseGoods.clear();
                nurseGoods.addAll(mNurseGoods);
                break;
            case 57844:
                // The hot-department list itself is ignored here; its arrival only starts the
                // first search.
                refreshList();
                break;
        }
        // Ends the adapter's loading state after each event that does not return early.
        nurseAdapter.finishLoading();
        super.onEvent(what, data, url, msg);
    }

    @Override
    protected void onDeptMinorSelected(DeptsMinorRes depts, boolean isMinor) {
        // Callback from the inherited department picker: shows the name on tab 0, filters by
        // getBzksid() and reruns the search, which still includes nurseId if one is set.
        this.tabViews[0].setText(depts.deptName);
        this.docPresenter.setDeptId(depts.getBzksid());
        refreshList();
    }
}
