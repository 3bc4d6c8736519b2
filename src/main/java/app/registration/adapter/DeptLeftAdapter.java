/*
 * Binds department rows into a list where one row at a time is marked as selected with an opaque
 * white background and the others stay light gray. The owner moves the mark through
 * setSelectedPosition, and loading a non-empty list moves it to the first row.
 */
package app.registration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mhos.net.res.registered.DeptRes;

public class DeptLeftAdapter extends SimpleListAdapter<DeptRes> {

    private Context context;

    /**
     * The value -1 means no row is highlighted, because it matches no real position.
     */
    private int selectedPos = -1;

    public DeptLeftAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPos = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DeptRes> items) {
        // Only a non-empty list moves the highlight to row 0. A null or empty list keeps the old
        // index.
        if (items != null && items.size() > 0) {
            selectedPos = 0;
        }
        super.setItems(items);
    }

    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        DeptLeftHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_dept_left, null);
            holder = new DeptLeftHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeptLeftHolder) convertView.getTag();
        }

        DeptRes item = items.get(position);
        holder.nameView.setText(item.deptName);
        // Both branches set a color, so a recycled view never keeps the background of the row it
        // showed before.
        if (selectedPos == position) {
            holder.nameView.setBackgroundColor(0xffffffff);
        } else {
            holder.nameView.setBackgroundColor(0xfff0f0f0);
        }
        return convertView;
    }

    class DeptLeftHolder {
        TextView nameView;

        DeptLeftHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.name_tv);
        }
    }

}
