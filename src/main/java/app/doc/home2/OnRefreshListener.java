package app.doc.home2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The first pull listener of the home page; setRefreshLayout puts the page's own reload in its place. */
class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onRefresh() {
    }
}
