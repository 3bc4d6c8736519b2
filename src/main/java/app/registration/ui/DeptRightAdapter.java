/*
 * Lists sub-departments for a right-hand selector and colors the selected row's name differently.
 * Unlike the left list, setItems clears the selection to -1 for every new list and swaps a null
 * list for an empty one. Nothing is therefore selected until setSelectedPosition is called, which
 * also redraws the rows.
 */
package app.registration.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import dranodor.net.res.department.DeptsMinorRes;

public class DeptRightAdapter extends SimpleListAdapter<DeptsMinorRes> {
    private int selectedPosition = -1;
    private Context context;

    public DeptRightAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DeptsMinorRes> items) {
        this.selectedPosition = -1;
        // Replacing null with an empty ArrayList means the base class always receives a list.
        super.setItems(items == null ? new ArrayList<DeptsMinorRes>() : items);
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        DeptRightViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_right, null);
            viewHolder = new DeptRightViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeptRightViewHolder) convertView.getTag();
        }

        DeptsMinorRes schemeRes = items.get(position);
        viewHolder.nameTv.setText(schemeRes.getDeptName());

        // Only the name color marks the selection. With selectedPosition -1 no position matches,
        // so every row uses the default color.
        if (selectedPosition == position) {
            // 选中
            viewHolder.nameTv.setTextColor(0xff80acff);
        } else {
            viewHolder.nameTv.setTextColor(0xff333333);
        }
        return convertView;
    }

    class DeptRightViewHolder {
        TextView nameTv;

        DeptRightViewHolder(View v) {
            nameTv = v.findViewById(IdRes.name_tv);
        }
    }
}
