/*
 * Forwards debounced clicks on the second confirm screen to
 * VaccineConfirmActivity2.onViewClicked(); ButterKnife's DebouncingOnClickListener ignores further
 * clicks that arrive in quick succession, so a double tap triggers one call.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmButtonClickListener extends DebouncingOnClickListener {

    final VaccineConfirmActivity2_ViewBinding viewBinding;
    final VaccineConfirmActivity2             activity;

    ConfirmButtonClickListener(VaccineConfirmActivity2_ViewBinding viewBinding,
                               VaccineConfirmActivity2 activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        activity.onViewClicked();
    }

}
