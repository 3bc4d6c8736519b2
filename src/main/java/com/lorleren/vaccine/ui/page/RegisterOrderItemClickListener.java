/*
 * Opens RegisterDetailsActivity with the clicked order and records the row in
 * page.clickedPosition, so onBack can later replace that same row in registerList.
 */
package com.lorleren.vaccine.ui.page;

import com.lorleren.vaccine.ui.activity.RegisterDetailsActivity;

import app.vaccine.adapter.RegisterAdapter;

import app.util.IntentUtil;

class RegisterOrderItemClickListener implements RegisterAdapter.ItemClickListener {
  final MRegisterOrderListPage page;

  RegisterOrderItemClickListener(MRegisterOrderListPage page) {
    this.page = page;
  }

  @Override
  public void onItemClick(int position) {
    IntentUtil.startActivityWithBundle(RegisterDetailsActivity.class, page.registerList.get(position));
    page.clickedPosition = position;
  }
}
