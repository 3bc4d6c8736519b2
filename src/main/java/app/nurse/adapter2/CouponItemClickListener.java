package app.nurse.adapter2;

import android.view.View;

/**
 * Tapping the selected row resets selectedPosition to -1. Tapping any other row selects it.
 */
class CouponItemClickListener implements View.OnClickListener {
    final CouponListAdapter adapter;
    final int position;

    CouponItemClickListener(CouponListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }
        // Set on every tap, cleared when the row is deselected. onBindViewHolder draws the
        // check from selectedCoupon, not selectedPosition.
        adapter.selectedCoupon = adapter.selectedPosition == -1 ? null : adapter.coupons.get(position);
        adapter.notifyDataSetChanged();
    }
}
