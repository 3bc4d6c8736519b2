/*
 * Forwards a tap on a management plan row to the owning ManagementPlanAdapter's item click
 * listener, passing the position the row was bound at. Nothing happens while no listener is set.
 */
package app.health.checkup;

import android.view.View;

class PatVipClickListener implements View.OnClickListener {
    final ManagementPlanAdapter owner;
    final int position;

    PatVipClickListener(ManagementPlanAdapter managementPlanAdapter, int position) {
        this.owner = managementPlanAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(owner.itemClickListener!=null){
            owner.itemClickListener.onItemClick(position);
        }
    }
}
