/*
 * Linear layout manager that refuses vertical scrolling, so its RecyclerView's content never
 * scrolls vertically on its own.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class EditInfosLayoutManager extends LinearLayoutManager {
    final EditInfosActivity2 activity;

    EditInfosLayoutManager(EditInfosActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
