/*
 * Copies text typed into a question row back into VipQuestionAdapter's questions list, at the
 * position captured at bind time. It reads the holder's answerEt rather than the callback
 * arguments, and stores only non-empty text, so clearing the field leaves the earlier answer in
 * place. The adapter detaches the previous watcher and creates a new one on each bind, which keeps
 * the position matched to the row.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class QuestionTextWatcher implements TextWatcher {
        final VipQuestionAdapter adapter;
        final RecyclerView.ViewHolder holder;
        final int position;

        public void afterTextChanged(Editable editable)
        {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        QuestionTextWatcher(VipQuestionAdapter adapter, RecyclerView.ViewHolder viewHolder, int position)
        {
            this.adapter = adapter;
            holder = viewHolder;
            this.position = position;
        }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String answer = ((VipQuestionAdapter.TextQuestionHolder)holder).answerEt.getText().toString();
            if (!TextUtils.isEmpty(answer))
            {
                CheckVipQuestionRes.CheckQuestionListObj2 question = adapter.questions.get(position);
                question.answer = answer;
                adapter.questions.set(position, question);
            }
        }
}
