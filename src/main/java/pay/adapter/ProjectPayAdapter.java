/*
 * Flattens visits, each holding a list of charge items, into one list in which a synthetic group
 * header row comes before its items. It also tracks which items are chosen for payment. An item
 * whose coststate is "1" is fixed: it always counts as chosen and cannot be toggled, while every
 * other item follows its isOption flag. setData builds the list and the counters, and taps are
 * handled in onItemMoved. Selection changes made there or in toggleAll end in updateTotal, which
 * reports the chosen sum to the PayTotalListener.
 */
package pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.IntentUtil;
import app.util.Logger;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.util.log.JsonUtils;
import app.ui.adapter.SimpleListAdapter;

import app.res7.DrawableIds;
import com.lorleren.pat.R;

import hos.ui.listener.pay.PayTotalListener;

import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.net.res.paydata.ProjectPayRes;
import mhos.ui.activity.examine.ExamineProjectDetailsActivity;

/**
 * <p>
 * 功能：收费明细
 */
public class ProjectPayAdapter extends SimpleListAdapter<ProjectPayInfoRes> {


    /**
     * Must not be null, because updateTotal calls it without a check.
     */
    private PayTotalListener listener;
    // 条目总数（不含分组）
    private int itemCount;
    // coststate 为 "1" 的条目数
    private int selectedCount;
    // 当前选中的条目数
    private int checkedCount;
    private String patientId;

    public ProjectPayAdapter(PayTotalListener listener, String patientId) {
        this.listener = listener;
        this.patientId = patientId;
    }

