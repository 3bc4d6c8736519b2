/*
 * Triggers loading of further pages for MVaccineOrderListPage. When scrolling stops near the end
 * of the list, it either bumps pageNum and calls loadOrders, or turns the adapter's loading state
 * off once isLoading marks the last page.
 */
package com.lorleren.vaccine.ui.page;

import androidx.recyclerview.widget.RecyclerView;

class VaccineOrderScrollListener extends RecyclerView.OnScrollListener {
    final MVaccineOrderListPage page;

    VaccineOrderScrollListener(MVaccineOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView's idle state; with 10 rows, any position of 8 or more counts as near
        // the end.
        if (newState == 0 && this.page.layoutManager.findLastCompletelyVisibleItemPosition() >= this.page.orderList.size() - 2) {
            if (!this.page.isLoading) {
                this.page.adapter.setLoading(true);
                MVaccineOrderListPage mVaccineOrderListPage = this.page;
                mVaccineOrderListPage.pageNum++;
                mVaccineOrderListPage.loadOrders();
                return;
            }
            this.page.adapter.setLoading(false);
        }
    }
}
