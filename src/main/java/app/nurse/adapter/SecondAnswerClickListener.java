/*
 * Opens a date picker for the second answer field of a check-in question row, but only when the
 * question has a second answer that is not plain text.
 */
package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.AppHelper;
import dranodor.net.res.nurse.CheckInQueRes;

class SecondAnswerClickListener implements View.OnClickListener {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	SecondAnswerClickListener(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View view) {
		CheckInQueRes.CheckInQue2 question = this.adapter.questions.get(this.position);
		ArrayList<CheckInQueRes.CheckInQue3> answers = question.subList;

		// Only questions with exactly two answers have a second field; with one or three answers
		// the click is ignored.
		if (answers != null && answers.size() == 2) {
			CheckInQueRes.CheckInQue3 type = answers.get(1);
			// A "text" second answer is typed directly. Any other type opens a picker that fills
			// answerEdit2 and starts at the current time.
			if (!type.answerType.equals("text")) {
				AppHelper.createDatePicker(
						this.adapter.activity,
						((CheckInAdapter2.CheckInViewHolder) this.holder).answerEdit2
				).show(AppHelper.getCurrentTime());
			}
		}
	}
}
