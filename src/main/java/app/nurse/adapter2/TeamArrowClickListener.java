/*
 * Forwards a click on a row's arrow to the adapter's listener as onServiceClick with the service
 * read from items at the stored position when clicked; a null listener makes the click do nothing.
 */
package app.nurse.adapter2;

import android.view.View;

import dranodor.net.res.nurse2.GetTeamRequirementListRes;

class TeamArrowClickListener implements View.OnClickListener {
    final TeamRequirementAdapter2 adapter;
    final int position;

    TeamArrowClickListener(TeamRequirementAdapter2 adapter, int position) {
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
