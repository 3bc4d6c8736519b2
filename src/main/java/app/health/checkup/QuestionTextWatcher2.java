/*
 * Copies the text typed into a question's edit box into that question's answer field in
 * CheckQuestionAdapter.questionList. CheckQuestionAdapter creates one watcher per bind and removes
 * the previous one before setting text, so each watcher writes to the position it was bound at.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class QuestionTextWatcher2 implements TextWatcher {
    final CheckQuestionAdapter owner;
    final RecyclerView.ViewHolder holder;
    final int position;

    QuestionTextWatcher2(CheckQuestionAdapter checkQuestionAdapter, RecyclerView.ViewHolder holder, int position) {
        this.owner=checkQuestionAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Store the typed answer back into the question item
        String edit = ((CheckQuestionAdapter.QuestionTextHolder) holder).answerEdit.getText().toString();
        // An empty box is not written, so clearing all the text leaves the previous answer stored
        // in the item.
        if(!TextUtils.isEmpty(edit)){
            CheckVipQuestionRes.CheckQuestionListObj2 bean = owner.questionList.get(position);
            bean.answer=edit;
            owner.questionList.set(position,bean);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
