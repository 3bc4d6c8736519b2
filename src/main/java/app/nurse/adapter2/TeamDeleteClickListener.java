/*
 * Forwards a click on a row's delete icon to the adapter's listener as onServiceDelete with the
 * service at the stored position; the listener decides what removal means.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetTeamRequirementListRes;

class TeamDeleteClickListener implements View.OnClickListener {
    final TeamRequirementAdapter2 adapter;
    final int position;

    TeamDeleteClickListener(TeamRequirementAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onServiceDelete(position, adapter.items.get(position));
        }
    }
}
