/*
 * Fills a plain list with one text row per IllPatRes showing commpatName, and reuses row views
 * through a ViewHolder kept in the view tag. Only the last row gets a different text color.
 */
package mine.adapter.illpat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter.SimpleListAdapter;

import com.lorleren.pat.R;

import modulebase.net.res.pat.IllPatRes;

public class IllPatAdapter extends SimpleListAdapter<IllPatRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_time, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IllPatRes item = items.get(position);
        holder.timeText.setText(item.commpatName);
        // The color is reset on every bind, so a recycled view that was last before stays dark
        // grey now; with 3 items only position 2 passes the check below.
        int flagColor = 0xff333333;
        //最后一项使用不同颜色
        if ((position + 1) == items.size())
            flagColor = 0xff3fbbec;
        holder.timeText.setTextColor(flagColor);
        return convertView;
    }

    class ViewHolder {
        TextView timeText;

        ViewHolder(View view) {
            timeText = (TextView) view.findViewById(R.id.time_tv);
        }
    }

}
