/*
 * Reports edits of a drug row's quantity field to the cart listener as a parsed count.
 * DrugCartAdapter detaches the previous watcher before it fills the field and attaches a new one
 * afterwards, so typing reaches onAmountChange and binding does not.
 */
package app.drug.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

class AmountTextWatcher implements TextWatcher {
    final DrugCartAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    AmountTextWatcher(DrugCartAdapter drugCartAdapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = drugCartAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field through the holder, trimmed, so " 12 " reports 12. An emptied field
        // reports nothing, and the stored amount stays as it was until a number is typed.
        String trim = ((DrugCartAdapter.DrugCartViewHolder) holder).numberEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            int count = Integer.parseInt(trim);
            if (adapter.listener != null) {
                adapter.listener.onAmountChange(position, count);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
