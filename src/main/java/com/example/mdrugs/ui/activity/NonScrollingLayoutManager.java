/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so the
 * RecyclerView using it does not scroll its content vertically; the activity reference is only
 * stored.
 */
package com.example.mdrugs.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager
{
    final ZensaRelDetailsActivity activity;

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    NonScrollingLayoutManager(final ZensaRelDetailsActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
}
