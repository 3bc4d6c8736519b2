/*
 * Lists MedicalRes report entries, each row showing its archive date trimmed to ten characters and
 * its diagnosis. createView inflates a row once and stores a ReportViewHolder in the view's tag,
 * then reuses that holder when the row is recycled.
 */
package app.medical.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;

import mhos.net.res.medical.MedicalRes;

public class MedicalReportAdapter extends SimpleListAdapter<MedicalRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder holder;
        if (null == convertView) {
            // Inflated with a null parent, so the root layout params in the XML are not applied to
            // the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical, null);
            holder = new ReportViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReportViewHolder) convertView.getTag();
        }
        MedicalRes item = items.get(position);
        String date = item.archivedate;
        // A date longer than ten characters keeps only characters 0 to 9, so a sixteen-character
        // value loses its last six. A null date prints as an empty label.
        if (!TextUtils.isEmpty(date) && date.length() > 10) {
            date = date.substring(0, 10);
        }
        holder.time.setText("报告日期：" + (date == null ? "" : date));
        holder.result.setText(item.diagnosis);
        return convertView;
    }

    class ReportViewHolder {
        private TextView time;
        private TextView details;
        private TextView result;

        ReportViewHolder(View rootView) {
            time = rootView.findViewById(R.id.medical_time_tv);
            details = rootView.findViewById(R.id.medical_details_tv);
            result = rootView.findViewById(R.id.medical_res_tv);
        }
    }
}
