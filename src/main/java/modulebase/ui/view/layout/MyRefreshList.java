package modulebase.ui.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui2.LoadMoreListView;

/**
 * A list that loads more when scrolled to its end and reloads when pulled down. Both gestures go
 * to the one OnLoadingListener: onLoadMore(false) for the next page, onLoadMore(true) for a
 * reload. onRefreshComplete ends either.
 */
public class MyRefreshList extends SwipeRefreshLayout {
    private final LoadMoreListView listView;
    private LoadMoreListView.OnLoadingListener loadingListener;

    public MyRefreshList(Context context) {
        this(context, null);
    }

    public MyRefreshList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new LoadMoreListView(context);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setEnabled(false);
        setOnRefreshListener(new PullListener());
    }

    public SwipeRefreshLayout getSwipeLayout() {
        return this;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    public int getHeaderViewsCount() {
        return listView.getHeaderViewsCount();
    }

    public void setLoadMore(boolean loadMore) {
        listView.setLoadMore(loadMore);
    }

    public void setOnLoadingListener(LoadMoreListView.OnLoadingListener listener) {
        loadingListener = listener;
        listView.setOnLoadingListener(listener);
    }

    /**
     * Lets the list be pulled down to reload.
     */
    public void enableRefresh() {
        setEnabled(true);
    }

    public void onRefreshComplete() {
        setRefreshing(false);
        listView.finishLoading();
    }

    class PullListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            if (loadingListener != null) {
                loadingListener.onLoadMore(true);
            }
        }
    }
}
