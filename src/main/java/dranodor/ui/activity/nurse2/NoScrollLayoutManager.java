/*
 * A vertical LinearLayoutManager for the rating list that refuses vertical scrolling, so the
 * RecyclerView itself never scrolls.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {

    final JudgeActivity2 activity;

    NoScrollLayoutManager(JudgeActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public boolean canScrollVertically() {
        //直接禁止垂直滑动
        return false;
    }
}
