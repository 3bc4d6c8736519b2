/*
 * Turns a click on a hospital row's checkbox in ShopCartAdapter into one of two shop-level
 * callbacks, chosen by the adapter's edit mode at click time.
 */
package app.drug.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CartCheckClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    CartCheckClickListener(ShopCartAdapter shopCartAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = shopCartAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // CheckBox toggles before its click listener runs, so isChecked is the new state. The
        // adapter keeps no copy of it, and the next bind resets the box from the model's flags.
        if (adapter.listener != null) {
            if (adapter.editMode) {
                adapter.listener.onShopItemCheckedToDelete(position, ((ShopCartAdapter.ShopCartViewHolder) holder).checkBox.isChecked());
            } else {
                adapter.listener.onShopItemChecked(position, ((ShopCartAdapter.ShopCartViewHolder) holder).checkBox.isChecked());
            }
        }
    }
}
