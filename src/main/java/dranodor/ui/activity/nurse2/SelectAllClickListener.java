/*
 * Applies the select-all box of ChooseRefundPersonActivity2 to every person. On click it reads the
 * box's checked state, sets isChoosed on each entry to match, and then refreshes the adapter once.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;

import java.util.Iterator;

import dranodor.net.res.nurse.PersonRes;

class SelectAllClickListener implements View.OnClickListener {
    final ChooseRefundPersonActivity2 activity;

    SelectAllClickListener(ChooseRefundPersonActivity2 chooseRefundPersonActivity2) {
        this.activity = chooseRefundPersonActivity2;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.checkAll.isChecked()) {
            // The raw Iterator needs a cast per element, so any entry in persons that is not a
            // PersonRes.PersonDetails would throw a ClassCastException.
            Iterator it = this.activity.persons.iterator();
            while (it.hasNext()) {
                ((PersonRes.PersonDetails) it.next()).isChoosed = true;
            }
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        Iterator it2 = this.activity.persons.iterator();
        while (it2.hasNext()) {
            ((PersonRes.PersonDetails) it2.next()).isChoosed = false;
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
