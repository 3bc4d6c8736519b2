/*
 * Forwards debounced clicks to VaccineOrderActivity.onViewClicked, passing the clicked view so one
 * handler can serve every view this listener is attached to.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {

    final VaccineOrderActivity_ViewBinding viewBinding;
    final VaccineOrderActivity             activity;

    OrderClickListener(VaccineOrderActivity_ViewBinding viewBinding, VaccineOrderActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        activity.onViewClicked(p1);
    }

}
