/*
 * A ListView that adds a loading footer and asks its listener for more rows when the scroll state
 * changes while the last row is visible. The scroll listener records the last visible position on
 * every scroll. On a state change at the end of the list, if load-more is enabled and no footer is
 * showing, it adds the footer and calls onLoadMore(false). Further triggers are ignored until
 * finishLoading removes the footer.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.R;

public class LoadMoreListView extends ListView {

    private boolean loadMoreEnabled = false;
    private int lastVisiblePosition;
    private View loadingView;
    /**
     * True while loadingView is attached, so the footer is added and removed at most once at a
     * time.
     */
    private boolean footerAdded;
    protected OnLoadingListener loadingListener;

    public interface OnLoadingListener {
        void onLoadMore(boolean complete);
    }

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setLoadMore(boolean loadMore)
    {
        loadMoreEnabled = loadMore;
    }

    public void setLoadingMoreView(int layout) {
        loadingView = LayoutInflater.from(getContext()).inflate(layout, null);

    }

    public void setOnLoadingListener(OnLoadingListener l) {
        loadingListener = l;
    }

    private void addLoadingFooter()
    {
        footerAdded = true;
        addFooterView(loadingView);
    }

    private void init()
    {
        // A default footer layout and the load-more scroll listener are installed here, so a later
        // setOnScrollListener call on this list would replace the load-more trigger.
        setLoadingMoreView(R.layout.footer_loading_small);

        setOnScrollListener(new ScrollListener());
    }

    public void finishLoading() {
        removeLoadingFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {

        // Temporary header makes the list wrap the adapter so footers can be added later
        TextView tv = new TextView(getContext());
        addHeaderView(tv);
        super.setAdapter(adapter);
        removeHeaderView(tv);
    }

    // protected methods
    protected void removeLoadingFooter()
    {
        if(footerAdded == false)
            return;

        removeFooterView(loadingView);
        footerAdded = false;
    }
    // classes

    class ScrollListener implements OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            lastVisiblePosition = getLastVisiblePosition();
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // getCount includes header and footer views. Example: with 20 rows and no footer, a
            // last visible position of 19 meets 19 and triggers. Any scroll state change counts,
            // including the start of a drag.
            if (lastVisiblePosition >= getCount() - 1)
            {
                if (loadMoreEnabled == false)
                    return;

                if( footerAdded == true)
                    return;

                addLoadingFooter();
                if(loadingListener!=null)
                    loadingListener.onLoadMore(false);
            }
        }
    }

    public void setSelectionDelayed(int position) {
        // Posting runs the selection later on the UI thread, after work already queued, such as a
        // pending layout.
        post(new SelectRunnable(this, position));
    }
}
