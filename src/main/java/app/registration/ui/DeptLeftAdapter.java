/*
 * Lists departments for a left-hand selector and marks one row as selected. The selected index
 * lives in selectedPosition. setItems resets it to the first row whenever a non-empty list
 * arrives, and setSelectedPosition changes it and redraws the rows. createView styles each row by
 * comparing its position with that index.
 */
package app.registration.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.registered.DeptRes;

public class DeptLeftAdapter extends SimpleListAdapter<DeptRes> {
    /**
     * -1 means no row is selected; it stays -1 if setItems only ever gets null or empty lists.
     */
    private int selectedPosition = -1;
    private Context context;

    public DeptLeftAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged makes the list rebind its visible rows, so the previous selection
        // loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DeptRes> items) {
        // The index is set before calling the base class, so rows drawn from the new list already
        // see row 0 as selected.
        if (items != null && items.size() > 0) {
            selectedPosition = 0;
        }
        super.setItems(items);
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        DeptLeftViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_left, null);
            viewHolder = new DeptLeftViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeptLeftViewHolder) convertView.getTag();
        }

        DeptRes schemeRes = items.get(position);
        viewHolder.nameTv.setText(schemeRes.deptName);

        // The selected row gets the highlight text color, a visible tag and a white background.
        // Other rows make the tag INVISIBLE rather than GONE, so it keeps its space and the name
        // does not shift between states.
        if (selectedPosition == position) {
            // 选中
            viewHolder.nameTv.setTextColor(0xff2772ff);
            viewHolder.tagTv.setVisibility(View.VISIBLE);
            viewHolder.deptLayout.setBackgroundColor(0xffFFFFFF);
        } else {
            viewHolder.nameTv.setTextColor(0xff666666);
            viewHolder.tagTv.setVisibility(View.INVISIBLE);
            viewHolder.deptLayout.setBackgroundColor(0xfff0f0f0);
        }

        return convertView;
    }

    class DeptLeftViewHolder {
        RelativeLayout leftLayout;
        RelativeLayout deptLayout;
        TextView tagTv, nameTv;

        DeptLeftViewHolder(View v) {
            leftLayout = v.findViewById(IdRes.select_depart_left);
            deptLayout = v.findViewById(IdRes.dept_rl);
            tagTv = v.findViewById(IdRes.tag_tv);
            nameTv = v.findViewById(IdRes.name_tv);
        }
    }
}
