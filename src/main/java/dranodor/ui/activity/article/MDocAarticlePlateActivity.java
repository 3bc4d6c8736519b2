/*
 * Shows doctor-published articles with a department filter and an ordering filter. Loading starts
 * with the department list from DocArticleLoader; only when that result arrives is the article
 * list requested through ArticlePlateTask. All results come back through handleServerError, keyed
 * by action id, and fill one ArticleAdapter, replacing items on a first page and appending
 * otherwise. Picking a filter switches the screen to ArticleSearchTask for the rest of the
 * activity's life, and that task then also serves pull-to-refresh and paging.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dranodor.net.res.article.DocArticleDept;
import dranodor.net.res.article.DocArticlePlate;
import dranodor.net.res.article.DocArticleRes;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.article.ArticleAdapter;
import app.consult.popup.SortPopup;
import app.article.ArticlePlateTask;
import app.article.ArticleSearchTask;
import app.solrevia.DocArticleLoader;
import app.ui.adapter.BaseRecyclerAdapter;

public class MDocAarticlePlateActivity extends ActionBarBaseActivity {

    private View linView, emptyView;
    private TextView deptText, likeText;
    private RecyclerView listView;

    private SortPopup filterPopup;
    /**
     * Holds 1 while the department menu is in use and 2 for the ordering menu.
     * FilterSelectListener reads it to interpret the picked index.
     */
    private int filterType;
    /**
     * Filled once from the first department result, with an extra first entry for all departments,
     * so menu index i maps to deptList.get(i).
     */
    private List<DocArticleDept> deptList;
    private ArrayList<String> deptNames;
    private ArrayList<String> likeNames;

    private ArticlePlateTask articleLoader;
    private DocArticleLoader deptLoader;
    private ArticleAdapter listAdapter;

    private ArticleSearchTask articleQuery;
    /**
     * True until the department result arrives. While it is true, doRequest loads departments
     * instead of articles.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by the first filter pick and never cleared in this class; after that, paging uses
     * articleQuery.
     */
    private boolean isFiltered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_article_plate, true);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "医生发布");
        deptText = (TextView) findViewById(ViewIds.option_dept_tv);
        likeText = (TextView) findViewById(ViewIds.option_like_tv);
        emptyView = findViewById(ViewIds.empty_tv);
        linView = findViewById(ViewIds.lin_view);
        listView = (RecyclerView) findViewById(ViewIds.rc);

        // 设置监听
        findViewById(ViewIds.art_search_rl).setOnClickListener(this);
        findViewById(ViewIds.option_like_ll).setOnClickListener(this);
        findViewById(ViewIds.option_dept_ll).setOnClickListener(this);

        emptyView.setVisibility(View.GONE);

        // 设置列表数据刷新
        listAdapter = new ArticleAdapter(this);
        listAdapter.setClickEnabled(true);
        listAdapter.setupLayoutManager(this, listView, 1);
        listAdapter.attachLoadMore(listView);
        listAdapter.setOnLoadMoreListener(new RefreshListener());
        listView.setAdapter(listAdapter);

        articleLoader = new ArticlePlateTask(this);
        articleLoader.setDeptId("");
        // The three loaders are created once and reused. Each keeps its own page state, which is
        // read back through isFirstPage and hasMore.
        articleQuery = new ArticleSearchTask(this);
        deptLoader = new DocArticleLoader(this);

        // 加载默认数据
        doRequest();
    }

    // 加载数据
    @Override
    protected void doRequest() {
        // For example, if the department load never succeeded, isFirstLoad stays true, and a later
        // pull-to-refresh calls this method again and retries the departments rather than the
        // articles.
        if (isFirstLoad) {
            deptLoader.execute();
            return;
        }
        articleLoader.execute();
    }

    // 加载数据回调
    @Override
    public void handleServerError(int actionId, Object obj, String tag, String message) {
        // Each result arrives here by action id. After the switch, every branch hides loading and
        // finishes the adapter's load-more state.
        switch (actionId) {
            case 702:
                // 文章数据回调
                DocArticlePlate articlePlate = (DocArticlePlate) obj;
                // A first page replaces the adapter items; later pages append. The footer shows
                // only while the task reports more pages.
                List<DocArticleRes> list = articlePlate.list;
                // 下拉刷新
                if (articleLoader.isFirstPage()) {
                    listAdapter.setItems(list);
                } else {
                    listAdapter.addAll(list);
                }
                listAdapter.setHasFooter(articleLoader.hasMore());
                updateEmptyState();
                break;

            case 705:
                // 条件搜素回调
                list = (List<DocArticleRes>) obj;
                // 下拉刷新
                if (articleQuery.isFirstPage()) {
                    listAdapter.setItems(list);
                } else {
                    listAdapter.addAll(list);
                }
                listAdapter.setHasFooter(articleQuery.hasMore());
                emptyView.setVisibility(listAdapter.getDataCount() == 0 ? View.VISIBLE
                        : View.GONE);
                break;
            case 1300:
                // 科室数据
                List<DocArticleDept> depts = (List<DocArticleDept>) obj;
                // The null check keeps the all-departments entry from being inserted twice if this
                // result comes again. That entry sits at index 0, so the server departments shift
                // to index 1 and up.
                if (deptList == null) {
                    deptList = depts;
                    DocArticleDept def = new DocArticleDept();
                    def.deptName = "全部科室";
                    deptList.add(0, def);
                }
                // Clearing the flag before doRequest makes that call start the article load, which
                // chains the two requests.
                isFirstLoad = false;
                doRequest();
                break;
            default:
                // Any other action id is treated as a failed load.
                loadingFailed();
                break;
        }
        hideLoading();
        listAdapter.finishLoading();
        super.handleServerError(actionId, obj, tag, message);
    }

    private void updateEmptyState() {
        emptyView.setVisibility(listAdapter.getDataCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBarItemClick(int viewId) {
        // The three ids are the views given this activity as click listener in onCreate. The two
        // filter headers also toggle their selected state, so only the tapped one is highlighted.
        if (viewId == ViewIds.option_dept_ll) {
            showFilterMenu(1);
            deptText.setSelected(true);
            likeText.setSelected(false);
        } else if (viewId == ViewIds.option_like_ll) { // 点赞
            showFilterMenu(2);
            deptText.setSelected(false);
            likeText.setSelected(true);
        } else if (viewId == ViewIds.art_search_rl) { // 搜索
            IntentUtil.startActivity(MDocArtSearchActivity.class);
        }
    }

    /**
     * The popup and both name lists are built lazily and then reused. filterType is stored before
     * the department check, so when no departments are loaded yet the menu simply does not open.
     */
    private void showFilterMenu(int type) {
        filterType = type;
        if (filterPopup == null) {
            filterPopup = new SortPopup(this);
            filterPopup.setSelectListener(new FilterSelectListener());
        }
        // 根据条件进行筛选
        switch (type) {
            case 1:
                // 科室
                if (deptList == null) {
                    return;
                }
                if (deptNames == null) {
                    deptNames = new ArrayList<>();
                    // Names are copied in deptList order, which keeps popup indexes equal to
                    // deptList indexes.
                    int count = deptList.size();
                    for (int i = 0; i < count; i++) {
                        String name = deptList.get(i).deptName;
                        deptNames.add(name);
                    }
                }
                filterPopup.setItems(deptNames);
                break;
            case 2:
                // 点赞
                if (likeNames == null) {
                    likeNames = new ArrayList<>();
                    // The order matters: FilterSelectListener maps index 0 to NEW and index 1 to
                    // HOT.
                    likeNames.add("最新发布");
                    likeNames.add("最热文章");
                }
                filterPopup.setItems(likeNames);
                break;
        }
        filterPopup.showOptions(3);
        filterPopup.showAsDropDown(linView);
    }


    class FilterSelectListener implements SortPopup.SortSelectListener {

        @Override
        public void onItemSelected(int index1, String desc, int index) {
            // Only the index argument picks the entry; desc becomes the header text.
            switch (filterType) {
                case 1:
                    // deptId
                    DocArticleDept dept = deptList.get(index);
                    String deptId = dept.id;
                    articleQuery.setDeptId(deptId);
                    deptText.setText(desc);
                    break;
                case 2:
                    // 推荐
                    String key = "";
                    // An index other than 0 or 1 leaves the key empty.
                    if (index == 1) {
                        key = "HOT";
                    } else if (index == 0) {
                        key = "NEW";
                    }
                    articleQuery.setOrderByType(key);
                    likeText.setText(desc);
                    break;
            }
            // 清空原有数据
            listAdapter.setHasFooter(false);
            // Only the chosen setting is changed on articleQuery. The list is emptied and paging
            // is reset before the new query, and isFiltered routes later refreshes to
            // articleQuery.
            listAdapter.setItems(new ArrayList<DocArticleRes>());
            articleQuery.resetPage();
            isFiltered = true;
            showLoading();
            articleQuery.execute();
        }
    }

    /**
     * A pull from the top resets paging and the end of the list asks for the next page. Once a
     * filter is chosen articleQuery runs, otherwise articleLoader.
     */
    class RefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {
        @Override
        public void onLoadMore(boolean isTop) {
            if (isFiltered) {
                if (isTop) {
                    articleQuery.resetPage();
                } else {
                    articleQuery.loadNextPage();
                }
                articleQuery.execute();
                return;
            }
            if (isTop) {
                articleLoader.resetPage();
            } else {
                articleLoader.loadNextPage();
            }
            doRequest();
        }
    }
}
