/*
 * Copies the text typed into a radio option's answer field into that option's answer in
 * RadioOptionAdapter's options. RadioOptionAdapter adds it only for an option that is both checked
 * and special, and removes it before each rebind of the row.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class RadioAnswerWatcher implements TextWatcher {
    final RadioOptionAdapter owner;
    final RecyclerView.ViewHolder holder;
    final int position;

    RadioAnswerWatcher(RadioOptionAdapter adapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        owner = adapter;
        holder = viewHolder;
        position = itemPosition;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String answer = ((RadioOptionAdapter.RadioOptionViewHolder)holder).answerEdit.getText().toString();
        // Empty text is skipped, so clearing the field keeps the last non-empty answer: typing
        // "ab" and then deleting both characters leaves answer "a".
        if (!TextUtils.isEmpty(answer)){
            CheckVipQuestionRes.CheckQuestionListObj4 json = owner.options.get(position);
            json.answer = answer;
            owner.options.set(position,json);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
