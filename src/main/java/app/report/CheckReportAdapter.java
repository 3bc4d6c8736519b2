/*
 * List adapter for check reports: setReportList replaces the items and stores one hospital name.
 * Each row shows the report name, that shared hospital name and the report date. The patient name
 * is written into its view, but that view is hidden on every bind. Rows keep their holder in the
 * view tag and use the same layout as TestReportAdapter.
 */
package app.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.check.CheckReportResult;

public class CheckReportAdapter extends SimpleListAdapter<CheckReportResult> {

    /**
     * Set together with the list and shown on every row.
     */
    private String hosName;

    public void setReportList(List<CheckReportResult> reportList, String hosName) {
        super.setItems(reportList);
        this.hosName = hosName;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        CheckReportHolder holder;
        // A holder is created and tagged only when a new row is inflated; a recycled row reads it
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_checks, null);
            holder = new CheckReportHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckReportHolder) convertView.getTag();
        }

        CheckReportResult report = items.get(position);
        holder.nameText.setText(report.assayname);
        holder.hosText.setText(hosName);
        holder.patNameText.setText(report.name);
        holder.patNameText.setVisibility(View.GONE);
        holder.dateText.setText(report.assaydate);

        return convertView;
    }

    class CheckReportHolder {

        TextView nameText;
        TextView hosText;
        TextView patNameText;
        TextView dateText;
        View spaceView;

        CheckReportHolder(View parent) {
            nameText = (TextView) parent.findViewById(R.id.report_namen_tv);
            hosText = (TextView) parent.findViewById(R.id.report_hos_tv);
            patNameText = (TextView) parent.findViewById(R.id.pat_name_tv);
            dateText = (TextView) parent.findViewById(R.id.report_data_tv);
            spaceView = parent.findViewById(R.id.space_view);
        }
    }
}
