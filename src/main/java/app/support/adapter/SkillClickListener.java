package app.support.adapter;

import android.view.View;

/**
 * Click handler for one skill row. It holds the adapter and bound index and, when a
 * SkillSelectListener is set, forwards the index without touching any checked state.
 */
class SkillClickListener implements View.OnClickListener {
    final SkillAdapter adapter;
    final int position;

    SkillClickListener(SkillAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemSelected(position);

    }
}
