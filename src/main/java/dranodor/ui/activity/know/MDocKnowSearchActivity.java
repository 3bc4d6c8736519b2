/*
 * Runs a knowledge search as the user types and shows the results in a paged list with
 * pull-to-refresh and load-more. Each text change goes to the KnowSearchRequest presenter. The
 * presenter reports results back through handleServerError under request id 3. There, a first page
 * replaces the list and a later page is appended. DocListEvent posts tagged with this class name
 * update the like and read counts of listed items. A delayed message sent in onCreate opens the
 * soft keyboard on the search box.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.knowledge.KnowSearchRequest;
import app.know.adapter.KnowledgeAdapter;
import doc.ui.event.DocListEvent;
import modulebase.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果的列表
 */
public class MDocKnowSearchActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Holds the keyword and the page position. search starts a query over, while loadNextPage
     * followed by execute fetches the next page.
     */
    private KnowSearchRequest searchPresenter;
    private TextView emptyTv;
    private RecyclerView docList;
    private KnowledgeAdapter adapter;
    private EditText searchEt;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Empty text clears the list and hides the empty note without sending any request, so deleting
     * the last character leaves a blank screen. Any other text is stored as the keyword before the
     * search starts.
     */
    @Override
    protected void onTextChanged2(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        String s = charSequence.toString();
        if (TextUtils.isEmpty(s)){
            emptyTv.setVisibility(View.GONE);
            adapter.setItems(new ArrayList());
            return;
        }
        searchPresenter.setKeyWord(s);
        searchPresenter.search(s);
    }

    @Override
    protected void onRetry() {
        searchPresenter.execute();
    }

    /**
     * A refresh searches again with the box's current text. A load-more moves the presenter to the
     * next page, and onRetry then executes the request for that page.
     */
    class SearchRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean refresh) {
            if (refresh) {
                searchPresenter.search(searchEt.getText().toString());
                return;
            }
            searchPresenter.loadNextPage();
            onRetry();
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. Events whose tag does not match this
     * class name are ignored, so events aimed at other lists leave this one alone. Type -1 updates
     * both counts, 0 updates likes and 1 updates the read number. Any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent docListEvent) {
        if (!docListEvent.toCompareTag(MDocKnowSearchActivity.class.getName())) {
            return;
        }
        switch (docListEvent.type) {
            case -1:
                adapter.updateCounts(docListEvent.id, docListEvent.likeCount, docListEvent.readNum);
                break;
            case 0:
                adapter.addLike(docListEvent.id, docListEvent.likeCount);
                break;
            case 1:
                adapter.updateReadNum(docListEvent.id, docListEvent.readNum);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the box fires the text watcher with empty text, which clears the results as
        // well.
        if (id == ViewIds.del_history_iv) {
            searchEt.setText("");
            return;
        }
        if (id == ViewIds.bar_right_tv) {
            finish();
        }
    }

    /**
     * The adapter gets its layout manager, load-more hook and refresh layout before the listener
     * is attached. Message 1 is posted 300 ms later to open the keyboard once the layout is up.
     * Registering on the bus last means no event reaches the adapter before it exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_search);
        docList = findViewById(ViewIds.doc_list_rv);
        emptyTv = (TextView) findViewById(ViewIds.doc_search_empty_tv);
        findViewById(ViewIds.bar_right_tv).setOnClickListener(this);
        searchEt = (EditText) findViewById(ViewIds.compile_et);
        refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.refreshLayout);
        findViewById(ViewIds.del_history_iv).setOnClickListener(this);
        adapter = new KnowledgeAdapter(4, appInstance);
        adapter.setupLayoutManager(this, docList, 1);
        docList.setAdapter(adapter);
        adapter.attachLoadMore(docList);
        adapter.setRefreshLayout(refreshLayout);
        setRefreshLayout(refreshLayout);
        adapter.setOnLoadMoreListener(new SearchRefreshListener());
        adapter.setClickEnabled(true);
        searchPresenter = new KnowSearchRequest(this);
        searchEt.addTextChangedListener(new TextChangeListener());
        emptyTv.setVisibility(View.GONE);
        searchEt.setHint("搜索音频、医生");
        getHandler().sendEmptyMessageDelayed(1, 300);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before onCreate has built the adapter.
        if (adapter == null) {
            return;
        }
        adapter.stopPlaying();
    }

    @Override
    protected void onMessage(Message msg) {
        // Every message opens the keyboard, whatever its code. The only one sent here is message 1
        // from onCreate.
        super.onMessage(msg);
        setSoftInputVisible(true, searchEt);
    }

    /**
     * For request id 3, success holds the result list. A null or empty list shows the no-results
     * note and clears the list, even when the empty list answers a later page. Otherwise, page one
     * replaces the items and later pages append them. The footer stays only while the presenter
     * reports more pages. finishLoading runs for every request id so refresh and load indicators
     * stop. The superclass receives empty hint and code strings.
     */
    @Override
    public void handleServerError(int requestId, Object success, String hint, String code) {
        if (requestId == 3) {
            List list = (List) success;
            if (list == null || list.size() == 0) {
                emptyTv.setText("暂未搜索到相关结果");
                emptyTv.setVisibility(View.VISIBLE);
                adapter.setItems(new ArrayList());
            } else {
                if (searchPresenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                emptyTv.setVisibility(View.GONE);
                adapter.setHasFooter(searchPresenter.hasMore());
            }
        }
        adapter.finishLoading();
        super.handleServerError(requestId, success, "", "");
    }


}
