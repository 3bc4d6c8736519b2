/*
 * Forwards a tap to DrugSearchAdapter's listener as onItemClick with the position fixed at
 * creation, and is ignored while no listener is set.
 */
package app.drug.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final DrugSearchAdapter owner;
    final int position;

    PositionClickListener(DrugSearchAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position);
        }
    }
}
