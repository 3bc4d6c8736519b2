/*
 * Stores a check box's state into the matching option of CheckOptionAdapter2 as "1" when checked
 * and "0" otherwise, the same strings onBindViewHolder reads back. Other options are left
 * untouched, so any number of them can be checked at once.
 */
package app.health.checkup;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CheckOptionAdapter2 owner;
    final RecyclerView.ViewHolder holder;
    final int position;


    OptionCheckListener(CheckOptionAdapter2 owner, RecyclerView.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the box through the holder rather than isChecked; the listener is set only on that
        // box, so both agree.
        if (((CheckOptionAdapter2.CheckOptionViewHolder)holder).checkBox.isChecked()) {
            CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(position);
            json.isChecked = "1";
            owner.options.set(position, json);
        } else {
            CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(position);
            json.isChecked = "0";
            owner.options.set(position, json);
        }
    }
}
