/*
 * Debounced click listener for MRegisterOrderListPage: DebouncingOnClickListener drops rapid
 * repeat clicks, and each click it lets through reaches doClick, which hands the clicked view to
 * the page's onViewClicked.
 */
package com.lorleren.vaccine.ui.page;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOrderViewClick1 extends DebouncingOnClickListener {
    final MRegisterOrderListPage_ViewBinding binding;
    final MRegisterOrderListPage page;

    RegisterOrderViewClick1(MRegisterOrderListPage_ViewBinding binding, MRegisterOrderListPage page) {
        super();
        this.binding = binding;
        this.page = page;
    }

    @Override
    public void doClick(View view) {
        this.page.onViewClicked(view);
    }
}
