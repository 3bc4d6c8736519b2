/*
 * Butter Knife debounced click handler that forwards a click on the bound view to
 * RegisterDetailsActivity.onViewClicked, without looking at which view was clicked.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final RegisterDetailsActivity activity;
    final RegisterDetailsActivity_ViewBinding binding;

    ViewClickListener(RegisterDetailsActivity_ViewBinding registerDetailsActivity_ViewBinding, RegisterDetailsActivity registerDetailsActivity) {
        this.binding = registerDetailsActivity_ViewBinding;
        this.activity = registerDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for clicks the Butter Knife base class lets through; rapid repeat taps
        // within its debounce window are dropped before this.
        activity.onViewClicked();
    }
}
