// Stand-in for hongyang's TagFlowLayout (com.zhy:flowlayout-lib, not served here): shows its adapter's
// views in rows, toggles a tag's selection on a tap and reports the tap.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();
    /**
     * Only setMaxSelectCount changes this here; the library's max_select XML attribute is not read
     * by these constructors.
     */
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        selected.clear();
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** At most this many tags can be selected at once; -1 for no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void clearSelected() {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /** The positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    private void changeAdapter() {
        removeAllViews();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewOf(adapter, i);
            final int position = i;
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
        }
    }

    private <T> View viewOf(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagTapped(View tag, int position) {
        // Once the limit is reached, a tap on an unselected tag leaves it unselected, even when
        // the limit is 1, but the listener is still told; with a limit of 1 the library instead
        // moves the single selection to the tapped tag.
        if (!selected.remove(position) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
            selected.add(position);
        }
        tag.setSelected(selected.contains(position));
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
