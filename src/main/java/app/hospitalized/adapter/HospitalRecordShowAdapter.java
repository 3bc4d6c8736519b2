/*
 * Lists hospital stays in the show layout, one Hzzyxx item per row. Each row shows admission and
 * discharge time, stay type, the dept name followed by a full-width colon, and the bed number
 * followed by 床. The tag strip on a row marks the selected stay. selectedTime is compared with the
 * record number joined to the admission time.
 */
package app.hospitalized.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mhos.net.res.hospitalized.Hzzyxx;

/**
 * 入院记录
 */

public class HospitalRecordShowAdapter extends SimpleListAdapter<Hzzyxx> {

    /**
     * Record number and admission time joined together, as set by the caller; null matches no row.
     */
    private String selectedTime;

    /**
     * Takes effect on the next redraw; this setter does not refresh the list itself.
     */
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_record_item_show, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Hzzyxx item = items.get(position);
        viewHolder.inTimeView.setText(item.getInTime());
        viewHolder.outTimeView.setText(item.getOutTime());
        viewHolder.typeView.setText(item.getHosTypeString());
        viewHolder.deptView.setText(item.deptname + "：");
        viewHolder.bedView.setText(item.getBedid() + "床");

        int color = 0xFF0893FF;
        // For example, record number 7 and admission time T give "7T". Only an equal selectedTime
        // switches the strip from the default color to the highlight color. The color is set on
        // every bind, so a recycled view never keeps an old highlight.
        if ((item.inhospitalrecordnumber + item.getInTime()).equals(selectedTime)) {
            color = 0xFFF39818;
        }
        viewHolder.tagView.setBackgroundColor(color);
        return convertView;
    }

    class ViewHolder {
        TextView inTimeView;
        TextView outTimeView;
        TextView typeView;
        TextView deptView;
        TextView bedView;
        View tagView;

        ViewHolder(View view) {
            inTimeView = (TextView) view.findViewById(R.id.in_hostime_tv);
            outTimeView = (TextView) view.findViewById(R.id.out_hostime_tv);
            typeView = (TextView) view.findViewById(R.id.hos_type_tv);
            deptView = (TextView) view.findViewById(R.id.pat_dept_tv);
            bedView = (TextView) view.findViewById(R.id.bed_number_tv);
            tagView = view.findViewById(R.id.tag_view);
        }
    }
}
