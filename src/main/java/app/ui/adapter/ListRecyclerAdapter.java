/*
 * Backs BaseRecyclerAdapter's data rows with a list: getDataCount is its size, and getItem reads
 * it by data index.
 */
package app.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListRecyclerAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder> extends BaseRecyclerAdapter<VH> {

    public List<T> items = new ArrayList<>();

    public void addAll(List<T> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        // Keeps the caller's list itself, so later changes to it appear after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

}
