/*
 * Handles a click on an option's radio button in RadioOptionAdapter. When the button is checked,
 * the clicked position is marked "1" and every other option "0"; otherwise only the clicked one
 * becomes "0". The whole list is then redrawn, so the other buttons and the answer field of a
 * special option follow the stored flags. If the list is in a layout pass, the same work is posted
 * to it as a RadioCheckRunnable instead.
 */
package app.health.checkup;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

class RadioClickListener3 implements View.OnClickListener {

    final RadioOptionAdapter owner;
    final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured when the row was bound; it indexes owner.options.
     */
    final int position;

    RadioClickListener3(RadioOptionAdapter owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // Read after the click has been applied, so this is the button's new state.
        boolean isChecked = ((RadioOptionAdapter.RadioOptionViewHolder)holder).radio.isChecked();
        Log.e("isChecked", isChecked + "");
        // The list cannot be notified while it is computing its layout, so defer the update
        if (owner.recyclerView.isComputingLayout()) {
            owner.recyclerView.post(new RadioCheckRunnable(this,isChecked));
        } else {
            // Example: with three options and position 1 clicked, the loop leaves the flags as
            // "0", "1", "0" whatever they were before.
            if (isChecked) {
                for (int i = 0; i < owner.options.size(); i++) {
                    if (i != position) {
                        CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(i);
                        json.isChecked = "0";
                        owner.options.set(i, json);
                    } else {
                        CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(i);
                        json.isChecked = "1";
                        owner.options.set(i, json);
                    }
                }
            } else {
                CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(position);
                json.isChecked = "0";
                owner.options.set(position, json);
            }
            Log.e("mTimeList22 = ", JsonUtils.toJson(owner.options));
            // Redrawing every row unchecks the buttons of the options that were just set to "0".
            owner.notifyDataSetChanged();
        }
    }


}
