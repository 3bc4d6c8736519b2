/*
 * Lists health headlines and opens the one that is tapped. onCreate sets up a RecyclerView with a
 * NewsAdapter and calls onRetry, which asks NewsTask for the headline list. Every server reply
 * comes back through handleServerError and is routed by request id. A tap loads that item's
 * details through HelpDetailsLoader. The detail reply is turned into a PageBean, which then starts
 * MDocHosNewDetailsActivity.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dranodor.R;
import app.info.HelpDetailsLoader;
import app.hospital.info.NewsTask;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.other.HelpDetailsRes;
import app.home.adapter.NewsAdapter;
import dranodor.ui.bean.PageBean;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import lib.common.base.util.date.DateUtil;
import app.ui.adapter.BaseRecyclerAdapter;

/**
 * desc:健康头条列表
 */
public class MDocHosNewsActivity extends ActionBarBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private NewsTask presenter;

    private RecyclerView recyclerView;

    private NewsAdapter adapter;

    private HelpDetailsLoader detailHelper;

    /**
     * The loader is created on the first tap and reused, with only its id changed each time. The
     * loading dialog shown here is dismissed when request 800 or 801 returns.
     */
    @Override
    public void onItemClick(View v, int position) {
        DocNews news = adapter.getItem(position);
        if (detailHelper == null) {
            detailHelper = new HelpDetailsLoader(this);
        }
        detailHelper.setId(news.id);
        showLoadingDialog();
        detailHelper.execute();
    }

    @Override
    public void handleServerError(int requestId, Object data, String url, String msg) {
        // Request 1 carries the headline list. Request 800 is a successful detail load, and 801 a
        // failed one, which only closes the dialog. Any other id marks the page as failed. The
        // superclass handler runs after every case.
        switch (requestId) {
            case 1: {
                hideLoading();
                List<DocNews> list = (List<DocNews>) data;
                adapter.setItems(list);
                break;
            }
            case 800: {
                dismissLoading();
                HelpDetailsRes res = (HelpDetailsRes) data;
                PageBean bean = new PageBean();
                bean.barTitle = "详情";
                bean.title = res.title;
                bean.subtitle = res.tagName;
                bean.time = DateUtil.format(res.createTime, DateUtil.DATE_TIME_FORMAT);
                bean.extra = res.viewCount;

                // "EXTERNALLINKS" and "URL" become type 1, with the content field used as the
                // address. "NEWS" becomes type 2, with the content rendered as HTML. Any other
                // newsType leaves bean.type and both payload fields unset.
                String type = res.newsType;
                if ("EXTERNALLINKS".equals(type) || "URL".equals(type)) {
                    bean.type = 1;
                    bean.url = res.content;
                }
                if ("NEWS".equals(type)) {
                    bean.type = 2;
                    bean.content = res.content;
                }
                // Sharing is always enabled for headlines opened from this list, so the detail
                // screen always shows its share button.
                bean.shareEnabled = true;

                bean.coverImage = res.titleCoverImg;
                bean.shareTitle = res.title;
                bean.id = res.id;

                // The list row's view count is refreshed from the detail reply before the detail
                // screen opens.
                adapter.updateViewCount(res);
                IntentUtil.startActivityWithBundle(MDocHosNewDetailsActivity.class, bean);
                break;
            }
            case 801:
                dismissLoading();
                break;
            default:
                loadingFailed();
        }
        super.handleServerError(requestId, data, url, msg);
    }

    @Override
    protected void onRetry() {
        // The null check lets onRetry be called before the presenter exists. selectHeadlineList is
        // called before execute on each retry.
        if (presenter != null) {
            presenter.selectHeadlineList();
            presenter.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mbase_view_rc, true);
        showBackButton();
        setDarkBarStyle();

        setBarText(1, "健康头条");

        recyclerView = (RecyclerView) findViewById(R.id.rc);
        recyclerView.setBackgroundColor(-657931);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The presenter must exist before onRetry, which onCreate calls straight away to start the
        // first load.
        presenter = new NewsTask(this);
        onRetry();
    }

}
