/*
 * Relays clicks from one nested TeamRequirementAdapter2 to the owning TeamRequirementAdapter's
 * listener, renaming onServiceDelete to onServiceAction. Clicks are dropped while that listener is
 * null. The listener is read at click time, so one set after binding still receives them.
 */
package app.nurse.adapter2;

import dranodor.net.res.nurse2.GetTeamRequirementListRes;

class ServiceDetailForwarder implements TeamRequirementAdapter2.TeamRequirementListener {
    final TeamRequirementAdapter owner;

    ServiceDetailForwarder(TeamRequirementAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceClick(int position, GetTeamRequirementListRes.ServiceDetailsObj serviceDetail) {
        if (owner.listener!=null) {
            owner.listener.onServiceClick(position,serviceDetail);
        }
    }

    @Override
    public void onServiceDelete(int position, GetTeamRequirementListRes.ServiceDetailsObj serviceDetail) {
        if (owner.listener!=null) {
            owner.listener.onServiceAction(position,serviceDetail);
        }
    }
}
