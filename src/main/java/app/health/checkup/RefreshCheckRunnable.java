/*
 * Applies a radio click's selection after the RecyclerView finishes layout, when
 * RadioClickListener2 posts it. It repeats that listener's update on the QuestionAdapter reached
 * through owner.owner, using the listener's position and the checked state captured at click time,
 * then refreshes the list.
 */
package app.health.checkup;

import android.util.Log;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class RefreshCheckRunnable implements Runnable {
    final RadioClickListener2 owner;
    final boolean checked;

    RefreshCheckRunnable(RadioClickListener2 clickListener, boolean checked) {
        this.owner = clickListener;
        this.checked = checked;
    }

    @Override
    public void run() {
        if (checked) {
            // Only the clicked option stays checked
            for (int i = 0; i < owner.owner.items.size(); i++) {
                // Example: four options, position 2, checked true gives flags "0", "0", "1", "0".
                if (i != owner.position) {
                    CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.owner.items.get(i);
                    bean.isChecked="0";
                    owner.owner.items.set(i,bean);
                } else {
                    CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.owner.items.get(i);
                    bean.isChecked="1";
                    owner.owner.items.set(i,bean);
                }
            }
        } else {
            // An unchecked click clears only the clicked option; the others keep their flags.
            CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.owner.items.get(owner.position);
            bean.isChecked="0";
            owner.owner.items.set(owner.position,bean);
        }
        Log.e("mTimeList1 = ", JsonUtils.toJson(owner.owner.items));
        owner.owner.notifyDataSetChanged();
    }
}
