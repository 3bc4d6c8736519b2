/*
 * Copies the first answer field's text into the question model after each edit. The typed value
 * then lives in CheckInAdapter2.questions, not only in the recycled row view.
 */
package app.nurse.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.CheckInQueRes;

class FirstAnswerWatcher implements TextWatcher {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	FirstAnswerWatcher(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void afterTextChanged(Editable text) {
		CheckInQueRes.CheckInQue2 question = this.adapter.questions.get(this.position);
		ArrayList<CheckInQueRes.CheckInQue3> answers = question.subList;
		// Questions with no answers are skipped; the text always goes to index 0, whatever the
		// list size.
		if (answers != null && answers.size() != 0) {
			CheckInQueRes.CheckInQue3 first = answers.get(0);
			first.answer = ((CheckInAdapter2.CheckInViewHolder) this.holder).answerEdit1.getText().toString();
			// The set and the reassignment store the same objects back, because the assignment to
			// first.answer already changed the list entry in place.
			answers.set(0, first);
			question.subList = answers;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
