/*
 * Passes a click to NurseGoodsAdapter's listener as onItemClick with the position captured at bind
 * time, doing nothing while that listener is null.
 */
package app.nurse.adapter;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final public int position;
    final public NurseGoodsAdapter target;

    ForwardClickListener(NurseGoodsAdapter target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.target.listener != null) {
            this.target.listener.onItemClick(position);
        }
    }
}
