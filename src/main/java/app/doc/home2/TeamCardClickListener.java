/*
 * A tapped position opens the screen the owner's application finds under that name, handed the
 * team at that position of owner.teamList.
 */
package app.doc.home2;

import app.doc.team.DocTeamAdapter;
import app.util.IntentUtil;

/** A tapped team card opens that team's card screen. */
class TeamCardClickListener implements DocTeamAdapter.OnItemClickListener {
    final DocHomeFragment2 owner;

    TeamCardClickListener(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int pos) {
        IntentUtil.startActivityWithBundle(owner.application.getActivityClass("DocTeamCardActivity"), owner.teamList.get(pos));
    }
}
