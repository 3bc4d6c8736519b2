/*
 * Passes a tap on a RewardAdapter row's status view to the adapter's RewardItemListener with the
 * bound position, and does nothing while no listener is set.
 */
package app.nurse.adapter;

import android.view.View;

class RepayClickListener implements android.view.View.OnClickListener {

    final RewardAdapter adapter;
    final int position;

    RepayClickListener(RewardAdapter ta, int pos) {
        adapter = ta;
        position = pos;
    }

    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onRewardClick(position);
        }
    }
}
