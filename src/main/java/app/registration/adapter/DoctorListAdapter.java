/*
 * Lists bookable doctors and general entries in one list, using isDoc to tell them apart. A doctor
 * row shows title and specialty. A non-doctor row shows the hospital name and the department name
 * in those same slots, and gets a department avatar instead of the default doctor head. A state
 * code picks both the label on the right and its color. Each row shows either a top or a bottom
 * divider, based on its own kind and the kind of the row before it.
 */
package app.registration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mhos.net.res.registered.YyghYyysVo;

import app.res7.DrawableIds;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;
import app.util.GenderUtil;

public class DoctorListAdapter extends SimpleListAdapter<YyghYyysVo> {

    private Context context;

    public DoctorListAdapter(Context context) {
        this.context = context;

    }

    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        DoctorHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_dept_docs_expert, null);
            holder = new DoctorHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorHolder) convertView.getTag();
        }

        YyghYyysVo item = items.get(position);
        holder.nameView.setText(item.ysxm);
        // An empty title becomes empty text and an empty specialty becomes a placeholder. Both are
        // overwritten below for non-doctor rows.
        String work = TextUtils.isEmpty(item.yszc) ? "" : item.yszc;
        String goods = TextUtils.isEmpty(item.goodat) ? "未填写" : item.goodat;
        boolean isDoctor = item.isDoc();
        if (!isDoctor) {
            work = item.yymc;
            goods = item.ksmc;
        }
        holder.workView.setText(work);
        holder.goodsView.setText("擅长：" + goods);
        holder.otherView.setText(getStateText(item.schstate));
        holder.otherView.setTextColor(getStateColor(item.schstate));

        // The default image shows while yszpwjm loads or when it cannot be loaded. Non-doctor rows
        // use the department picture instead of a doctor head.
        int defaultHead = !isDoctor ? DrawableIds.hos_dept : GenderUtil.getDocDefaultHead();
        ImageLoader2.loadImage(context, item.yszpwjm, defaultHead, holder.avatarView);

        if (!isDoctor && position == 0) {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
        }
        // The flag before is true when the previous row is a non-doctor entry. Row 0 has no
        // predecessor, so it counts as false.
        boolean before = false;
        if (position > 0) {
            YyghYyysVo previousItem = items.get(position - 1);
            before = !previousItem.isDoc();

        }

        // The four cases cover every combination, so each bind sets both dividers and a recycled
        // view never keeps old visibility. For example, a doctor after a non-doctor gets the top
        // line. A doctor after a doctor, or at row 0, gets the bottom line.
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

        return convertView;
    }

    /**
     * Codes "0" to "4" map to fixed labels. Null or any other code gives an empty string, which
     * leaves the state view blank.
     */
    public String getStateText(String state) {

        String label = "";
        if ("0".equals(state)) {
            label = "无";
        } else if ("1".equals(state)) {
            label = "停诊";
        } else if ("2".equals(state)) {
            label = "已满";
        } else if ("3".equals(state)) {

            label = "即将";
        }else if ("4".equals(state)) {
            label = "预约";
        }


        return label;
    }

    /**
     * Only state "2" gives gray. Every other value, including null, gets blue from the second
     * check.
     */
    public int getStateColor(String state) {

        boolean hasNumber = "2".equals(state);

        if (hasNumber) {
            return 0xff999999;
        }

        if (!hasNumber) {
            return 0xff0893ff;
        }

        return Color.RED;
    }

    /**
     * Holds the seven views of one row, including both divider lines, so lookups happen once per
     * inflated view.
     */
    class DoctorHolder {
        ImageView avatarView;
        TextView otherView;
        TextView nameView;
        TextView workView;
        TextView goodsView;
        View lineTop;
        View lineBottom;

        DoctorHolder(View view) {

            lineTop = view.findViewById(R.id.line_1_view);
            lineBottom = view.findViewById(R.id.line_2_view);
            avatarView = view.findViewById(R.id.user_iv);
            otherView = view.findViewById(R.id.user_other_tv);

            nameView = view.findViewById(R.id.name_tv);
            workView = view.findViewById(R.id.user_work_tv);
            goodsView = view.findViewById(R.id.user_goods_tv);


        }
    }

}
