/*
 * Carries out a sex selection that SexClickListener postponed because the list was in a layout
 * pass. It reaches the adapter and the position through the listener and applies the same rule.
 * When checked, the clicked item gets "1" and every other item "0"; otherwise only the clicked
 * item becomes "0". Every row is then redrawn.
 */
package app.health.checkup;

import android.util.Log;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class SexNotifyRunnable implements Runnable {

    final SexClickListener owner;
    /**
     * The button state captured at click time; run uses it even if the button has changed since.
     */
    final boolean isChecked;

    SexNotifyRunnable(SexClickListener owner, boolean checked) {
        this.owner = owner;
        isChecked = checked;
    }

    @Override
    public void run() {
        if (isChecked) {
            for (int i = 0; i < owner.owner.sexes.size(); i++) {
                if (i != owner.position) {
                    CheckVipQuestionRes.CheckQuestionListSex json = owner.owner.sexes.get(i);
                    json.isChecked = "0";
                    owner.owner.sexes.set(i, json);
                } else {
                    CheckVipQuestionRes.CheckQuestionListSex json = owner.owner.sexes.get(i);
                    json.isChecked = "1";
                    owner.owner.sexes.set(i, json);
                }
            }
        } else {
            CheckVipQuestionRes.CheckQuestionListSex json = owner.owner.sexes.get(owner.position);
            json.isChecked = "0";
            owner.owner.sexes.set(owner.position, json);
        }
        Log.e("mTimeList1 = ", JsonUtils.toJson(owner.owner.sexes));
        // Runs after the layout pass has ended, which is why the whole update was posted.
        owner.owner.notifyDataSetChanged();
    }
}
