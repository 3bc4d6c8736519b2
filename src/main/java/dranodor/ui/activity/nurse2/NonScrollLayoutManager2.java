/*
 * A vertical LinearLayoutManager that refuses vertical scrolling, so the RecyclerView it lays out
 * never scrolls by itself.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLayoutManager2 extends LinearLayoutManager {

    final RewardListActivity2 activity;

    NonScrollLayoutManager2(RewardListActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically(){
        return false;
    }
}