    /**
     * Adds up totalcost for every non-header item that is fixed or checked; a cost that cannot be
     * parsed counts as 0. For example, a fixed "30", a checked "12.5" and an unchecked "8" give
     * 42.5. The listener also receives whether everything is checked and whether every item is
     * fixed.
     */
    private void updateTotal() {
        double total = 0d;
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            if (!item.isGroup) {
                if ("1".equals(item.coststate) || item.isOption) {
                    total = NumberUtil.add(total, NumberUtil.parseDouble(item.totalcost, 0d));
                }
            }
        }
        listener.onTotalChanged(total, isAllChecked(), itemCount == selectedCount);
    }

    @Override
    protected View createView(int index, View convertView, ViewGroup parent) {
        ProjectPayViewHolder vh;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_project_pay, null);
            vh = new ProjectPayViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ProjectPayViewHolder) convertView.getTag();
        }
        ProjectPayInfoRes payInfo = items.get(index);
        // Header rows show department and date in dark grey with a spacer and a line, and item
        // rows show project type and cost in orange. Both branches set the same views, so a
        // recycled row keeps nothing from the other kind.
        if (payInfo.isGroup) {
            vh.nameTv.setText(payInfo.deptname);
            vh.valueTv.setText(payInfo.groupTime);
            vh.nameTv.setTextColor(0xff333333);
            vh.valueTv.setTextColor(0xff333333);
            vh.spaceView.setVisibility(View.VISIBLE);
            vh.lineView.setVisibility(View.VISIBLE);
            // Only the header at position 0 hides its top group line.
            int visibility = index == 0 ? View.GONE : View.VISIBLE;
            vh.groupLineView.setVisibility(visibility);
        } else {
            vh.nameTv.setText(payInfo.projecttype);
            vh.valueTv.setText(SpanUtil.format(payInfo.totalcost));
            vh.nameTv.setTextColor(0xff666666);
            vh.valueTv.setTextColor(0xfff07818);
            vh.spaceView.setVisibility(View.GONE);
            vh.lineView.setVisibility(View.GONE);
            vh.groupLineView.setVisibility(View.GONE);
        }
        // Only the final row of the whole list shows the bottom item line.
        int visibility = index + 1 != items.size() ? View.GONE : View.VISIBLE;
        vh.lineItemView.setVisibility(visibility);

        // 是否固定
        if ("1".equals(payInfo.coststate)) {
            vh.optionIv.setImageResource(DrawableIds.pay_option_fixation);
        } else {
            int resId = payInfo.isOption ? DrawableIds.pay_option_true : DrawableIds.pay_option_false;
            vh.optionIv.setImageResource(resId);
        }

        vh.optionIv.setOnClickListener(new PositionClickListener(index));
        vh.projectLl.setOnClickListener(new PositionClickListener(index));
        return convertView;
    }

    /**
     * Returns false whenever nothing is checked, even if itemCount is also 0. For example, 5 of 5
     * checked gives true, and 0 checked gives false.
     */
    public boolean isAllChecked() {
        boolean isAllSelected = checkedCount == itemCount;
        return checkedCount == 0 ? false : isAllSelected;
    }

    /**
     * Rebuilds the flat list and resets all three counters. Groups with a null or empty list are
     * dropped and get no header. Each header stores its own position as groupIndex and its item
     * count as itemSize, and each item stores that groupIndex and its 0-based position in the
     * group. For example, groups of 2 and 3 items put headers at 0 and 3 and items at 1–2 and 4–6.
     */
    public void setData(List<ProjectPayRes> infoList) {
        List<ProjectPayInfoRes> list = new ArrayList<>();
        itemCount = 0;
        selectedCount = 0;
        checkedCount = 0;
        // 项目
        for (int i = 0; i < infoList.size(); i++) {
            ProjectPayRes model = infoList.get(i);
            List<ProjectPayInfoRes> infos = model.list;
            if (infos == null || infos.size() == 0) continue;
            int itemSize = infos.size();
            ProjectPayInfoRes payInfo = new ProjectPayInfoRes();
            payInfo.isGroup = true;
            // The header date keeps at most its first 10 characters, and a null costdate becomes
            // an empty string.
            String date = model.costdate != null ? model.costdate : "";
            if (date.length() > 10) {
                date = date.substring(0, 10);
            }
            payInfo.groupTime = date;
            payInfo.deptname = model.deptname;
            payInfo.groupIndex = list.size();
            payInfo.itemSize = itemSize;
            itemCount += itemSize;
            {
                int stateSize = 0;
                for (int j = 0; j < itemSize; j++) {
                    ProjectPayInfoRes element = infos.get(j);
                    if ("1".equals((element.coststate))) {
                        selectedCount++;
                        stateSize++;
                    }
                    element.groupIndex = payInfo.groupIndex;
                    element.itemIndex = j;
                }

                // Set from the running fixed count, so after the last group checkedCount equals
                // selectedCount and only the fixed items start out counted as checked.
                checkedCount = selectedCount;
                // A header is marked fixed only when every item in its group is fixed.
                if (itemSize == stateSize && checkedCount > 0) {
                    payInfo.coststate = "1";
                }
            }
            list.add(payInfo);
            list.addAll(infos);
        }
        setItems(list);
        // The listener hears a total at load time only when some item is fixed; otherwise its
        // first call comes with the first toggle.
        if (selectedCount > 0) {
            updateTotal();
        }
        Logger.logWithTag("---", "" + JsonUtils.toJson(list));
    }

    /**
     * Does nothing when every item is fixed. Otherwise it switches between all and none: every
     * non-fixed row, headers included, gets the new flag, and checkedCount moves to itemCount or
     * back to the fixed count. For example, with 4 items, 1 fixed and none checked, all become
     * chosen and checkedCount becomes 4.
     */
    public void toggleAll() {
        if (itemCount == selectedCount) return;
        boolean optionAll = !isAllChecked();
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            if (!"1".equals(item.coststate)) {
                item.isOption = optionAll;
            }
        }
        checkedCount = optionAll ? itemCount : selectedCount;
        updateTotal();
        notifyDataSetChanged();
    }


    /**
     * A tap on the row body opens the project details for an item row and is ignored on a header.
     * A tap on any other view toggles the row, except when the row is fixed.
     */
    @Override
    protected void onItemMoved(int position, int viewId) {
        ProjectPayInfoRes payInfo = items.get(position);

        if (viewId == R.id.project_ll) {
            if (payInfo.isGroup) return;
            IntentUtil.startActivityWithBundle(ExamineProjectDetailsActivity.class, payInfo, patientId);
        } else {
            if ("1".equals(payInfo.coststate)) return;
            // For a header, groupIndex is the header's own position, so the scan below starts at
            // its first item and stops at the next header.
            int groupIndex = payInfo.groupIndex;
            boolean isOption = !payInfo.isOption;
            if (payInfo.isGroup) {
                payInfo.isOption = isOption;
                // 选择某一组包含内容
                for (int i = groupIndex + 1; i < items.size(); i++) {
                    ProjectPayInfoRes item = items.get(i);
                    if (item.isGroup) break;
                    if (!"1".equals(item.coststate)) {
                        // checkedCount changes only for items whose flag really flips, so toggling
                        // a half-checked group keeps the count right.
                        if (isOption && !item.isOption) checkedCount++;
                        if (!isOption && item.isOption) checkedCount--;
                        item.isOption = isOption;
                    }
                }
                payInfo.isOption = isOption;
                notifyDataSetChanged();
                updateTotal();
            } else {
                // Flipping one item moves checkedCount by exactly one. The group is then recounted
                // with fixed items included, so the header is checked only when every item in it
                // is chosen.
                payInfo.isOption = isOption;
                // 选择或取消选择某一项
                ProjectPayInfoRes groupInfo = items.get(groupIndex);
                int groupItemSize = groupInfo.itemSize;
                int selectedSize = 0;
                // For example, in a group of 3 with 1 fixed and 1 checked, checking the third item
                // gives selectedSize 3, which equals itemSize 3, so the header is checked.
                for (int j = groupIndex + 1; j < items.size(); j++) {
                    ProjectPayInfoRes item = items.get(j);
                    if (item.isGroup) break;
                    if ("1".equals(item.coststate) || item.isOption) {
                        selectedSize++;
                    }
                }
                checkedCount = isOption ? checkedCount + 1 : checkedCount - 1;
                groupInfo.isOption = selectedSize == groupItemSize;
                notifyDataSetChanged();
                updateTotal();
            }
        }
    }

    /**
     * 获取所有选择的项目的识别号，以逗号分隔
     */

    public String getIdentificationNumbers() {
        // Walks the list in order and keeps the first occurrence of each identification number
        // among fixed or checked items, joined by commas. For example, chosen items with A, B, A
        // give "A,B"; no chosen items give "".
        List<String> list = new ArrayList<>();
        String ids = "";
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            if (item.isGroup) continue;
            if ("1".equals(item.coststate) || item.isOption) {
                String temp = item.identificationnumber;
                if (!list.contains(temp)) {
                    list.add(temp);
                    if (TextUtils.isEmpty(ids)) {
                        ids = temp;
                    } else {
                        ids += "," + temp;
                    }
                }
            }
        }
        return ids;
    }

    class ProjectPayViewHolder {
        View groupLineView;
        View spaceView;

        RelativeLayout projectLl;
        ImageView optionIv;
        TextView nameTv;
        TextView valueTv;
        View lineView;
        View lineItemView;

        ProjectPayViewHolder(View rootView) {
            groupLineView = rootView.findViewById(R.id.line_group_view);
            spaceView = rootView.findViewById(R.id.space_view);
            projectLl = rootView.findViewById(R.id.project_ll);
            optionIv = rootView.findViewById(R.id.project_option_iv);
            nameTv = rootView.findViewById(R.id.project_name_tv);
            valueTv = rootView.findViewById(R.id.project_value_tv);
            lineView = rootView.findViewById(R.id.line_view);
            lineItemView = rootView.findViewById(R.id.line_item_view);
        }
    }

}
