/*
 * Shows the answers of one knowledge plate in a paged list. The constructor wires up the adapter,
 * the request presenter and an EventBus registration. The first onSelected starts the first
 * request. Later pages come from the adapter's load-more callback, which resets or advances the
 * presenter's page before requesting again. Replies arrive in onEvent, which replaces the items
 * for the first page and appends them otherwise, then sets the footer from hasMore. onBack keeps
 * like and read counts in step with changes posted over EventBus, and onDestroy unregisters from
 * the bus and stops playback.
 */
package dranodor.ui.pages;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.knowledge.PlateDetailsRequest;
import app.know.adapter.KnowledgeAdapter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.base2.BasePage;
import doc.ui.event.DocListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the knowledge plates: the answers of one plate, loaded when the tab is first selected.
 */
public class KnowListFragment extends BasePage {

    private RecyclerView recyclerView;
    private KnowledgeAdapter adapter;
    private PlateDetailsRequest presenter;
    /**
     * Guards the lazy first load so that selecting the tab again does not repeat the request; it
     * is never reset, so later loads come only through load-more.
     */
    private boolean loaded;

    /**
     * type is the adapter's list type; moduleId the plate id (null for the recommended tab).
     */
    public KnowListFragment(Activity activity, int type, String moduleId) {
        super(activity);
        adapter = new KnowledgeAdapter(type, application);
        adapter.setClickEnabled(true);
        adapter.setOnLoadMoreListener(new KnowsLoadMoreListener());
        presenter = new PlateDetailsRequest(this);
        presenter.setModuleId(moduleId);
        // Registered here and unregistered in onDestroy; without that unregister the bus would
        // keep this page reachable.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_rc);
        recyclerView = (RecyclerView) findView(R.id.rc);
        adapter.setupLayoutManager(activity, recyclerView, 1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSelected(int position) {
        if (!loaded) {
            loaded = true;
            doRequest();
        }
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String other) {
        // Only an event with what equal to 300 carries list data here; any other code skips
        // straight to finishLoading and the base handler.
        if (what == 300) {
            List data = (List) obj;
            // A null payload becomes an empty list, so a first-page reply with no data clears the
            // old items and shows the empty text.
            if (data == null) {
                data = new ArrayList();
            }
            // After a pull from the top has reset the page, the reply replaces the items; after
            // loadNextPage it is appended instead.
            if (presenter.isFirstPage()) {
                adapter.setItems(data);
            } else {
                adapter.addAll(data);
            }
            // The footer stays only while the presenter reports more pages.
            adapter.setHasFooter(presenter.hasMore());
            showEmptyText(adapter.getDataCount() == 0, "什么也没有", false);
        }
        // Runs for every event, so the adapter's loading state also ends when the reply carries no
        // data.
        adapter.finishLoading();
        super.onEvent(what, obj, msg, other);
    }

    /**
     * Only events tagged with this class's name apply. Type -1 updates likes and reads, 0 only
     * likes, 1 only reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent docListEvent) {
        if (!docListEvent.toCompareTag(KnowListFragment.class.getName())) {
            return;
        }
        // Any other type value is ignored.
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
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops any playback the adapter started so that it does not continue after the page is
        // destroyed.
        adapter.stopPlaying();
    }

    class KnowsLoadMoreListener implements BaseRecyclerAdapter.OnLoadMoreListener {
        @Override
        public void onLoadMore(boolean more) {
            // The adapter passes true for a pull from the top and false at the end of the list.
            if (more) {
                // A pull from the top restarts at the first page, so the next reply replaces the
                // whole list.
                presenter.resetPage();
            } else {
                presenter.loadNextPage();
            }
            // First load, refresh and next page all use this same request path, and the
            // presenter's page state decides which page is fetched.
            doRequest();
        }
    }
}
