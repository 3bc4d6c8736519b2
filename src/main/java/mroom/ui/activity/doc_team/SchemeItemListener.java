/*
 * Forwards a tap on a schedule row to DocTeamCardActivity.selectScheme, passing the activity's
 * schemes entry at that position cast to WsScheme.
 */
package mroom.ui.activity.doc_team;

import app.adapter.schedule.ScheduleAdapter;

import mroom.net.res.registered.WsScheme;

class SchemeItemListener implements ScheduleAdapter.OnScheduleClickListener {
    final DocTeamCardActivity target;

    SchemeItemListener(DocTeamCardActivity activity) {
        target = activity;
    }

    @Override
    public void onItemClick(int position) {
        target.selectScheme((WsScheme) target.schemes.get(position));
    }

}
