/*
 * Shows body parts as a list, one part name per row, taken from the items list of
 * SimpleListAdapter. A new row view is inflated once and its text view is cached in a ViewHolder
 * stored in the view's tag. A reused row only gets its text replaced.
 */
package app.guide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mhos.net.res.guide.PartsRes;

/**
 * 身体部位适配器
 */

public class PartAdapter extends SimpleListAdapter<PartsRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_guide_part, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.part_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PartsRes item = items.get(position);
        viewHolder.nameView.setText(item.partName);

        return convertView;
    }

    class ViewHolder {
        TextView nameView;

        ViewHolder() {
        }
    }
}
