/*
 * Keeps the select-all box of ChooseRefundPersonActivity2 in step with the adapter's selection.
 * Item checks themselves trigger nothing here.
 */
package dranodor.ui.activity.nurse2;

import app.nurse.adapter2.PersonCheckAdapter;

class PersonSelectionListener implements PersonCheckAdapter.PersonCheckListener {
    final ChooseRefundPersonActivity2 activity;

    PersonSelectionListener(ChooseRefundPersonActivity2 chooseRefundPersonActivity2) {
        this.activity = chooseRefundPersonActivity2;
    }

    @Override
    public void onItemCheck(int position) {
    }

    @Override
    public void onSelectionChanged(int position) {
        // Only the counts are compared, e.g. 3 chosen of 3 checks the box and 2 of 3 clears it.
        // With no people and nothing chosen, 0 equals 0 and the box is checked.
        if (this.activity.adapter.getChosen().size() == this.activity.persons.size()) {
            this.activity.checkAll.setChecked(true);
        } else {
            this.activity.checkAll.setChecked(false);
        }
    }
}
