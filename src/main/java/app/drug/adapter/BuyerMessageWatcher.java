/*
 * Keeps a cart group's buyer message in the adapter's data in step with what the user types, so
 * the text is still there when the row is rebound.
 */
package app.drug.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

class BuyerMessageWatcher implements TextWatcher {
    final ShoppingCartAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    BuyerMessageWatcher(ShoppingCartAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text comes from the holder's input, not from the Editable passed in. Trimming means
        // a message of only spaces is stored as an empty string.
        String message = ((ShoppingCartAdapter.ShoppingCartHolder)holder).messageInput.getText().toString().trim();
        adapter.carts.get(position).setBuyerMessage(message);
    }


}
