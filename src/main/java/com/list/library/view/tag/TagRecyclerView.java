package com.list.library.view.tag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.decor.StickyHeaderDecoration;
import app.ui.decor.HeaderCallback;

/**
 * A RecyclerView whose group heads stay pinned at the top while their group scrolls; the adapter's
 * HeaderCallback says which rows are group heads and builds the pinned view.
 */
public class TagRecyclerView extends RecyclerView {

    public TagRecyclerView(Context context) {
        super(context);
    }

    public TagRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecyclerTagListener(HeaderCallback callback) {
        addItemDecoration(new StickyHeaderDecoration(getContext(), callback));
    }
}
