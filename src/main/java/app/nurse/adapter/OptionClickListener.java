/*
 * Makes one CheckInAdapter2 row the only selected option, redraws the list and reports the new
 * choice to the adapter's listener.
 */
package app.nurse.adapter;

import android.view.View;

import dranodor.net.res.nurse.CheckInQueRes;

class OptionClickListener implements View.OnClickListener {
	final CheckInAdapter2 adapter;
	final int position;

	OptionClickListener(CheckInAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		// Clicking the row that is already checked does nothing, so the listener is not told
		// twice.
		if (this.adapter.checkedPosition == this.position) {
			return;
		}
		this.adapter.checkedPosition = this.position;
		int i = 0;
		// Every question is visited: only the checked index gets selected true and all others get
		// false. For example, if row 2 is checked and row 0 is clicked, row 0 becomes true and row
		// 2 false.
		while (true) {
			if (i >= this.adapter.questions.size()) {
				break;
			}
			CheckInQueRes.CheckInQue2 q = this.adapter.questions.get(i);
			if (i == this.adapter.checkedPosition) {
				q.selected = true;
			} else {
				this.adapter.questions.get(i).selected = false;
			}
			this.adapter.questions.set(i, q);
			i++;
		}
		this.adapter.notifyDataSetChanged();
		// The label sent is the value of the newly checked question, with true as the checked
		// flag.
		if (this.adapter.listener != null) {
			String label = this.adapter.questions.get(this.adapter.checkedPosition).value;
			this.adapter.listener.onCheckChanged(this.adapter.checkedPosition, label, true);
		}
	}
}
