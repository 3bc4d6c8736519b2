package app.nurse.adapter2;

import android.content.Context;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

/**
 * A FullyLinearLayoutManager with vertical scrolling turned off, so drags inside this list never
 * scroll it.
 */
class ServiceListLayoutManager extends FullyLinearLayoutManager {
    final RequirementServiceAdapter adapter;

    ServiceListLayoutManager(RequirementServiceAdapter serviceAdapter, Context context) {
        super(context);
        this.adapter = serviceAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
