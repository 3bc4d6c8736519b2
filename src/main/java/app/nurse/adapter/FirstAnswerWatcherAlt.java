/*
 * Copies the first answer field's text into index 0 of the bound question's answer list after each
 * edit. The model in CheckInAdapter2.questions then keeps the value when the row view is recycled.
 */
package app.nurse.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.CheckInQueRes;

class FirstAnswerWatcherAlt implements TextWatcher {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;

	FirstAnswerWatcherAlt(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		CheckInQueRes.CheckInQue2 question = adapter.questions.get(position);
		ArrayList<CheckInQueRes.CheckInQue3> existingAnswers = question.subList;
		// A question with a null or empty answer list has nowhere to store text, so the edit is
		// ignored.
		if (existingAnswers == null || existingAnswers.size() == 0) {
			return;
		}
		CheckInQueRes.CheckInQue3 answer = existingAnswers.get(0);
		// The text is read from the holder's answerEdit1, not from the Editable argument, so the
		// stored value always matches that field. The entry is changed in place, and the set and
		// reassignment after it put back the same objects.
		answer.answer = ((CheckInAdapter2.CheckInViewHolder) holder).answerEdit1.getText().toString();
		existingAnswers.set(0, answer);
		question.subList = existingAnswers;
	}
}
