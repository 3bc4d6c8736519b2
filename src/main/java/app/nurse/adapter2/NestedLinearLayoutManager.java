/*
 * Layout manager for the inner list in each TeamRequirementAdapter row. It refuses vertical
 * scrolling, so only the outer list scrolls.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NestedLinearLayoutManager extends FullyLinearLayoutManager {
    final TeamRequirementAdapter owner;

    NestedLinearLayoutManager(TeamRequirementAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to full width and to their own height.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
