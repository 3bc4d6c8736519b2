/*
 * Lists sub-departments, coloring the selected row blue and the others dark gray. It then grays
 * out any row whose schedule flag for the chosen category is "0". The category from the second
 * constructor picks the flag: "1" reads kspbzt and "2" reads todayKspbzt. With any other value, or
 * with the one-argument constructor, no row is grayed out. Loading new items clears the selection.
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

public class DeptRightAdapter extends SimpleListAdapter<DeptsMinorRes> {

    private Context context;
    /**
     * The value -1 means nothing is selected, and setItems resets to it.
     */
    private int selectedPos = -1;
    private String category;

    public DeptRightAdapter(Context context) {
        this.context = context;

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPos = selectedPosition;
        notifyDataSetChanged();
    }


    @Override
    public void setItems(List<DeptsMinorRes> items) {
        this.selectedPos = -1;
        // A null list is replaced by an empty one, so the superclass never receives null.
        if (items == null) {
            items = new ArrayList<>();
        }
        super.setItems(items);

    }

    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        DeptRightHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_dept_right, null);
            holder = new DeptRightHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeptRightHolder) convertView.getTag();
        }

        DeptsMinorRes item = items.get(position);
        holder.nameView.setText(item.getDeptName());
        if (selectedPos == position) {
            holder.nameView.setTextColor(0xff80acff);
        } else {
            holder.nameView.setTextColor(0xff333333);
        }

        String pbzt = "";
        if ("1".equals(category)) {
            pbzt = item.kspbzt;
        }

        if ("2".equals(category)) {
            pbzt = item.todayKspbzt;
        }

        // This check runs after the selection color, so a disabled row shows gray even when it is
        // the selected one.
        boolean disEnable = "0".equals(pbzt);
        if (disEnable) {
            holder.nameView.setTextColor(0xff999999);
        }
        return convertView;
    }

    class DeptRightHolder {
        TextView nameView;

        DeptRightHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.name_tv);
        }
    }


    /**
     * Category is set only here. The other constructor leaves it null, and null matches neither
     * "1" nor "2".
     */
    public DeptRightAdapter(Context context, String category) {
        this.context = context;
        this.category = category;
    }
}
