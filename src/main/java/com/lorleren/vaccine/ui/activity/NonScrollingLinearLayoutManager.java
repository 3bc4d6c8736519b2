/*
 * A LinearLayoutManager, vertical by default, that reports it cannot scroll vertically, so its
 * list does not scroll by itself and moves only with the layout around it. The activity reference
 * is stored but not read here.
 */
package com.lorleren.vaccine.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    final VaccineOrderDetailsActivity activity;

    NonScrollingLinearLayoutManager(VaccineOrderDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
