/*
 * Shows a paged list of consultations filtered by department, illness and sort order, with the
 * pickers inherited from DeptSelectDialog supplying the choices. A tab click opens a picker, and
 * its callback writes the choice into a tab label and into the ConsultAllListPresenter. Then
 * reload asks the presenter again, and its reply arrives in onEvent, which fills or extends the
 * adapter. initView must run before any reload, since it creates the presenter and adapter and
 * registers the page on EventBus for ConsultEvent updates until onDestroy.
 */
package app.doc.consult2;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import modulebase.ui.event.ConsultEvent;
import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.consult1.ConsultInfoDTO;
import dranodor.net.res.department.DeptsMinorRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.consult3.ConsultAllListPresenter;
import app.ui.home.ConsultAdapter;
import app.doc.ui.DeptSelectDialog;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui2.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：会诊 精选 的页面
 */
public class ConsultChoicePage extends DeptSelectDialog implements
        View.OnClickListener, ConsultAdapter.ConsultItemListener, AdapterView.OnItemClickListener {

    /**
     * When non-empty at initView time, the filter bar is hidden and the presenter is given this
     * value through setDocId.
     */
    private String presetKeyword;
    private ConsultAdapter adapter;
    private ConsultAllListPresenter presenter;
    private TextView emptyText;

    private LinearLayout conditionLayout;
    /**
     * Labels of the three filter tabs, in the same order as their clickable layouts: department,
     * illness, sort; index 0 starts selected.
     */
    TextView[] tabs = new TextView[3];
    private MyRefreshList list;

    public ConsultChoicePage(Context context) {
        super(context, true);
    }

    /**
     * Example: selectTab(1) leaves tabs 0 and 2 unselected and tab 1 selected.
     */
    private void selectTab(int tabIdx) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tabIdx);
        }
    }

    /**
     * Refreshes, load-more, page changes and every filter pick all end here; calling it before
     * initView would fail on the null presenter.
     */
    @Override
    public void reload() {
        presenter.setStatusList();
        presenter.execute();
    }

    @Override
    protected void onLoadingEvent(int operType) {
        //打开登录
        IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
    }

    /**
     * Page switches and pull-to-refresh load only when logged in, while initData loads without
     * that check.
     */
    @Override
    public void onPageChange(int position) {
        if (isLogin())
            loadData();
    }

    @Override
    public void loadData() {
        reload();
    }

    /** Once its views exist, the page loads its list, as ConsultMePage does. */
    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        if (isLogin())
            loadData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_query_choiceness);
        emptyText = (TextView) findView(ViewIds.empty_tv);
        conditionLayout = (LinearLayout) findView(ViewIds.tab_condition_ll);
        findView(ViewIds.tab_condition_1_ll).setOnClickListener(this);
        findView(ViewIds.tab_condition_2_ll).setOnClickListener(this);
        findView(ViewIds.tab_condition_3_ll).setOnClickListener(this);
        tabs[0] = (TextView) findView(ViewIds.tab_condition_1_tv);
        tabs[1] = (TextView) findView(ViewIds.tab_condition_2_tv);
        tabs[2] = (TextView) findView(ViewIds.tab_condition_3_tv);

        list = (MyRefreshList) findView(ViewIds.lv);

        tabs[0].setSelected(true);
        adapter = new ConsultAdapter(context);
        list.setAdapter(adapter);
        adapter.setOnConsultClickListener(this);
        list.setOnLoadingListener(new RefreshListener());
        list.setOnItemClickListener(this);
        allowAll = true;

        presenter = new ConsultAllListPresenter(this);
        if (!TextUtils.isEmpty(presetKeyword)) {
            conditionLayout.setVisibility(View.GONE);
            presenter.setDocId(presetKeyword);
        }
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * Only events tagged for this class with type 8 act; they update the read, praise and like
     * counts of one consultation in place instead of reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultEvent consultEvent) {
        if (!consultEvent.toCompareTag(ConsultChoicePage.class)) {
            return;
        }
        if (consultEvent.type == 8) {
            adapter.updateConsultStats(
                    consultEvent.consultId, consultEvent.readCount,
                    consultEvent.praiseCount, consultEvent.isZan);
        }
    }

    /**
     * The picker indexes 3 and 4 passed here come back as the pos argument of onIllnessSelected,
     * which uses them to pick the tab and the presenter setter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tab_condition_1_ll) {
            selectTab(0);
            showAnchored(conditionLayout);
        } else if (v.getId() == ViewIds.tab_condition_2_ll) {
            selectTab(1);
            showIllnessAt(3, conditionLayout);
        } else if (v.getId() == ViewIds.tab_condition_3_ll) {
            selectTab(2);
            showIllnessAt(4, conditionLayout);// 排序
        }
    }

    class RefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean force) {
            // The force flag is ignored; loading more sends the same request as a refresh, and
            // onEvent appends rather than replaces when the presenter is past its first page.
            reload();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Opens the detail screen with the id from the item's nested consultInfo and a fixed
        // second argument.
        ConsultInfoDTO consultInfo = adapter.getItem(position);
        IntentUtil.startActivity(UserManager.getActivityClass("BriroLinDetailsActivity"),consultInfo
        .consultInfo.id,"1");
    }

    @Override
    protected void onDeptMinorSelected(DeptsMinorRes dept, boolean hasSetMe) {
        tabs[0].setText(dept.deptName);
        presenter.setStdDeptId(dept.id);
        reload();
    }

    /**
     * Example: choosing a sort entry at pos 4 with value 2 sets the third tab's text and calls
     * setSort(2) before reloading; any other pos changes nothing.
     */
    @Override
    public void onIllnessSelected(int pos, String content, int value) {
        switch (pos) {
            case 3:
                tabs[1].setText(content);
                presenter.setIllnessName(content);
                reload();
                break;
            case 4:
                tabs[2].setText(content);
                presenter.setSort(value);
                reload();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(int mark, Object bean, String url, String msg) {
        // Mark 600 reloads only when msg is "4"; 601 is ignored; any unlisted mark triggers
        // loadData.
        switch (mark) {
            case 600:
                //点赞
                if (msg.equals("4")) {
                    ToastUtil.showToast("点赞成功");
                    reload();
                }
                break;
            case 601:
                break;
            case 3450:
                //会诊主页列表
                List<ConsultInfoDTO> list = (List<ConsultInfoDTO>) bean;
                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                // Load more stays enabled only while the presenter reports further pages.
                this.list.setLoadMore(presenter.hasMore());
                hideLoading();
                // Shown when the adapter holds no items.
                emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                loadData();
                break;
        }
        // Runs for every mark so the refresh indicator stops even on unhandled replies; the
        // superclass then gets an empty message.
        list.onRefreshComplete();
        super.onEvent(mark, bean, url, "");
    }

}
