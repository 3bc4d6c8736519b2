/*
 * Keeps the buyer message of one seller's cart in step with its text box: after each edit it reads
 * the bound ConfirmOrderViewHolder's text, trims it and stores it in the cart at the position
 * fixed when ConfirmOrderAdapter bound the row.
 */
package app.drug.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 买家留言输入监听
 */
class BuyerMessageWatcher2 implements TextWatcher {
    final ConfirmOrderAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    BuyerMessageWatcher2(ConfirmOrderAdapter confirmOrderAdapter, RecyclerView.ViewHolder viewHolder, int itemPosition) {
        adapter = confirmOrderAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    /**
     * The text comes from the holder's messageEdit, not from the Editable argument, so an
     * all-blank entry is stored as an empty string.
     */
    public void afterTextChanged(Editable editable) {
        String message = ((ConfirmOrderAdapter.ConfirmOrderViewHolder) holder).messageEdit.getText().toString().trim();
        adapter.shoppingCarts.get(position).setBuyerMessage(message);
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
