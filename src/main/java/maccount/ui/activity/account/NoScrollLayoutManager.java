/*
 * Linear layout manager that refuses vertical scrolling, used by the cancellation screen's tips
 * list; the activity passed in is only stored.
 */
package maccount.ui.activity.account;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    final MCancelAccountActivity activity;
    NoScrollLayoutManager(MCancelAccountActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
