/*
 * Searches doctors by keyword and keeps past keywords in PrefsStore under keyDocHistory. The
 * screen switches between the history ListView and the paged RecyclerView of results: an empty
 * input shows history, and a non-empty reply shows results. A search, whether typed or tapped from
 * history, sets the keyword on DocSearchTask, resets its page and executes it. The reply arrives
 * in handleServerError, which replaces the list for the first page and appends for later ones.
 * SearchScrollListener also pages by reading pageNum, layoutManager, results and searchPresenter
 * directly.
 */
package dranodor.ui.activity.doc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.AppHelper;
import app.util.PrefsStore;
import app.util.ToastUtil;

import app.ui.adapter.BaseRecyclerAdapter;

import docapp.R;
import app.doc.home.DocSearchTask;
import app.ui.home.DocAdapter;
import app.ui.home.SearchHistoryAdapter;

import modulebase.net.res.doc.DocRes;
import modulebase.ui.activity.BaseActivity;

public class MDocSearchActivity extends BaseActivity implements
        BaseRecyclerAdapter.OnLoadMoreListener,View.OnClickListener,
        SearchHistoryAdapter.OnHistoryClickListener, TextView.OnEditorActionListener {

    private RecyclerView resultList;
    private ListView historyListView;
    /**
     * Package-private so SearchScrollListener can drive paging through it.
     */
    DocSearchTask searchPresenter;
    DocAdapter resultAdapter;
    List<DocRes> results = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private TextView emptyView;
    private List<String> historyList;
    private String keyword;
    private View historyFooter;
    private SwipeRefreshLayout refreshLayout;
    private EditText searchInput;
    private View dividerLine;
    /**
     * Page counter that only SearchScrollListener advances; doSearch resets the task's page but
     * leaves this field alone.
     */
    public int pageNum = 1;
    /**
     * Set when a history item starts a search and cleared on every server reply. While it is set,
     * onEditorAction handles any editor action, not only search.
     */
    private boolean fromHistory = false;

    LinearLayoutManager layoutManager;

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        String content = s.toString().trim();
        // Runs only when the trimmed text is empty. Results are cleared and hidden, and the stored
        // history is read again and shown if it has entries.
        if (TextUtils.isEmpty(content) || (content.length() == 0)) {
            emptyView.setVisibility(View.GONE);

            ArrayList<DocRes> data = new ArrayList<>();
            resultAdapter.setItems(data);
            resultList.setVisibility(View.GONE);

            historyList = (List<String>) PrefsStore.readObject(PrefsStore.keyDocHistory);
            if (historyList != null && historyList.size() != 0) {
                historyAdapter.setItems(historyList);
                historyListView.setVisibility(View.VISIBLE);
                // The footer-count check keeps the clear-history footer from being added twice
                // when the input is emptied more than once.
                if (historyListView.getFooterViewsCount() == 0)
                    historyListView.addFooterView(historyFooter);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_search);

        keyword = getStringExtra("arg0");
        resultList = findViewById(R.id.doc_list_rv);
        historyListView = findViewById(R.id.doc_list_history_lv);
        emptyView = findViewById(R.id.doc_search_empty_tv);
        findViewById(R.id.bar_right_tv).setOnClickListener(this);
        findViewById(R.id.del_history_iv).setOnClickListener(this);
        searchInput = findViewById(R.id.compile_et);
        dividerLine = findViewById(R.id.line);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnabled(false);

  layoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(layoutManager);

        resultAdapter = new DocAdapter(this);

        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setOnHistoryClickListener(this);
        resultList.setAdapter(resultAdapter);
        historyListView.setAdapter(historyAdapter);
        historyFooter = LayoutInflater.from(this).inflate(R.layout.mdoc_foot_doc_history, null);
        historyFooter.findViewById(R.id.doc_history_empty).setOnClickListener(this);
        resultAdapter.setOnLoadMoreListener(this);
        resultAdapter.setClickEnabled(true);

        searchPresenter = new DocSearchTask(this);
        // An "arg0" extra of exactly "1" switches the task to the nurse consult service; any other
        // value, or none, keeps the default.
        if (TextUtils.equals("1", keyword))
            searchPresenter.setNurseConsultService();
        searchInput.addTextChangedListener(new TextChangeListener());
        searchInput.setOnEditorActionListener(this);

        emptyView.setVisibility(View.GONE);
        SearchHandler handler = new SearchHandler();
        // Opens the soft keyboard through SearchHandler 300 ms after creation; the message's what
        // value is not checked.
        handler.sendEmptyMessageDelayed(1, 300);
        loadHistory();
        resultList.addOnScrollListener(new SearchScrollListener(this));
    }

    private void loadHistory() {
        historyList = (List<String>) PrefsStore.readObject(PrefsStore.keyDocHistory);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyAdapter.setItems(historyList);
        // historyList is non-null here. Only a non-empty history shows the list, attaches the
        // footer and hides the results. This runs once, from onCreate, so the footer is added
        // without the count check used in onTextChanged2.
        if (historyList != null && historyList.size() != 0) {
            historyListView.setVisibility(View.VISIBLE);
            historyListView.addFooterView(historyFooter);
            resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false so the editor handles non-search actions itself, unless fromHistory is
        // set.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !fromHistory) {
            return false;
        }
        String content = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) || (content.length() == 0)) {
            ToastUtil.showToast("请输入您想要搜索的内容");
            return true;
        }
        // Empty input and input rejected by AppHelper.matchesPattern both show a toast and consume
        // the action without searching.
        if (!AppHelper.matchesPattern(content)) {
            ToastUtil.showToast("请输入正常的搜索内容");
            return true;
        }
        doSearch(content);
        // saveHistory rereads the input field, so it stores the same trimmed text that was just
        // searched.
        saveHistory();
        setSoftInputVisible(false, searchInput);
        return true;
    }

    private void doSearch(String content) {
        searchPresenter.setKeyWord(content);
        // Resetting the page lets isFirstPage select the replace branch when the reply arrives.
        searchPresenter.resetPage();
        doRequest();
    }

    private void saveHistory() {
        String content = searchInput.getText().toString().trim();
        if (historyList == null)
            historyList = new ArrayList<>();

        // A keyword already stored returns early, so a duplicate is neither added nor written. New
        // keywords go to the end of the list.
        for (String text : historyList) {
            if (content.equals(text))
                return;
        }
        historyList.add(content);
        PrefsStore.writeObject(historyList, PrefsStore.keyDocHistory);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bar_right_tv) {
            finish();
        } else if (view.getId() == R.id.del_history_iv) {
            // Only the input text is cleared; the history list and the stored keywords are
            // untouched.
            searchInput.setText("");
        } else if (view.getId() == R.id.doc_history_empty) {
            // The emptied list is written back, so the next read of keyDocHistory returns no
            // entries.
            historyList.clear();
            historyAdapter.setItems(historyList);
            historyListView.removeFooterView(historyFooter);
            historyListView.setVisibility(View.GONE);
            PrefsStore.writeObject(historyList, PrefsStore.keyDocHistory);
        }
    }

    @Override
    protected void doRequest() {
        searchPresenter.execute();
    }

    @Override
    public void onLoadMore(boolean hasNext) {
        // The task advances its own page. hasNext is not read, and pageNum is not changed here.
        searchPresenter.loadNextPage();
        doRequest();
    }

    @Override
    public void handleServerError(int requestCode, Object result, String method, String message) {
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        // Cleared on every reply, success or failure, so later non-search editor actions are
        // ignored again.
        fromHistory = false;
        switch (requestCode) {
            case 54647:
                List<DocRes> datas = (List<DocRes>) result;
                // A null or empty list shows the no-results text and clears the adapter, whichever
                // page it came from, which also drops rows from earlier pages.
                if (datas == null || datas.size() == 0) {
                    emptyView.setText("暂未搜索到相关结果");
                    emptyView.setVisibility(View.VISIBLE);
                    resultAdapter.clearData();
                } else {
                    if (searchPresenter.isFirstPage())
                        resultAdapter.setItems(datas);
                    else
                        resultAdapter.addAll(datas);
                    emptyView.setVisibility(View.GONE);
                    historyListView.setVisibility(View.GONE);
                    resultList.setVisibility(View.VISIBLE);
                    // The loading footer stays only while the task reports more pages.
                    resultAdapter.setHasFooter(searchPresenter.hasMore());
                }
                break;
        }
        // Method and message are passed on as empty strings rather than the values received.
        super.handleServerError(requestCode, result, "", "");
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.del_history_iv) {
            // The adapter's list becomes the source of truth after an item is removed. It is
            // stored, and a single attached footer is detached once no items remain.
            historyList = historyAdapter.getItems();
            PrefsStore.writeObject(historyList, PrefsStore.keyDocHistory);
            if ((historyList == null || historyList.isEmpty())
                    && historyListView.getFooterViewsCount() == 1) {
                historyListView.removeFooterView(historyFooter);
            }
        } else if (view.getId() == R.id.doctor_history_tv) {
            fromHistory = true;
            // Indexes historyList by the clicked position, so it must stay in the same order as
            // the adapter's items.
            String item = historyList.get(position);
            searchInput.setText(item);
            if (!TextUtils.isEmpty(item))
                searchInput.setSelection(item.length());
            // A search started from history does not call saveHistory.
            doSearch(item);
            setSoftInputVisible(false, searchInput);
        }
    }

    /**
     * The Handler is created in onCreate, so its messages are handled on the main thread, where
     * the keyboard call runs.
     */
    @SuppressLint("HandlerLeak")
    class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setSoftInputVisible(true, searchInput);
        }
    }
}
