/*
 * Passes a debounced click straight on to VaccineOrderActivity.onViewClicked, so the activity
 * tells the views apart by the View it receives. The binding reference is kept but never read.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSecondaryClickListener extends DebouncingOnClickListener {
    final VaccineOrderActivity_ViewBinding binding;
    final VaccineOrderActivity activity;

    OrderSecondaryClickListener(VaccineOrderActivity_ViewBinding binding, VaccineOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
