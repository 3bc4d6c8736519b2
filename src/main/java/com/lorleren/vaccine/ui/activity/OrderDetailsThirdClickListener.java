/*
 * Third debounced listener from the order details binding. doClick only forwards the view to
 * VaccineOrderDetailsActivity.onViewClicked, and clicks that arrive in quick succession are
 * filtered out by the ButterKnife base class.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsThirdClickListener extends DebouncingOnClickListener {
    final VaccineOrderDetailsActivity_ViewBinding binding;
    final VaccineOrderDetailsActivity activity;

    OrderDetailsThirdClickListener(VaccineOrderDetailsActivity_ViewBinding vaccineOrderDetailsActivity_ViewBinding, VaccineOrderDetailsActivity vaccineOrderDetailsActivity) {
        this.binding = vaccineOrderDetailsActivity_ViewBinding;
        this.activity = vaccineOrderDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
