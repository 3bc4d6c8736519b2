/*
 * Drives a doctor-search dialog: initView inflates the layout, wires the views, creates loaders
 * for hot departments, the doctor list and the consult price, then starts the hot-department load
 * and registers on EventBus. Filters come from three tabs, a hot-department click, a
 * minor-department pick or a GetNurseGoodsRes event. Each sets a parameter on the DocSearchTask
 * and calls refreshDocs, which runs the task again. Results return through onEvent, keyed by the
 * what code: doctor pages fill the adapter, goods lists feed the first tab's picker, and the price
 * result decides which consult type the consult entry opens. appBarExpanded, kept by
 * onOffsetChanged, tells tab clicks whether to collapse the app bar first.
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

import modulebase.net.res.doc.DocRes;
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
import app.info.PriceLoader;
import app.ui.home.DoctorAdapter;
import app.ui.home.HotDeptAdapter;
import app.doc.ui.DeptSelectDialog;

import app.ui.adapter.BaseRecyclerAdapter;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

/**
 * Dialog that combines a hot-department list, a paged doctor list with three filter tabs and a
 * consult entry. Its views exist only after initView() has run.
 */
public class DocSearchView extends DeptSelectDialog implements
        View.OnClickListener, AppBarLayout.OnOffsetChangedListener, HotDeptAdapter.OnHotDeptClickListener {

    private HotDeptLoader hotDeptPresenter;
    private DocSearchTask docListPresenter;
    private DoctorAdapter docListAdapter;
    private PriceLoader consultPresenter;
    /**
     * Set once a what 600 result arrives. Until then, consult clicks and every doctor-page result
     * run consultPresenter again.
     */
    private boolean hasLoaded;
    /**
     * Built in onEvent as "kind&value" and passed to IntelligentGuidanceActivity. It is null until
     * a what 600 result arrives, but the consult click only uses it after hasLoaded is true.
     */
    private String consultType;

    RelativeLayout queryRl;
    TextView searchTv;
    private TextView noDocTv;
    RelativeLayout consultRl;
    private TextView consultPriceTv;
    RecyclerView hotDeptRv;

    AppBarLayoutCustom appBar;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Index 0 is the department/goods tab, 1 sets the consult type and 2 the order mode. These
     * match the what values that onIllnessSelected receives.
     */
    TextView[] tabViews = new TextView[3];

    /**
     * Refilled in place from what 6002 results and handed to showGoods, so the picker always gets
     * the same list instance.
     */
    List<GetNurseGoodsRes> selectedGoods = new ArrayList<>();
    RecyclerView docListRv;
    LinearLayout tabConditionLl;
    /**
     * Empty means no service-type filter, because refreshDocs only passes it to the task when it
     * is non-empty.
     */
    public String deptId = "";

    public DocSearchView(Context context) {
        super(context, true);
    }

    /**
     * Every findView looks in the inflated layout, so this must run after setContentView. It also
     * creates the loaders and adapter, which are null before it runs.
     */
    private void initViews() {
        queryRl = (RelativeLayout) findView(ViewIds.query_search_rl);

        noDocTv = (TextView) findView(ViewIds.empty_no_doc_tv);
        noDocTv.setText("\u8be5\u4e13\u4e1a\u6ca1\u6709\u836f\u5e08");

        searchTv = (TextView) findView(ViewIds.search_tv);
        searchTv.setHint("\u641c\u7d22\u79d1\u5ba4\u3001\u836f\u5e08\u3001\u75be\u75c5");
        consultRl = (RelativeLayout) findView(ViewIds.consult_rl);
        consultRl.setVisibility(View.GONE);
        consultPriceTv = (TextView) findView(ViewIds.consul_dept_price_tv);
        consultPriceTv.setVisibility(View.GONE);
        hotDeptRv = (RecyclerView) findView(ViewIds.hot_department_rv);
        docListRv = (RecyclerView) findView(ViewIds.doc_list_rv);
        tabConditionLl = (LinearLayout) findView(ViewIds.tab_condition_ll);

        tabViews[0] = (TextView) findView(ViewIds.tab_condition_1_tv);
        tabViews[0].setText("\u4e13\u4e1a\u9009\u62e9");
        tabViews[1] = (TextView) findView(ViewIds.tab_condition_2_tv);
        tabViews[2] = (TextView) findView(ViewIds.tab_condition_3_tv);
        tabConditionLl.setVisibility(View.GONE);

        appBar = (AppBarLayoutCustom) findView(ViewIds.bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findView(ViewIds.collapsing_tool);
        appBar.addOnOffsetChangedListener(this);
        collapsingToolbar.setScrimAnimationDuration(200);
        collapsingToolbar.setVisibility(View.GONE);

        searchTv.setOnClickListener(this);
        consultRl.setOnClickListener(this);
        tabViews[0].setOnClickListener(this);
        tabViews[1].setOnClickListener(this);
        tabViews[2].setOnClickListener(this);

        hotDeptPresenter = new HotDeptLoader(this);

        docListPresenter = new DocSearchTask(this);
        docListPresenter.setPharmacySearch();
        consultPresenter = new PriceLoader(this);
        docListAdapter = new DoctorAdapter(context, this);
        docListRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports refresh and load-more requests through PageLoadListener, which
        // decides the page and refetches.
        docListAdapter.setOnLoadMoreListener(new PageLoadListener());
        docListAdapter.attachLoadMore(docListRv);
        docListRv.setAdapter(docListAdapter);
        docListAdapter.setClickEnabled(true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mdoc_doc_query);
        initViews();
        // hotDeptPresenter is created in initViews, so this call has to follow it.
        hotDeptPresenter.execute();

        // Paired with unregister in onDestroy; onBack only receives events between the two.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(GetNurseGoodsRes res) {
        // Null events are ignored. Otherwise the item's id becomes deptId, which refreshDocs
        // passes to the task as the service type, and the first tab shows its dicValue.
        if (res != null) {
            deptId = res.id;
            tabViews[0].setText("" + res.dicValue);
            refreshDocs();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.search_tv) {
            IntentUtil.startActivity(MDocSearchActivity.class, "1");
        }
        if (id == ViewIds.tab_condition_1_tv) {
            // Collapses the app bar before opening a picker, but only when onOffsetChanged last
            // saw it as expanded.
            if (appBarExpanded) appBar.setExpanded(false);
            selectTab(0);
            refreshOnShow = true;
            showGoods(queryRl, tabConditionLl, selectedGoods);
        }
        if (id == ViewIds.tab_condition_2_tv) {
            if (appBarExpanded) appBar.setExpanded(false);
            selectTab(1);
            showIllnessPicker(1, queryRl, tabConditionLl);
        }
        if (id == ViewIds.tab_condition_3_tv) {
            if (appBarExpanded) appBar.setExpanded(false);
            selectTab(2);
            showIllnessPicker(2, queryRl, tabConditionLl);
        }
        if (id == ViewIds.consult_rl) {
            // The consult entry has three stages. A user who is not logged in is sent to login. If
            // the price is not loaded yet, it is fetched behind a loading dialog. Otherwise the
            // guidance screen opens with "2" and consultType.
            if (!UserManager.isLogin()) {
                ToastUtil.showToast("\u8bf7\u767b\u5f55");
                IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            } else if (!hasLoaded) {
                showLoadingDialog();
                consultPresenter.execute();
            } else {
                IntentUtil.startActivity(
                        IntelligentGuidanceActivity.class,
                        "2",
                        consultType
                );
            }
        }
    }

    private void selectTab(int pos) {
        for (int i = 0; i < tabViews.length; i++)
            tabViews[i].setSelected(i == pos);
    }

    boolean appBarExpanded = true;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a total scroll range of 300 the threshold is -298. Offsets 0 through -298
        // count as expanded, and -299 or -300 as collapsed, so the bar must be within 2 px of
        // fully collapsed to count as collapsed.
        appBarExpanded = verticalOffset >= -appBarLayout.getTotalScrollRange() + 2;
    }

    class PageLoadListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean first) {
            // A refresh (first true) goes back to the first page; a load more moves to the next.
            if (first) docListPresenter.resetPage();
            else docListPresenter.loadNextPage();
            // Both paths refetch with the filters currently set on the task.
            refreshDocs();
        }
    }

    @Override
    public void onEvent(int what, Object obj, String error, String errorCode) {
        switch (what) {
            case 600: {
                // The price counts as loaded even when obj is null or empty; that case falls back
                // to a single "0" and takes the free branch.
                hasLoaded = true;
                String[] types = (String[]) obj;
                if (types == null || types.length == 0) types = new String[]{"0"};
                String type = types[0];
                // Examples: ["0"] gives "1&0"; ["1500"] gives "2&1500" with a price of 15.0
                // formatted by SpanUtil; ["0","1500"] gives "3&-1" and the whole array is saved
                // under PrefsStore.keyPrice.
                if (types.length == 1 && "0".equals(type)) {
                    consultType = "1&0";
                    consultPriceTv.setText("\u6781\u901f\u95ee\u8bca(\u514d\u8d39)");
                }
                if (types.length == 1 && !"0".equals(type)) {
                    consultType = "2&" + type;
                    double price = NumberUtil.parseDouble(type) / 100.0;
                    consultPriceTv.setText("\u6781\u901f\u95ee\u8bca(" + SpanUtil.format(price) + ")");
                }
                if (types.length > 1) {
                    consultType = "3&-1";
                    consultPriceTv.setText("\u6781\u901f\u95ee\u8bca(\u81ea\u613f\u4ed8\u8d39)");
                    PrefsStore.writeObject(types, PrefsStore.keyPrice);
                }
                break;
            }
            case 6002: {
                List<GetNurseGoodsRes> goods = (List<GetNurseGoodsRes>) obj;
                // A null list keeps the previous goods and returns early, which skips
                // finishLoading() and super.onEvent().
                if (goods == null) return;
                selectedGoods.clear();
                selectedGoods.addAll(goods);
                break;
            }
            case 54647: {
                List<DocRes> docs = (List<DocRes>) obj;
                // Whether to replace or append depends on the page state set by resetPage or
                // loadNextPage in PageLoadListener.
                if (docListPresenter.isFirstPage())
                    docListAdapter.setItems(docs);
                else docListAdapter.addAll(docs);
                // Each doctor-page result retries the price load until a what 600 result sets
                // hasLoaded.
                if (!hasLoaded) {
                    consultPresenter.execute();
                }
                // The footer stays only while the task reports more pages.
                docListAdapter.setHasFooter(docListPresenter.hasMore());
                Logger.logWithTag("hasNext", docListPresenter.hasMore());
                // Shown only when the first page's list is null or empty.
                noDocTv.setVisibility(docListPresenter.isFirstPage() && (docs == null || docs.size() == 0) ?
                        View.VISIBLE : View.GONE);
                hideLoading();
                break;
            }

            case 57844: {
                // This event only refetches doctors with the current filters.
                refreshDocs();
                break;
            }
        }
        // These run for every what value except the early return on a null goods list.
        docListAdapter.finishLoading();
        super.onEvent(what, obj, error, errorCode);
    }

    public void refreshDocs() {
        // An empty deptId leaves the task's service type as it was.
        if (!TextUtils.isEmpty(deptId))
            docListPresenter.setServiceTypeId(deptId);
        docListPresenter.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(HotStdDept hotDept, int pos) {
        // Unlike the tab clicks, this collapses the app bar unconditionally. It filters by
        // deptCode through setDeptId rather than the service type used by onBack.
        appBar.setExpanded(false);
        tabViews[0].setSelected(true);
        tabViews[0].setText(hotDept.deptName);
        docListPresenter.setDeptId(hotDept.deptCode);
        refreshDocs();
    }

    @Override
    protected void onDeptMinorSelected(DeptsMinorRes minor, boolean success) {
        // The success flag is not checked; the minor's name and id are applied either way.
        tabViews[0].setText(minor.deptName);
        docListPresenter.setDeptId(minor.getBzksid());
        refreshDocs();
    }

    @Override
    public void onIllnessSelected(int what, String name, int value) {
        // Only what values 1 and 2 change a filter; any other value still triggers a refresh with
        // unchanged filters.
        switch (what) {
            case 1:
                tabViews[1].setText(name);
                docListPresenter.setConsultType(value);
                break;
            case 2:
                tabViews[2].setText(name);
                docListPresenter.setOrderMode(value);
                break;
        }
        refreshDocs();
    }

}
