/*
 * Forwards a click on a row's name to the adapter's listener as onServiceClick, the same event the
 * arrow sends, with the service at the stored position.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetTeamRequirementListRes;

class TeamNameClickListener implements View.OnClickListener {
    final TeamRequirementAdapter2 adapter;
    final int position;

    TeamNameClickListener(TeamRequirementAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onServiceClick(position, adapter.items.get(position));
        }
    }
}
