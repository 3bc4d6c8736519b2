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

        public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
        {
        }

        QuestionTextWatcher(VipQuestionAdapter vipquestionadapter, RecyclerView.ViewHolder viewHolder, int i)
        {
            adapter = vipquestionadapter;
            holder = viewHolder;
            position = i;
        }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
        {
            String s = ((VipQuestionAdapter.TextQuestionHolder)holder).answerEt.getText().toString();
            if (!TextUtils.isEmpty(s))
            {
                CheckVipQuestionRes.CheckQuestionListObj2 checkquestionlistobj2 = (CheckVipQuestionRes.CheckQuestionListObj2)adapter.questions.get(position);
                checkquestionlistobj2.answer = s;
                adapter.questions.set(position, checkquestionlistobj2);
            }
        }
}
