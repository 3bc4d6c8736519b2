/*
 * Copies an answer box's text back into CheckInAdapter's question list after each edit, so a typed
 * answer survives rebinding; CheckInAdapter makes one per bind of a text row, capturing that row's
 * position and holder.
 */
package app.nurse.adapter;

import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.res.nurse.CheckInQueRes;

class AnswerTextWatcher implements android.text.TextWatcher{
  final CheckInAdapter adapter;
  final   int position;
 final    RecyclerView.ViewHolder holder;

   AnswerTextWatcher(CheckInAdapter a, int pos, RecyclerView.ViewHolder h){
        adapter = a;
        position = pos;
        holder = h;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads the whole input through the holder rather than using s, and writes it to the question
     * at the bind-time position, so the list must not be reordered while this watcher is attached.
     */
    public void afterTextChanged(Editable s) {
        CheckInQueRes.CheckInQue1 question = adapter.questions.get(position);
        CheckInAdapter.CheckInViewHolder vh = (CheckInAdapter.CheckInViewHolder) holder;
        question.answer = vh.answerInput.getText().toString();
        adapter.questions.set(position, question);
    }
}
