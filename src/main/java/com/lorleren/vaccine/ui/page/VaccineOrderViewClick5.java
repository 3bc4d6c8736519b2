/*
 * Debounced click listener for MVaccineOrderListPage: DebouncingOnClickListener drops rapid repeat
 * clicks, and each click it lets through reaches doClick, which passes the clicked view to the
 * page's onViewClicked.
 */
package com.lorleren.vaccine.ui.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VaccineOrderViewClick5 extends DebouncingOnClickListener {
    final MVaccineOrderListPage_ViewBinding binding;
    final MVaccineOrderListPage page;

    VaccineOrderViewClick5(MVaccineOrderListPage_ViewBinding binding, MVaccineOrderListPage page) {
        super();
        this.binding = binding;
        this.page = page;
    }

    @Override
    public void doClick(View view) {
        this.page.onViewClicked(view);
    }
}
