/*
 * Shows each numbered slot as one text line: its number, a fixed label, three spaces, then its
 * date. Views are inflated from the parent's context, so the adapter takes no Context.
 */
package app.registration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mhos.net.res.registered.WsResNum;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;

public class DeptNumberAdapter extends SimpleListAdapter<WsResNum> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        NumberHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_dept_number, null);
            holder = new NumberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NumberHolder) convertView.getTag();
        }

        WsResNum item = items.get(position);
        // For example, numno 12 and a date string D give "12号   D". The label and the spaces are
        // fixed text.
        holder.timeView.setText(item.numno + "号   " + item.getNumdate());
        return convertView;
    }


    static class NumberHolder {
        TextView timeView;

        NumberHolder(View view) {
            this.timeView = view.findViewById(R.id.time_tv);
        }
    }
}
