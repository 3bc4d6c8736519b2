/*
 * A StaggeredGridLayoutManager that refuses scrolling in both directions, so the four-column type
 * grid in SubmitAdviceActivity cannot be scrolled by the user.
 */
package dranodor.ui.activity.advice;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class NonScrollGridLayoutManager extends StaggeredGridLayoutManager {
    final SubmitAdviceActivity activity;
    NonScrollGridLayoutManager(SubmitAdviceActivity activity,int spanCount, int orientation) {
        super(spanCount, orientation);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
