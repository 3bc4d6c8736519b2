/*
 * Searches articles as the user types and shows the results in a paged list with pull-to-refresh
 * and load-more. Each non-empty text change sets the keyword on ArticleSearchTask and starts a
 * search; onRetry and the load-more listener run the same task again. Results come back as code
 * 705 in handleServerError, which replaces the list, appends to it or shows the no-result hint. A
 * handler message sent 300 ms after creation opens the keyboard for the search field.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.article.ArticleSearchTask;
import app.doc.article.ArticleAdapter;

import modulebase.ui.activity.BaseActivity;

public class MDocArtSearchActivity extends BaseActivity implements View.OnClickListener {

    private TextView emptyTv;
    private EditText searchEt;
    private RecyclerView resultRv;
    private ArticleAdapter resultAdapter;
    private SwipeRefreshLayout refreshLayout;

    private ArticleSearchTask searchPresenter;

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        final String key = s.toString();
        if (TextUtils.isEmpty(key)) {
            emptyTv.setVisibility(View.GONE);
            resultAdapter.setItems(new ArrayList());
            return;
        }
        searchPresenter.setKeyWord(key);
        searchPresenter.search(key);
    }

    @Override
    protected void onRetry() {
        searchPresenter.execute();
    }

    /**
     * The clear icon empties the field, which takes the empty-text path of onTextChanged2; the
     * right bar text closes the page.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.del_history_iv) {
            searchEt.setText("");
        } else if (viewId == ViewIds.bar_right_tv) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mdoc_search);
        resultRv = (RecyclerView) this.findViewById(ViewIds.doc_list_rv);
        emptyTv = (TextView) this.findViewById(ViewIds.doc_search_empty_tv);
        this.findViewById(ViewIds.bar_right_tv).setOnClickListener(this);
        searchEt = (EditText) this.findViewById(ViewIds.compile_et);
        refreshLayout = (SwipeRefreshLayout) this.findViewById(ViewIds.refreshLayout);
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        this.findViewById(ViewIds.del_history_iv).setOnClickListener(this);
        resultAdapter = new ArticleAdapter(this);
        resultRv.setAdapter(resultAdapter);
        resultAdapter.attachLoadMore(resultRv);
        resultAdapter.setRefreshLayout(refreshLayout);
        setRefreshLayout(refreshLayout);
        resultAdapter.setOnLoadMoreListener(new SearchRefreshListener());
        resultAdapter.setClickEnabled(true);  //需要点击事件
        searchPresenter = new ArticleSearchTask(this);
        searchEt.addTextChangedListener(new TextChangeListener());
        emptyTv.setVisibility(View.GONE);
        searchEt.setHint("搜索文章、医生");
        getHandler().sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Every message opens the keyboard on the search field, whatever its what value.
     */
    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        setSoftInputVisible(true, searchEt);
    }

    @Override
    public void handleServerError(int errCode, Object object, String url, String error) {
        switch (errCode) {
            case 705:
                List docs = (List) object;
                // A null or empty first page shows the no-result hint and clears the list. An
                // empty later page keeps the loaded results. Either way the footer is removed.
                if (docs == null || docs.size() == 0) {
                    if (searchPresenter.isFirstPage()) {
                        emptyTv.setText("暂未搜索到相关结果");
                        emptyTv.setVisibility(View.VISIBLE);
                        resultAdapter.setItems(new ArrayList());
                    }
                    resultAdapter.setHasFooter(false);
                } else {
                    if (searchPresenter.isFirstPage()) {
                        resultAdapter.setItems(docs);
                    } else {
                        resultAdapter.addAll(docs);
                    }
                    emptyTv.setVisibility(View.GONE);
                    // The footer stays only while the task reports more pages.
                    resultAdapter.setHasFooter(searchPresenter.hasMore());
                }
                break;
        }
        resultAdapter.finishLoading();
        super.handleServerError(errCode, object, "", "");
    }

    class SearchRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean refresh) {
            // Pull-to-refresh restarts from the first page. Load-more asks for the next page with
            // the last keyword.
            if (refresh) {
                searchPresenter.resetPage();
            } else {
                searchPresenter.loadNextPage();
            }
            onRetry();
        }
    }
}
