/*
 * On every text change, copies an option's answer field into the answer of the matching item in
 * CheckOptionAdapter2's options. The watcher is built on each bind with the adapter, the holder
 * and the position. CheckOptionAdapter2 removes the previous watcher before rebinding a row, so
 * edits go to the item the row currently shows.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class OptionAnswerWatcher implements TextWatcher {
    final CheckOptionAdapter2 owner;
    final RecyclerView.ViewHolder holder;
    final int position;

    OptionAnswerWatcher(CheckOptionAdapter2 adapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        owner = adapter;
        holder = viewHolder;
        position = itemPosition;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads from the holder's EditText rather than from s; the adapter attaches this watcher
        // to that same field, so both hold the same text.
        String answer = ((CheckOptionAdapter2.CheckOptionViewHolder)holder).answerEdit.getText().toString();
        // An empty field is written too, so deleting all the text clears the answer.
        CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(position);
        json.answer = answer;
        owner.options.set(position, json);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
