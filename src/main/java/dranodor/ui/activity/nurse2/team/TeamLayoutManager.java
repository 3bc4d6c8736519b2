/*
 * Linear layout manager for the team requirement list that turns off vertical scrolling and lays
 * out each child at full width with height wrapped to its content.
 */
package dranodor.ui.activity.nurse2.team;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class TeamLayoutManager extends LinearLayoutManager {
    final TeamRequirementListActivity2 activity;

    TeamLayoutManager(TeamRequirementListActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps the list from scrolling vertically by itself.
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }
}
