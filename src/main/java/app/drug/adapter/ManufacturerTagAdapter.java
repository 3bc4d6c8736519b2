/*
 * Supplies one TextView per manufacturer name to a TagFlowLayout, inflating item_search_factory
 * with the owning KeywordSearchAdapter's context.
 */
package app.drug.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class ManufacturerTagAdapter extends TagAdapter<String> {
    final KeywordSearchAdapter adapter;

    ManufacturerTagAdapter(KeywordSearchAdapter adapter, List datas) {
        super(datas);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View tagView = View.inflate(adapter.context, R.layout.item_search_factory, null);
        TextView tv_tag = tagView.findViewById(R.id.tv_tag);
        tv_tag.setText(s);
        // The TextView is detached from its inflated parent before it is returned, since a view
        // that already has a parent cannot be added to the flow layout.
        ViewGroup parent1 = (ViewGroup) tv_tag.getParent();
        if (parent1 != null) {
            parent1.removeAllViews();
        }
        return tv_tag;
    }
}
