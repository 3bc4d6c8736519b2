/*
 * Lists all articles of one doctor in a paged list, with the doctor's id taken from "arg0" and the
 * name from "arg1" for the title. onCreate asks for the first page, and the load-more listener
 * asks for the first page again on refresh or for the next page otherwise. Pages come back as code
 * 2010, which replaces or extends the list, and a failure comes back as 2011, which shows the
 * failure state.
 */
package dranodor.ui.activity.article;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;

import app.ui.adapter.BaseRecyclerAdapter;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.article.DocArticlesTask;
import app.doc.article.ArticleAdapter;

/**
 * 全部文章页面
 */

public class MDocArticlesActivity extends ActionBarBaseActivity {

    private RecyclerView articleRv;
    private ArticleAdapter articleAdapter;
    private DocArticlesTask articlePresenter;

    @Override
    public void handleServerError(int errCode, Object object, String url, String error) {
        switch (errCode) {
            case 2010:
                List articles = (List) object;
                // A null page counts as empty, so a null first page clears the list instead of
                // throwing.
                if (articles == null) {
                    articles = new ArrayList<>();
                }
                if (articlePresenter.isFirstPage()) {
                    articleAdapter.setItems(articles);
                } else {
                    articleAdapter.addAll(articles);
                }
                articleAdapter.setHasFooter(articlePresenter.hasMore());
                hideLoading();
                break;
            case 2011:
                loadingFailed();
                break;
        }
        // Runs for every code: closes the loading dialog and stops the adapter's refresh and
        // load-more indicators.
        dismissLoading();
        articleAdapter.finishLoading();
        super.handleServerError(errCode, object, url, error);
    }

    @Override
    public void onRetry() {
        articlePresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_articles);
        showBackButton();
        // For example, an "arg1" of "张三" gives the title "张三医生的文章".
        setBarText(1, getStringExtra("arg1") + "医生的文章");
        setDarkBarStyle();
        articleRv = (RecyclerView) this.findViewById(ViewIds.view_rv);
        articleAdapter = new ArticleAdapter(this);
        articleAdapter.attachLoadMore(articleRv);
        articleAdapter.setupLayoutManager(this, articleRv, LinearLayoutManager.VERTICAL);
        articleRv.setAdapter(articleAdapter);
        articleAdapter.setOnLoadMoreListener(new ArticlesRefreshListener());
        articleAdapter.setClickEnabled(true);
        articlePresenter = new DocArticlesTask(this);
        articlePresenter.setDocId(getStringExtra("arg0"));
        onRetry();
    }

    class ArticlesRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean refresh) {
            // Refresh resets to the first page before loading. Plain load-more asks for the next
            // page.
            if (refresh) {
                articlePresenter.resetPage();
            } else {
                articlePresenter.loadNextPage();
            }
            articlePresenter.execute();
        }
    }

}
