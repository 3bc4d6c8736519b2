/*
 * Handles a click on one classification row by passing the position captured at bind time, and the
 * adapter's item there, to the adapter's listener when one is set.
 */
package app.vaccine.adapter;

import android.view.View;

class ClassificationClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final int position;

    ClassificationClickListener(ClassificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items.get(position));
        }
    }
}
