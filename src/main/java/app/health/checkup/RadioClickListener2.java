/*
 * Makes a QuestionAdapter's options behave as single choice. On a tap it reads the clicked radio:
 * if it is checked, that option is marked "1" and every other "0"; if unchecked, only that option
 * is marked "0". The whole list is then refreshed. While the recycler is mid-layout, the same
 * update is handed to RefreshCheckRunnable and posted, since RecyclerView rejects adapter
 * notifications during layout.
 */
package app.health.checkup;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class RadioClickListener2 implements View.OnClickListener {
    final QuestionAdapter owner;
    final RecyclerView.ViewHolder holder;
    final int position;

    RadioClickListener2(QuestionAdapter questionAdapter, RecyclerView.ViewHolder holder, int position) {
        this.owner = questionAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The radio's state is read after the click has already toggled it, so it reflects the new
        // choice.
        boolean isChecked = ((QuestionAdapter.QuestionViewHolder) holder).radio.isChecked();
        Log.e("isChecked", isChecked + "");
        // The update is posted while the RecyclerView is computing its layout
        if (owner.recyclerView.isComputingLayout()) {
            // The checked state is captured now, so the posted runnable applies what was seen at
            // click time.
            owner.recyclerView.post(new RefreshCheckRunnable(this,isChecked));
        } else {
            if (isChecked) {
                // Example: with three options and position 1 checked, the flags become "0", "1",
                // "0".
                for (int x = 0; x < owner.items.size(); x++) {
                    if (x != position) {
                        CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.items.get(x);
                        bean.isChecked = "0";
                        owner.items.set(x, bean);
                    } else {
                        CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.items.get(x);
                        bean.isChecked = "1";
                        owner.items.set(x, bean);
                    }
                }
            } else {
                CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.items.get(position);
                bean.isChecked = "0";
                owner.items.set(position, bean);
            }
            Log.e("mTimeList22 = ", JsonUtils.toJson(owner.items));
            // A full refresh redraws every radio from its flag, which unchecks the one selected
            // before.
            owner.notifyDataSetChanged();
        }
    }
}
