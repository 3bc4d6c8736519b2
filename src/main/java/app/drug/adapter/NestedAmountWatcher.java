/*
 * Watches one drug row's number box and reports each typed amount to DrugItemAdapter's listener
 * under the row position fixed at bind time.
 */
package app.drug.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套药品数量监听器
 */
class NestedAmountWatcher implements TextWatcher {
    final  DrugItemAdapter adapter;
    final  RecyclerView.ViewHolder holder;
    final  int position;

    NestedAmountWatcher(DrugItemAdapter drugItemAdapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        adapter = drugItemAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    public void afterTextChanged(Editable editable) {
        int amount;
        String text = ((DrugItemAdapter.DrugItemViewHolder) holder).numberEdit.getText().toString().trim();
        // Empty or all-blank text reports nothing, so clearing the box to retype sends no amount.
        // For example, "12 " is trimmed and reported as 12.
        if (!TextUtils.isEmpty(text)) {
            // Text that isn't a whole number makes Integer.parseInt throw NumberFormatException.
            amount = Integer.parseInt(text);
        } else {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onAmountChanged(position, amount);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
