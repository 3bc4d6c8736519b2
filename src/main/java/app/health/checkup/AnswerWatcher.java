/*
 * Keeps one question's typed answer in sync with its text field. On every text change it reads the
 * row's answer field, and only if the text is non-empty it stores it as the answer of the question
 * at the fixed position in the adapter's shared questions list, then logs the whole list as JSON.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

import app.util.log.JsonUtils;

//问题回答
class AnswerWatcher implements TextWatcher {

    final VipQuestion4Adapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    AnswerWatcher(VipQuestion4Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads the holder's field instead of s, so the holder must be a VipTextHolder or the
        // cast throws. Clearing the field leaves the last non-empty answer stored.
        String content = ((VipQuestion4Adapter.VipTextHolder) holder).answerEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            CheckVipQuestionRes.CheckQuestionListObj4 obj = adapter.questions.get(position);
            obj.answer = content;
            adapter.questions.set(position, obj);
            Log.e("mTimeList ", JsonUtils.toJson(adapter.questions));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
