/*
 * Copies the second answer field's text into index 1 of the bound question's answer list after
 * each edit, so the value stays in CheckInAdapter2.questions when rows are recycled.
 */
package app.nurse.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.CheckInQueRes;

class SecondAnswerWatcher implements TextWatcher {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	SecondAnswerWatcher(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void afterTextChanged(Editable text) {
		CheckInQueRes.CheckInQue2 question = this.adapter.questions.get(this.position);
		ArrayList<CheckInQueRes.CheckInQue3> answers = question.subList;
		// Runs only when the list holds exactly two answers; with one answer, index 1 would not
		// exist, and three answers are skipped as well.
		if (answers != null && answers.size() == 2) {
			CheckInQueRes.CheckInQue3 second = answers.get(1);
			// The text comes from the holder's answerEdit2, not from the Editable argument. The
			// entry is updated in place, so the set and reassignment put back the same objects.
			second.answer = ((CheckInAdapter2.CheckInViewHolder) this.holder).answerEdit2.getText().toString();
			answers.set(1, second);
			question.subList = answers;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
