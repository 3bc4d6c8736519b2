/*
 * Carries out a radio selection that RadioClickListener3 postponed because the list was in a
 * layout pass. It reaches the adapter and the position through the listener and applies the same
 * rule. When checked, the clicked option gets isChecked "1" and every other option "0"; otherwise
 * only the clicked option is set to "0". All rows are then redrawn.
 */
package app.health.checkup;

import android.util.Log;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class RadioCheckRunnable implements Runnable {

    final RadioClickListener3 owner;
    /**
     * The radio state captured at click time; run uses it even if the button has changed since.
     */
    final boolean checked;

    RadioCheckRunnable(RadioClickListener3 owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public void run() {
        if (checked) {
            for (int i = 0; i < owner.owner.options.size(); i++) {
                if (i != owner.position) {
                    CheckVipQuestionRes.CheckQuestionListObj4 json = owner.owner.options.get(i);
                    json.isChecked = "0";
                    owner.owner.options.set(i, json);
                } else {
                    CheckVipQuestionRes.CheckQuestionListObj4 json = owner.owner.options.get(i);
                    json.isChecked = "1";
                    owner.owner.options.set(i, json);
                }
            }
        } else {
            CheckVipQuestionRes.CheckQuestionListObj4 json = owner.owner.options.get(owner.position);
            json.isChecked = "0";
            owner.owner.options.set(owner.position, json);
        }
        Log.e("mTimeList1 = ", JsonUtils.toJson(owner.owner.options));
        // Runs after the layout pass has ended, which is why the whole update was posted.
        owner.owner.notifyDataSetChanged();
    }
}
