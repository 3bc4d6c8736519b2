/*
 * Base class for ListView adapters that bind items of type T into rows inflated from a single
 * layout. getView obtains a ViewHolder, either reusing the one stored in a recycled row's tag or
 * inflating a new row. It then calls bindItemSimple and the abstract bindItem, which subclasses
 * implement to fill the row through the holder's cached view lookups. The item list is public and
 * replaceable, and a null list reads as empty.
 */
package ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends BaseAdapter {
    protected final int layoutId;
    protected Context context;
    protected LayoutInflater inflater;
    public List<T> items = new ArrayList<T>();

    public ItemAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no positions at all.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = obtainHolder(position, convertView, parent);
        // bindItemSimple runs first and is empty by default, so a subclass that overrides only
        // bindItem gets the same result.
        bindItemSimple(holder, getItem(position));
        bindItem(holder, getItem(position), position);

        return holder.getItemView();
    }

    /**
     * Only swaps the reference; the list view shows the new items after notifyDataSetChanged is
     * called.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    @Deprecated
    public void bindItemSimple(ViewHolder holder, final T item) {

    }

    public abstract void bindItem(ViewHolder holder, final T item, final int position);

    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private View itemView;
        private int position;

        private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
            this.position = position;
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it. The tag lets obtain find this holder when the row is
            // recycled.
            itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            itemView.setTag(this);
        }

        // Reuses the holder stored in the recycled view's tag, or inflates a new one.
        private static ViewHolder obtain(Context context, View convertView,
                ViewGroup parent, int layoutId, int position) {
            if (convertView == null) {
                return new ViewHolder(context, parent, layoutId, position);
            }
            return (ViewHolder) convertView.getTag();
        }

        public <T extends View> T findView(int viewId) {
            // Each id is looked up in the row once and then served from the SparseArray. An id
            // that is not found is cached as null and looked up again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public View getItemView() {
            return itemView;
        }

        public void setTextAt(int id, String contentAt) {
            TextView contentTextView = findView(id);
            contentTextView.setText(contentAt);
        }
    }
}
