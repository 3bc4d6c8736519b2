/*
 * Wraps a list for an AdapterView through BaseAdapter. Counts and items come from the list, and
 * view creation goes to the subclass's createView. Each change method ignores null input and then
 * notifies observers. PositionClickListener reports a click as its stored position plus the
 * clicked view's id, which reaches the optional child click listener.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

    public List<T> items;

    public SimpleListAdapter() {
        items = new ArrayList<>();
    }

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
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        return createView(i, view, viewGroup);
    }

    protected abstract View createView(int i, View view, ViewGroup viewGroup);

    public void add(T item) {
        if (item == null) {
            return;
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void insert(int i, T data) {
        if (data == null) {
            return;
        }
        // As with List.add, an index below zero or above the size throws
        // IndexOutOfBoundsException.
        items.add(i, data);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public class PositionClickListener implements View.OnClickListener {

        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The view id serves as the move type, so one listener can tell the buttons in a row
            // apart by their ids.
            onItemMoved(position, v.getId());
        }
    }

    protected void onItemMoved(int position, int moveType) {
        if (listener != null) {
            listener.onItemMoved(position, moveType);
        }
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private OnChildClickListener listener;

    public interface OnChildClickListener {
        void onItemMoved(int position, int moveType);
    }
}
