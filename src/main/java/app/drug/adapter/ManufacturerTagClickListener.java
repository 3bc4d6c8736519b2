/*
 * Turns a tag tap into onTagClick on KeywordSearchAdapter's listener, passing the row position
 * fixed at bind time and the manufacturer at the tapped tag index.
 */
package app.drug.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

class ManufacturerTagClickListener implements TagFlowLayout.OnTagClickListener {
    final KeywordSearchAdapter adapter;
    final int position;
    final ArrayList manufacturers;

    ManufacturerTagClickListener(KeywordSearchAdapter adapter, int position, ArrayList manufacturers) {
        this.adapter = adapter;
        this.position = position;
        this.manufacturers = manufacturers;
    }

    @Override
    public boolean onTagClick(View view, int position1, FlowLayout parent) {
        if (adapter.listener != null) {
            adapter.listener.onTagClick(position, (String) manufacturers.get(position1));
        }
        // Returns true even when no listener is set, and TagFlowLayout receives this as the click
        // result.
        return true;
    }
}
