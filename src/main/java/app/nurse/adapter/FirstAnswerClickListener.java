/*
 * Opens a date picker for the first answer field of a check-in question row when that answer is
 * not plain text, so the user picks a value instead of typing it.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.AppHelper;
import dranodor.net.res.nurse.CheckInQueRes;

class FirstAnswerClickListener implements View.OnClickListener {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	FirstAnswerClickListener(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View view) {
		CheckInQueRes.CheckInQue2 question = this.adapter.questions.get(this.position);
		ArrayList<CheckInQueRes.CheckInQue3> answers = question.subList;
		// Nothing happens when the question has no answers or its first answer type is "text";
		// only other answer types get a picker.
		if (answers == null || answers.size() == 0 || answers.get(0).answerType.equals("text")) {
			return;
		}
		// The picker writes into answerEdit1 of this row's holder and opens at the current time.
		AppHelper.createDatePicker(
				this.adapter.activity,
				((CheckInAdapter2.CheckInViewHolder) this.holder).answerEdit1
		).show(AppHelper.getCurrentTime());
	}
}
