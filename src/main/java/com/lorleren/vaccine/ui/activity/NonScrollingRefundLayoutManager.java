/*
 * Identical in behaviour to the detail list's manager: a default vertical LinearLayoutManager
 * whose canScrollVertically always returns false, so the refund list only moves with its parent.
 * The stored activity is not read here.
 */
package com.lorleren.vaccine.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingRefundLayoutManager extends LinearLayoutManager {
    final VaccineOrderDetailsActivity activity;

    NonScrollingRefundLayoutManager(VaccineOrderDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
