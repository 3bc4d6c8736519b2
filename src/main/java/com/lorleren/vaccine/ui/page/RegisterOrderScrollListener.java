/*
 * Loads the next page of register orders when scrolling stops near the end of the list. On idle,
 * it checks whether the last fully visible position is at least registerList.size() - 2; with 10
 * rows, position 8 or 9 passes. If so, it raises pageNum and calls loadOrders unless page.lastPage
 * is set, in which case it turns the adapter's loading state off.
 */
package com.lorleren.vaccine.ui.page;

import androidx.recyclerview.widget.RecyclerView;

class RegisterOrderScrollListener extends RecyclerView.OnScrollListener {
  final MRegisterOrderListPage page;

  RegisterOrderScrollListener(MRegisterOrderListPage p) {
    page = p;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    int lastVisibleItemPosition = page.layoutManager.findLastCompletelyVisibleItemPosition();
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (lastVisibleItemPosition >= page.registerList.size() - 2) {
        if (!page.lastPage) {
          page.adapter.setLoading(true);
          page.pageNum = page.pageNum + 1;
          page.loadOrders();
        } else {
          page.adapter.setLoading(false);
        }
      }
    }
  }
}
