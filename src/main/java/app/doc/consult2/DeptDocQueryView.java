/*
 * Builds a doctor-query screen on top of the inherited department picker: a hot-department grid, a
 * paid-consult entry and a paged doctor list with three filter tabs. Creating the view starts the
 * hot-department load. That result fills the grid and runs the first doctor search. Each doctor
 * page that arrives starts the price load again until one price result has come back. Picker
 * selections return through onIllnessSelected, onDeptMinorSelected or onItemClick, which set a
 * filter on the search task and rerun it. All loader results come back through onEvent, keyed by
 * an integer code.
 */
package app.doc.consult2;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import modulebase.ui.view.bar.AppBarLayoutCustom;

import dranodor.net.res.department.DeptsMinorRes;
import dranodor.net.res.department.HotStdDept;
import dranodor.ui.activity.IntelligentGuidanceActivity;
import dranodor.ui.activity.doc.MDocSearchActivity;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.department.HotDeptLoader;
import app.doc.home.DocSearchTask;
import app.info.PriceLoader;
import app.doc.ui.DeptSelectDialog;
import app.ui.home.DocAdapter;
import app.ui.home.HotDeptAdapter;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.BaseRecyclerAdapter;

/**
 * Receives results from three loaders, clicks from its own views, scroll changes from the app bar
 * and picker selections from the inherited dialogs.
 */
