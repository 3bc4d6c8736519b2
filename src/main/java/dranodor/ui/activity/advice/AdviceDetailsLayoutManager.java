/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so the advice
 * details answer list is laid out without scrolling of its own.
 */
package dranodor.ui.activity.advice;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class AdviceDetailsLayoutManager extends LinearLayoutManager {
    final AdviceDetailsActivity activity;
    AdviceDetailsLayoutManager(AdviceDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
