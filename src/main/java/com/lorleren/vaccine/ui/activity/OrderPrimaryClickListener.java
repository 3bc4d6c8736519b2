/*
 * Forwards a click to VaccineOrderActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores repeat clicks that come too close together. The binding
 * reference is held but not used here.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPrimaryClickListener extends DebouncingOnClickListener {
    final VaccineOrderActivity_ViewBinding binding;
    final VaccineOrderActivity activity;

    OrderPrimaryClickListener(VaccineOrderActivity_ViewBinding binding, VaccineOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
