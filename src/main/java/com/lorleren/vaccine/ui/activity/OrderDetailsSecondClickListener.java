/*
 * Second debounced listener from the order details binding. It has the same body as the first:
 * every click that DebouncingOnClickListener lets through is passed, with its view, to the
 * activity's onViewClicked. The binding field is kept but unused.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsSecondClickListener extends DebouncingOnClickListener {
    final VaccineOrderDetailsActivity_ViewBinding binding;
    final VaccineOrderDetailsActivity activity;

    OrderDetailsSecondClickListener(VaccineOrderDetailsActivity_ViewBinding vaccineOrderDetailsActivity_ViewBinding, VaccineOrderDetailsActivity vaccineOrderDetailsActivity) {
        this.binding = vaccineOrderDetailsActivity_ViewBinding;
        this.activity = vaccineOrderDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
