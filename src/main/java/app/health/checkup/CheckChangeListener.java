/*
 * Writes a check box's state back into the option list of a CheckOptionAdapter, so that rebinding
 * a recycled row shows the saved choice. One listener is made per bind, and it remembers the
 * holder and the adapter position it was bound at.
 */
package app.health.checkup;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckOptionAdapter owner;
    final RecyclerView.ViewHolder holder;
    final int position;

    CheckChangeListener(CheckOptionAdapter checkOptionAdapter, RecyclerView.ViewHolder holder, int position) {
        this.owner = checkOptionAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The state is read from the holder's check box rather than from the callback flag.
        // onBindViewHolder sets this listener on that same box.
        boolean isChecked = ((CheckOptionAdapter.CheckOptionHolder) holder).checkBox.isChecked();
        if (isChecked) {
            CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.optionList.get(position);
            // "1" and "0" are the only values that onBindViewHolder compares against when it
            // restores the box.
            bean.isChecked = "1";
            owner.optionList.set(position, bean);
        } else {
            CheckVipQuestionRes.CheckQuestionListObj3 bean = owner.optionList.get(position);
            bean.isChecked = "0";
            owner.optionList.set(position, bean);
        }
    }
}
