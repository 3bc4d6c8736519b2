/*
 * Lists sub-departments for a guide screen, coloring the row at the selection index blue and the
 * others dark gray. Every row except the last has a divider below it. Loading items clears the
 * selection and turns null into an empty list.
 */
package app.registration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import dranodor.net.res.department.DeptsMinorRes;

public class GuideDeptAdapter extends SimpleListAdapter<DeptsMinorRes> {

    private Context context;

    /**
     * The value -1 means nothing is selected, and it matches no real position.
     */
    private int selectedPos = -1;

    public GuideDeptAdapter(Context context) {
        this.context = context;

    }


    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        GuideDeptHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_guide_dept, null);
            holder = new GuideDeptHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GuideDeptHolder) convertView.getTag();
        }

        DeptsMinorRes item = items.get(position);
        holder.nameView.setText(item.getDeptName());
        if (selectedPos == position) {
            holder.nameView.setTextColor(0xff80acff);
        } else {
            holder.nameView.setTextColor(0xff333333);
        }

        // For example, with 5 items, position 4 is last because 4 + 1 == 5, so its divider is
        // hidden.
        int vis = (position + 1) == items.size() ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(vis);
        return convertView;
    }

    @Override
    public void setItems(List<DeptsMinorRes> items) {
        // The selection is cleared before the new list is stored, so an index from the old list
        // cannot land on a row of the new one.
        selectedPos = -1;
        if (items == null) {
            items = new ArrayList<>();
        }
        super.setItems(items);
    }


    class GuideDeptHolder {
        TextView nameView;
        View lineView;

        GuideDeptHolder(View view) {
            this.nameView = view.findViewById(R.id.name_tv);
            this.lineView = view.findViewById(R.id.line_view);
        }
    }

}
