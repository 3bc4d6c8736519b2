/*
 * A linear layout manager whose canScrollVertically always returns false, so the RecyclerView
 * using it cannot scroll vertically on its own.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {
    final ServiceEvaluationCallback owner;
    NonScrollLayoutManager(ServiceEvaluationCallback serviceEvaluationCallback, Context context) {
        super(context);
        this.owner=serviceEvaluationCallback;
    }

    @Override
    public boolean canScrollVertically() {
        //禁止竖向滑动
        return false;

    }
}