public class DeptDocQueryView extends DeptSelectDialog implements
        View.OnClickListener,
        AppBarLayout.OnOffsetChangedListener,
        HotDeptAdapter.OnHotDeptClickListener{


    /**
     * Loads the hot departments; started once from initView.
     */
    private HotDeptLoader presenter;
    /**
     * Holds the current filters and paging state of the doctor search; each filter change sets a
     * value here and then calls refreshList.
     */
    private DocSearchTask docPresenter;
    private DocAdapter docListAdapter;
    /**
     * Loads the consult price, either after a doctor page while priceLoaded is false or on a
     * consult tap.
     */
    private PriceLoader consultHelper;
    /**
     * Set as soon as any price result arrives, even a null one; it stops the automatic price loads
     * and lets a consult tap open the guidance screen.
     */
    private boolean priceLoaded;
    /**
     * Fee code passed to the guidance screen, built in onEvent as a type and an amount joined by
     * an ampersand, for example 2&1500; it stays null until a price result arrives.
     */
    private String consultFeeType;

    RelativeLayout querySearchLayout;                   //搜索区域

    private TextView emptyDocView;                        //空提示
    TextView searchView;                               //搜索框

    RelativeLayout consultLayout;                       //付费问诊区域

    private TextView consultPriceView;                    //价格区域

    RecyclerView hotDeptList;                            //热门科室列表

    RecyclerView doctorList;                             //搜索医生列表

    AppBarLayoutCustom appBar;
    CollapsingToolbarLayout collapsingToolbar;

    LinearLayout tabConditionLayout;                    //筛选区域

    /**
     * Filter tabs: index 0 is department, 1 is symptom and 2 is visit mode, matching the ids that
     * onClick passes to showIllnessPicker.
     */
    TextView[] tabViews = new TextView[3];

    private HotDeptAdapter hotDeptAdapter;

    boolean atTop = true;                               //AppBar是否在顶部

    /**
     * Highlights only the tab at the given index; an index outside 0 to 2 clears all three.
     */
    private void selectTab(int selectTab) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selectTab);
        }
    }

    /**
     * Must run after setContentView, since every id looked up here belongs to that layout.
     */
    private void initViews() {
        querySearchLayout = (RelativeLayout) findView(ViewIds.query_search_rl);
        emptyDocView = (TextView) findView(ViewIds.empty_no_doc_tv);
        searchView = (TextView) findView(ViewIds.search_tv);
        consultLayout = (RelativeLayout) findView(ViewIds.consult_rl);
        consultPriceView = (TextView) findView(ViewIds.consul_dept_price_tv);
        hotDeptList = (RecyclerView) findView(ViewIds.hot_department_rv);
        doctorList = (RecyclerView) findView(ViewIds.doc_list_rv);

        tabConditionLayout = (LinearLayout) findView(ViewIds.tab_condition_ll);
        tabViews[0] = (TextView) findView(ViewIds.tab_condition_1_tv);
        tabViews[1] = (TextView) findView(ViewIds.tab_condition_2_tv);
        tabViews[2] = (TextView) findView(ViewIds.tab_condition_3_tv);

        appBar = (AppBarLayoutCustom) findView(ViewIds.bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findView(ViewIds.collapsing_tool);

        appBar.addOnOffsetChangedListener(this);
        collapsingToolbar.setScrimAnimationDuration(200);

        searchView.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        tabViews[2].setOnClickListener(this);

        // These loaders report back through onResult on this view. They must exist before onCreate
        // calls presenter.execute().
        presenter = new HotDeptLoader(this);
        docPresenter = new DocSearchTask(this);
        consultHelper = new PriceLoader(this);

        hotDeptAdapter = new HotDeptAdapter(context, this);
        hotDeptAdapter.setClickEnabled(true);
        // setOnItemClickListener routes a grid tap to onItemClick below.
        hotDeptAdapter.setOnItemClickListener(this);

        hotDeptList.setAdapter(hotDeptAdapter);

        docListAdapter = new DocAdapter(context,this);
        doctorList.setLayoutManager(new LinearLayoutManager(context));
        // Load-more requests from the list go to ListStateListener, which reruns the search.
        docListAdapter.setOnLoadMoreListener(new ListStateListener());
        docListAdapter.attachLoadMore(doctorList);

        doctorList.setAdapter(docListAdapter);
        docListAdapter.setClickEnabled(true);


    }

    /**
     * 症状，就诊方式或咨询费用变化
     */
    @Override
    public void onIllnessSelected(int id, String content, int illnessType) {
        // Id 1 comes from the symptom tab and id 2 from the visit-mode tab; any other id changes
        // no filter but still reruns the search.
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

    public DeptDocQueryView(Context context) {
        super(context, true);
    }

    @Override
    protected void initView() {
        // The layout has to be set before initViews looks up its views.
        setContentView(R.layout.mdoc_doc_query);
        initViews();
        presenter.execute();
    }

    @Override
    public void onClick(View v) {
        // The ids are tested with separate if statements, not else-if; a view matches at most one
        // of them.
        int id = v.getId();
        if (id == ViewIds.search_tv) {      //跳转到搜索页面
            IntentUtil.startActivity(MDocSearchActivity.class);
        }
        if (id == ViewIds.tab_condition_1_tv) {                 //打开科室选择
            // Collapses the app bar only while onOffsetChanged reports it is not fully collapsed,
            // then highlights the tab and opens the picker anchored to the tab row.
            if (atTop) {
                appBar.setExpanded(false);
            }
            selectTab(0);
            showAnchoredPair(tabConditionLayout, tabConditionLayout);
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
            // When not logged in, this shows a prompt and opens the login screen, leaving the
            // price state untouched.
            if (!UserManager.isLogin()) {
                ToastUtil.showToast("请登录");
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
                return;
            }
            //取得咨询类型
            if (!priceLoaded) {
                // The guidance screen is not opened from the price result; a later tap, finding
                // priceLoaded set, opens it.
                showLoadingDialog();
                consultHelper.execute();
                return;
            }
            // Passes "2" and the fee code built in onEvent.
            IntentUtil.startActivity(IntelligentGuidanceActivity.class, "2", consultFeeType);
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The threshold sits 2 px short of full collapse. Example: a scroll range of 300 gives
        // -298, so offsets 0 and -200 set atTop to true and -300 sets it to false.
        int height = -appBarLayout.getTotalScrollRange() + 2;
        atTop = verticalOffset >= height;
    }

    public void refreshList() {
        // Runs the search with whatever filters and page the task currently holds.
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

    //热门科室列表点击事件
    @Override
    public void onItemClick(HotStdDept dept, int position) {
        // Collapses without checking atTop, unlike the tab clicks, then labels the first tab with
        // the department name and filters by its code.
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
                // A null or empty result is treated as a single "0", which the next branch reads
                // as free.
                if (result == null || result.length == 0)
                    result = new String[]{"0"};
                String price = result[0];
                // At most one of the three branches fires. One entry of "0" gives 1&0. One other
                // entry such as "1500" gives 2&1500. Two or more entries give 3&-1 and store the
                // array under keyPrice.
                if (result.length == 1 && "0".equals(price)) {//免费咨询
                    consultFeeType = "1&0";
                    consultPriceView.setText("极速问诊(免费)");
                }
                if (result.length == 1 && !"0".equals(price)) {//指定价格
                    consultFeeType = "2&" + price;
                    // The amount is divided by 100 for display only; "1500" passes 15.0 to
                    // SpanUtil.format, while the fee code keeps 1500.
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
                    this.docListAdapter.setItems(listDoc);
                } else {
                    this.docListAdapter.addAll(listDoc);
                }
                // Each doctor page starts the price load again until a price result has arrived.
                if (!priceLoaded) {
                    consultHelper.execute();
                }
                // The footer shows only while the task reports more pages.
                docListAdapter.setHasFooter(docPresenter.hasMore());
                Logger.logWithTag("hasNext", docPresenter.hasMore());
                // The hint shows only when the first page's list is null or empty.
                this.emptyDocView.setVisibility(docPresenter.isFirstPage() && (listDoc == null || listDoc.size() == 0) ? View.VISIBLE : View.GONE);
                hideLoading();
                break;
            case 57844://热门科室列表
                List<HotStdDept> list = (List<HotStdDept>) data;
                hotDeptAdapter.setItems(list);
                // The grid's layout manager is set only after the departments arrive; the first
                // doctor search runs after that.
                hotDeptList.setLayoutManager(hotDeptAdapter.getGridLayoutManager());
                refreshList();
                break;
        }
        // Ends the adapter's loading state after every event, whatever its code.
        docListAdapter.finishLoading();
        super.onEvent(what, data, url, msg);
    }

    @Override
    protected void onDeptMinorSelected(DeptsMinorRes depts, boolean isMinor) {
        // Callback from the inherited department picker: shows the name on tab 0 and filters by
        // getBzksid().
        this.tabViews[0].setText(depts.deptName);
        this.docPresenter.setDeptId(depts.getBzksid());
        refreshList();
    }
}
