/*
 * Handles a click on a sex radio button in SexAdapter. A checked button marks its position "1" and
 * every other item "0"; an unchecked one sets only its own item to "0". The adapter is then
 * redrawn from these flags. If the list is computing its layout, the same update is posted as a
 * SexNotifyRunnable to run after the pass.
 */
package app.health.checkup;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class SexClickListener implements View.OnClickListener {

    final SexAdapter owner;
    final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured when the row was bound; it indexes owner.sexes.
     */
    final int position;


    SexClickListener(SexAdapter owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SexAdapter.SexViewHolder sexHolder = (SexAdapter.SexViewHolder) holder;
        // Read after the click has been applied, so this is the button's new state.
        boolean checked = sexHolder.radio.isChecked();
        Log.e("isChecked", checked + "");
        // The list cannot be notified while it is computing its layout, so defer the update
        if (owner.recyclerView.isComputingLayout()) {
            owner.recyclerView.post(new SexNotifyRunnable(this, checked));
        } else {
            // Example: with two items and position 0 clicked, the flags become "1", "0" whatever
            // they were before.
            if (checked) {
                for (int i = 0; i < owner.sexes.size(); i++) {
                    if (i != position) {
                        CheckVipQuestionRes.CheckQuestionListSex json = owner.sexes.get(i);
                        json.isChecked = "0";
                        owner.sexes.set(i, json);
                    } else {
                        CheckVipQuestionRes.CheckQuestionListSex json = owner.sexes.get(i);
                        json.isChecked = "1";
                        owner.sexes.set(i, json);
                    }
                }
            } else {
                CheckVipQuestionRes.CheckQuestionListSex json = owner.sexes.get(position);
                json.isChecked = "0";
                owner.sexes.set(position, json);
            }
            Log.e("mTimeList22 = ", JsonUtils.toJson(owner.sexes));
            owner.notifyDataSetChanged();
        }
    }


}
