/*
 * Linear layout manager that reports no vertical scrolling, so a list using it never scrolls
 * vertically by itself; owner is only stored.
 */
package app.nurse.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager3 extends LinearLayoutManager {
    final NurseOrderDetailAdapter owner;

    NonScrollLinearLayoutManager3(NurseOrderDetailAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
