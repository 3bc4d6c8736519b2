/*
 * Lists patient names in the item_option_time row layout, also used by CommonRecordAdapter, giving
 * the last row a different text color.
 */
package app.ui.adapter.patient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter.SimpleListAdapter;
import modulebase.net.res.pat.IllPatRes;
import com.lorleren.pat.R;

public class PatNameAdapter extends SimpleListAdapter<IllPatRes> {
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        NameHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_time, null);
            holder = new NameHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NameHolder) convertView.getTag();
        }
        IllPatRes patRes = items.get(position);
        holder.nameText.setText(patRes.commpatName);
        // position + 1 equals the size only for the last row; setting the color in both cases
        // replaces any color left on a recycled view.
        int color = ((position + 1) == items.size() ? 0xff1a9b89 : 0xff333333);
        holder.nameText.setTextColor(color);
        return convertView;
    }

    class NameHolder{
        TextView nameText;

        NameHolder(View view){
            // The name goes into time_tv because the row layout is reused from the time list.
            nameText=view.findViewById(R.id.time_tv);
        }
    }
}
