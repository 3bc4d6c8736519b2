/*
 * Copies the text of a judge row's comment box into the matching AddJudgeReq.AddJudgeObj in
 * JudgeAdapter.items on every change, so the request object always holds what was typed.
 */
package app.nurse.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.req.nurse2.AddJudgeReq;

class JudgeContentWatcher implements TextWatcher {
    final JudgeAdapter outer;
    final RecyclerView.ViewHolder holder;
    final int position;

    JudgeContentWatcher(JudgeAdapter outer, RecyclerView.ViewHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the holder's edit box rather than s. The position was fixed when the watcher was
        // built, so it names the item that row showed at that time.
        String content = ((JudgeAdapter.JudgeViewHolder) holder).commentEdit.getText().toString();
        AddJudgeReq.AddJudgeObj addJudgeObj = outer.items.get(position);
        if (content!=null) {
            addJudgeObj.content = content;
        } else {
            addJudgeObj.content = "";
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
