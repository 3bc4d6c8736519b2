/*
 * Lists one doctor's schedule slots as flat rows, each with a time, a booking fee and a state
 * label. Non-bookable slots hide the fee and switch the state label to gray text on the inactive
 * background. A bookable slot keeps white text on the active background.
 */
package app.registration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res7.DrawableRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mhos.net.res.registered.WsScheme;

public class SchemeListAdapter extends SimpleListAdapter<WsScheme> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        SchemeHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_doc_number, null);
            holder = new SchemeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchemeHolder) convertView.getTag();
        }

        WsScheme scheme = items.get(position);
        holder.timeView.setText(scheme.getTime());
        holder.priceView.setText(scheme.getBookFee() + "元");

        String state = scheme.getSchstate();
        // Only the exact string "0" counts as bookable; null or any other state is treated as not
        // bookable. For example, state "3" hides the price and shows its label in gray on the
        // inactive background.
        boolean hasAppoint = !"0".equals(state);
        holder.priceView.setVisibility(hasAppoint ? View.GONE : View.VISIBLE);
        int color = hasAppoint ? 0xff999999 : 0xffffffff;
        int backgroundRes = hasAppoint ? DrawableRes.hos_number_activate_false : DrawableRes.hos_number_activate_true;

        String stateText = getStateText(state);
        holder.stateView.setText(stateText);
        // Text color and background are set together on each bind, so a recycled row never mixes
        // the look of two states.
        holder.stateView.setTextColor(color);
        holder.stateView.setBackgroundResource(backgroundRes);

        return convertView;
    }

    /**
     * Codes "0" to "3" map to fixed labels. Unknown or null codes give three ideographic spaces, a
     * blank label three full-width characters wide.
     */
    public String getStateText(String radio) {
        String mtype = "";
        if ("0".equals(radio)) {
            mtype = "预约";
        } else if ("1".equals(radio)) {
            mtype = "停诊";
        } else if ("2".equals(radio)) {
            mtype = "已结束";
        } else if ("3".equals(radio)) {
            mtype = "已满";
        } else {
            mtype = "\u3000\u3000\u3000";
        }
        return mtype;
    }

    /**
     * Holds the three text views of one row, so lookups happen once per inflated view.
     */
    class SchemeHolder {
        TextView timeView;
        TextView priceView;
        TextView stateView;

        SchemeHolder(View view) {
            this.timeView = view.findViewById(R.id.hos_number_time_tv);
            this.priceView = view.findViewById(R.id.hos_number_price_tv);
            this.stateView = view.findViewById(R.id.hos_number_state_tv);
        }
    }

}
