/*
 * After each edit, copies the trimmed text of one evaluation row's content box into the
 * DrugsEvaluation at that row's position in DrugEvaluateAdapter.evaluations.
 */
package app.drug.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.net.req.DrugSaveEvaluateReq;

/**
 * 评价内容监听
 */
class EvaluateContentWatcher implements TextWatcher {
    final DrugEvaluateAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    EvaluateContentWatcher(DrugEvaluateAdapter drugEvaluateAdapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        adapter = drugEvaluateAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    public void afterTextChanged(Editable editable) {
        String content = ((DrugEvaluateAdapter.EvaluateViewHolder) holder).contentEdit.getText().toString().trim();
        // Blank or empty text is not written, so clearing the box leaves the last non-empty
        // content in the evaluation.
        if (!TextUtils.isEmpty(content)) {
            DrugSaveEvaluateReq.DrugsEvaluation drugEvaluation = adapter.evaluations.get(position);
            drugEvaluation.setContent(content);
            adapter.evaluations.set(position, drugEvaluation);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
