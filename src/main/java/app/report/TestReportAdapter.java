/*
 * List adapter for test reports with the same row layout as CheckReportAdapter. Each row shows the
 * inspection item name, a hospital name shared by all rows and the inspection date. setReportList
 * sets the items and that name together, while setItems alone leaves the previous name in place.
 * The patient name view gets its text but is always hidden.
 */
package app.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.check.TestReportResult;

public class TestReportAdapter extends SimpleListAdapter<TestReportResult> {

    /**
     * Public and read on each bind, so a change shows the next time a row is redrawn.
     */
    public String hosName;

    public void setReportList(List<TestReportResult> reportList, String hosName) {
        super.setItems(reportList);
        this.hosName = hosName;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        TestReportHolder holder;
        // A new row is inflated and tagged with its holder; a recycled row reuses it, and each
        // bind overwrites all four texts.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_checks, null);
            holder = new TestReportHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TestReportHolder) convertView.getTag();
        }

        TestReportResult report = items.get(position);
        holder.nameText.setText(report.inspectitemname);
        holder.hosText.setText(hosName);
        holder.patNameText.setText(report.name);
        holder.patNameText.setVisibility(View.GONE);
        holder.dateText.setText(report.inspectdate);

        return convertView;
    }

    class TestReportHolder {
        TextView nameText;
        TextView hosText;
        TextView patNameText;
        TextView dateText;
        View spaceView;

        TestReportHolder(View parent) {
            nameText = (TextView) parent.findViewById(R.id.report_namen_tv);
            hosText = (TextView) parent.findViewById(R.id.report_hos_tv);
            patNameText = (TextView) parent.findViewById(R.id.pat_name_tv);
            dateText = (TextView) parent.findViewById(R.id.report_data_tv);
            spaceView = parent.findViewById(R.id.space_view);
        }
    }
}
