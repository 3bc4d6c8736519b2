/*
 * Forwards a tool row click to the ToolAdapter's listener with the row index captured at bind
 * time, or does nothing when no listener is set.
 */
package app.nurse.adapter2;

import android.view.View;

class ToolClickListener implements View.OnClickListener {
    final int position;
    final ToolAdapter adapter;

    ToolClickListener(ToolAdapter toolAdapter, int position) {
        this.adapter = toolAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onToolClick(position);
        }
    }
}
