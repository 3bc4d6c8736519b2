/*
 * Saves the second answer field's text into the question model after each edit. It reads
 * answerEdit2 from the bound holder and writes into index 1 of the question's answer list.
 */
package app.nurse.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.CheckInQueRes;

class SecondAnswerWatcherAlt implements TextWatcher {
	final CheckInAdapter2 adapter;
	final int position;
	final RecyclerView.ViewHolder holder;


	SecondAnswerWatcherAlt(CheckInAdapter2 adapter, int position, RecyclerView.ViewHolder holder) {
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
		// The write happens only for lists of exactly two answers. Shorter lists have no index 1,
		// and longer ones are left unchanged.
		if (existingAnswers != null && existingAnswers.size() == 2) {
			CheckInQueRes.CheckInQue3 answer = existingAnswers.get(1);
			// The entry is changed in place; storing it back with set and reassigning subList
			// keeps the same objects in CheckInAdapter2.questions.
			answer.answer = ((CheckInAdapter2.CheckInViewHolder) holder).answerEdit2.getText().toString();
			existingAnswers.set(1, answer);
			question.subList = existingAnswers;
		}
	}
}
