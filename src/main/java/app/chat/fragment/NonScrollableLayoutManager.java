/*
 * Staggered grid layout manager that reports it cannot scroll either vertically or horizontally;
 * the fragment uses it for the consult image grid so the RecyclerView does not scroll by itself.
 */
package app.chat.fragment;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollableLayoutManager extends StaggeredGridLayoutManager {
    final ConsultChatFragment fragment;

    NonScrollableLayoutManager(ConsultChatFragment fragment, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
