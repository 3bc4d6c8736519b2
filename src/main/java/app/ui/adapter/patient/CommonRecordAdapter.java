/*
 * Lists a patient's common records, setting the last row apart in both text styling and color.
 */
package app.ui.adapter.patient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppHelper;
import app.ui.adapter.SimpleListAdapter;
import modulebase.net.res.pat.UserCommonPatRecord;
import com.lorleren.pat.R;

public class CommonRecordAdapter extends SimpleListAdapter<UserCommonPatRecord> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_time, null);
            holder = new RecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        UserCommonPatRecord timeRes = items.get(position);
        // The last row is set as plain text, where concatenation shows a null record as null;
        // every earlier row goes through AppHelper.setStyledText.
        if(position == items.size() - 1) {
            holder.timeText.setText("" + timeRes.compatRecord);
        }else{
            AppHelper.setStyledText(timeRes.compatRecord, holder.timeText);
        }

        // With three items, positions 0 and 1 get 0xff333333 and position 2 gets 0xff1a9b89; the
        // color is set on every bind because recycled views keep the old one.
        int color = ((position + 1) == items.size() ? 0xff1a9b89 : 0xff333333);
        holder.timeText.setTextColor(color);
        return convertView;
    }

    class RecordHolder {
        TextView timeText;

        RecordHolder(View view) {
            timeText = (TextView) view.findViewById(R.id.time_tv);
        }
    }
}
