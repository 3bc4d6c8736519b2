/*
 * Shows one schedule slot per row for doctors and general entries. Each row has a name and title,
 * a specialty or hospital name, the slot time, a state label and, for bookable slots, the
 * registration fee. The mode given at construction changes where the fee appears. In mode 1 the
 * price column is always cleared, and a bookable slot shows its fee in orange in place of the
 * state label. Dividers depend on the kinds of the current and previous rows, and row 0 shows
 * none.
 */
package app.registration.adapter;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;

import app.res7.DrawableIds;
import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;

public class DoctorTimeAdapter extends SimpleListAdapter<YyghYyysVo> {

    private Context context;
    private int mode;

    public DoctorTimeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;

    }

    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        DoctorTimeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_dept_docs_time, null);
            holder = new DoctorTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorTimeHolder) convertView.getTag();
        }

        YyghYyysVo item = items.get(position);
        boolean isDoctor = item.isDoc();

        // A null title becomes empty text; without this, string concatenation would put "null"
        // into the span.
        String work = item.yszc == null ? "" : item.yszc;
        if (isDoctor) {

            // Name and title are joined by one ideographic space into a single spanned text.
            Spanned span = SpanUtil.getColorSpanned(new String[]{"", ""}, new String[]{item.ysxm, "\u3000" + work});
            holder.nameView.setText(span);
        } else {
            holder.nameView.setText("普通号");
        }
        // The specialty placeholder is used only for doctor rows. Non-doctor rows show the
        // hospital name instead.
        String goods = TextUtils.isEmpty(item.goodat) ? "暂未填写" : item.goodat;
        if (isDoctor) {
            holder.goodsView.setText("擅长：" + goods);
        } else {
            holder.goodsView.setText(item.yymc);
        }
        // Each item must return a non-null scheme, because its state, fee and time are read
        // without a check.
        WsScheme scheme = item.getScheme();

        String state = scheme.getSchstate();
        String t = getStateText(state);
        holder.stateView.setText(t);

        // Only state "0" shows the fee and a blue label. Any other state grays the label and
        // clears the price, so a recycled row keeps no old fee.
        if ("0".equals(state)) {
            holder.stateView.setTextColor(0xff0893ff);
            holder.priceView.setText(scheme.regfee + "元");
        } else {
            holder.stateView.setTextColor(0xff999999);
            holder.priceView.setText("");
        }

        holder.numberView.setText(scheme.getTime());


        int defaultHead = !isDoctor ? DrawableIds.hos_dept : GenderUtil.getDocDefaultHead();
        ImageLoader2.loadImage(context, item.yszpwjm, defaultHead, holder.avatarView);


        // This runs after the branch above, so in mode 1 these settings win. For example, mode 1,
        // state "0" and regfee 10 give a state view of "10元" in orange and an empty price.
        if (mode == 1) {
            holder.priceView.setText("");
        }
        if (mode == 1 && "0".equals(state)) {
            holder.stateView.setText(scheme.regfee + "元");
            holder.stateView.setTextColor(0xffe8541e);
        }
        // The flag before is true when the previous row is a non-doctor entry, and row 0 counts as
        // false.
        boolean before = false;
        if (position > 0) {
            YyghYyysVo previousItem = items.get(position - 1);
            before = !previousItem.isDoc();

        }

        if (before && !isDoctor) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        if (before && isDoctor) {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
        }

        if (!before && isDoctor) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        if (!before && !isDoctor) {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
        }
        // This is checked last so it overrides the four cases above: the first row never shows a
        // divider.
        if (position == 0) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.GONE);
        }


        return convertView;
    }

    class DoctorTimeHolder {
        ImageView avatarView;
        TextView stateView;
        TextView priceView;
        TextView nameView;
        TextView goodsView;
        TextView numberView;
        View lineTop;
        View lineBottom;

        DoctorTimeHolder(View view) {

            lineTop = view.findViewById(R.id.line_1_view);
            lineBottom = view.findViewById(R.id.line_2_view);
            avatarView = view.findViewById(R.id.user_iv);
            stateView = view.findViewById(R.id.user_state_tv);
            priceView = view.findViewById(R.id.user_price_tv);
            nameView = view.findViewById(R.id.name_tv);
            goodsView = view.findViewById(R.id.user_goods_tv);
            numberView = view.findViewById(R.id.user_number_tv);


        }
    }

    /**
     * Codes "0" to "3" map to labels. Anything else, including null, becomes three ideographic
     * spaces so the state view is not left empty.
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
}
