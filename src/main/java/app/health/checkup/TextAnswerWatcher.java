/*
 * After each edit, copies the text of a VipQuestion4Adapter row's dateTv into the answer of the
 * matching item in that adapter's questions list. The item is chosen by the position given at
 * construction, and the object in the list is changed in place.
 */
package app.health.checkup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import modulebase.net.res.check.CheckVipQuestionRes;

class TextAnswerWatcher implements TextWatcher {
    final VipQuestion4Adapter owner;

    final RecyclerView.ViewHolder holder;
    final int position;

    TextAnswerWatcher(VipQuestion4Adapter adapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        owner = adapter;
        holder = viewHolder;
        position = itemPosition;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads from the holder's view rather than s; the cast requires the holder to be a
        // VipQuestion4Adapter.VipTextHolder.
        String answer = ((VipQuestion4Adapter.VipTextHolder)holder).dateTv.getText().toString();
        // Empty text is ignored, so clearing the view keeps the previous answer in the item.
        if (TextUtils.isEmpty(answer)) {
        } else {
            CheckVipQuestionRes.CheckQuestionListObj4 json = owner.questions.get(position);
            json.answer = answer;
            owner.questions.set(position, json);
        }
    }
}
