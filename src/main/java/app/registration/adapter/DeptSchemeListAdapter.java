/*
 * Feeds an expandable list whose groups are departments and whose children are those departments'
 * schedule slots. Each group row shows the department name and a down or right arrow, depending on
 * whether the group is expanded. Each child row shows a time, a fee and a state label. State "0"
 * keeps the fee visible on the active background; any other state hides the fee and uses the
 * inactive background. Groups are replaced as a whole through setGroups.
 */
package app.registration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.res7.DrawableIds;
import app.res7.DrawableRes;
import com.lorleren.pat.R;
import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.WsScheme;

public class DeptSchemeListAdapter extends BaseExpandableListAdapter {

    /**
     * The list starts empty, so the group count is 0 before setGroups is called.
     */
    private List<GhHisSchemeVo> groups = new ArrayList<>();

    public void setGroups(List<GhHisSchemeVo> groups) {
        // A null list is ignored: the previous groups stay and no refresh is triggered.
        if (groups == null) {
            return;
        }
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must carry a non-null schemeList, because counts and children are read from
        // it directly.
        return groups.get(groupPosition).schemeList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).schemeList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds returns false, so the list view cannot use ids to track
        // rows across data changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DeptGroupHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_doc_dept, null);
            holder = new DeptGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeptGroupHolder) convertView.getTag();
        }

        // The icon is reset on every bind, so a recycled group view never keeps the arrow of the
        // group it showed before.
        int group = isExpanded ? DrawableIds.hos_arrows_down_blue : DrawableIds.hos_arrows_right_blue;
        holder.expandIcon.setImageResource(group);

        GhHisSchemeVo dept = groups.get(groupPosition);
        holder.deptNameView.setText(dept.ksmc);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SchemeChildHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_doc_number, null);
            holder = new SchemeChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchemeChildHolder) convertView.getTag();
        }

        // The fee, time and state all come from this one scheme object. Visibility and background
        // are reset on each bind, so recycled child views never carry state from another slot.
        WsScheme scheme = groups.get(groupPosition).schemeList.get(childPosition);
        holder.timeView.setText(scheme.getTime());
        holder.priceView.setText(scheme.getBookFee() + "元");

        String state = scheme.getSchstate();
        // Only the exact string "0" counts as bookable. Null or any other state hides the price
        // and picks the inactive background.
        boolean hasAppoint = !"0".equals(state);
        holder.priceView.setVisibility(hasAppoint ? View.GONE : View.VISIBLE);
        int backgroundRes = hasAppoint ? DrawableRes.hos_number_activate_false : DrawableRes.hos_number_activate_true;
        holder.stateView.setBackgroundResource(backgroundRes);

        String info = getStateText(state);
        holder.stateView.setText(info);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Maps state codes "0" to "3" to fixed labels. Null or any other code gets three ideographic
     * spaces (U+3000), a blank three full-width characters wide rather than an empty view.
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
     * Holds the name and arrow views of one group row, so lookups happen once per inflated view.
     */
    class DeptGroupHolder {
        TextView deptNameView;
        ImageView expandIcon;

        DeptGroupHolder(View view) {
            this.deptNameView = view.findViewById(R.id.dept_name_tv);
            this.expandIcon = view.findViewById(R.id.expansion_iv);
        }
    }

    class SchemeChildHolder {
        TextView timeView;
        TextView priceView;
        TextView stateView;

        SchemeChildHolder(View view) {
            this.timeView = view.findViewById(R.id.hos_number_time_tv);
            this.priceView = view.findViewById(R.id.hos_number_price_tv);
            this.stateView = view.findViewById(R.id.hos_number_state_tv);
        }
    }
}
