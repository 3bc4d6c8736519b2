/*
 * Linear layout manager for NurseOrderDetailAdapter lists that reports it cannot scroll
 * vertically, which leaves vertical drags to the enclosing parent.
 */
package app.nurse.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ToolsLinearLayoutManager extends LinearLayoutManager {
    final NurseOrderDetailAdapter adapter;

    ToolsLinearLayoutManager(NurseOrderDetailAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
