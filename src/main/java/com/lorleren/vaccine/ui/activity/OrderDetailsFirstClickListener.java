/*
 * Debounced click listener for the order details binding. Each accepted click goes to
 * VaccineOrderDetailsActivity.onViewClicked with the clicked view, so one handler can serve
 * several views. The stored binding reference is never read here.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsFirstClickListener extends DebouncingOnClickListener {
    final VaccineOrderDetailsActivity_ViewBinding binding;
    final VaccineOrderDetailsActivity activity;

    OrderDetailsFirstClickListener(VaccineOrderDetailsActivity_ViewBinding vaccineOrderDetailsActivity_ViewBinding, VaccineOrderDetailsActivity vaccineOrderDetailsActivity) {
        this.binding = vaccineOrderDetailsActivity_ViewBinding;
        this.activity = vaccineOrderDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
