package app.guidance.ui;

import android.view.View;

/**
 * Forwards a tap as onLoadMore to HosNewsAdapter's item listener, if one is set.
 */
class SimpleClickListener implements View.OnClickListener {
    final HosNewsAdapter adapter;

    SimpleClickListener(HosNewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onLoadMore();
        }
    }
}
