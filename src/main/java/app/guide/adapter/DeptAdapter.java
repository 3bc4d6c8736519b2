/*
 * Lists recommended departments only, one dept name per row, taken from the items list of
 * SimpleListAdapter. It reuses the complication row layout, hiding that layout's heading and
 * checkbox on every bind. Each row's container gets a PositionClickListener that carries the row
 * position. onItemMoved looks the dept up by that position and chooses which screen to open.
 */
package app.guide.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import app.util.IntentUtil;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;

/**
 * 科室适配器
 */

public class DeptAdapter extends SimpleListAdapter<SymptomDeptRes> {
    /**
     * Never called, only tested for null; it is set through setListener.
     */
    private MapEntryComparator listener;

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_guide_complication, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both views belong to the shared layout's other row kinds, so they are hidden on every
        // bind, including recycled views.
        viewHolder.titleView.setVisibility(View.GONE);
        viewHolder.checkBox.setVisibility(View.GONE);
        SymptomDeptRes item = items.get(position);
        String yyName = "";
        if (!TextUtils.isEmpty(item.yymc)) {
            yyName = item.yymc;
        }
        viewHolder.deptNameView.setText(item.deptName);
        // A new listener is made on each bind, so a recycled view reports the position it now
        // shows.
        viewHolder.containerLayout.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        // Only the position is used to pick the item. A dept that is not a norm dept opens
        // HospitaOptionlActivity with the item and "5". A norm dept opens
        // HospitalGuideDeptsActivity only when a listener is set.
        SymptomDeptRes item = items.get(position);
        if (!item.isNormDept()) {
            IntentUtil.startActivityWithBundle(HospitaOptionlActivity.class, item, "5");
            return;
        }
        if (null == listener) {
            return;
        }
        IntentUtil.startActivity(HospitalGuideDeptsActivity.class, item.yyid, item.stdDeptId, item.deptName);
    }

    public void setListener(MapEntryComparator listener) {
        this.listener = listener;
    }


    /**
     * Caches the row's views; it is built once per inflated view and kept in its tag.
     */
    class ViewHolder {
        RelativeLayout containerLayout;
        TextView deptNameView;
        CheckBox checkBox;
        TextView titleView;
        TextView nameView;

        ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title_tv);
            containerLayout = (RelativeLayout) view.findViewById(R.id.hos_ll);
            nameView = (TextView) view.findViewById(R.id.hos_name_tv);
            deptNameView = (TextView) view.findViewById(R.id.hos_dept_name_tv);
            checkBox = (CheckBox) view.findViewById(R.id.complication_cb);
        }
    }
}
