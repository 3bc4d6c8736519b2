/*
 * Displays one group's flat list of MedicalDetailRow entries in a nested RecyclerView, drawing
 * each row as a sub-group header (type 1), a result line (type 2) or a doctor and exam-date footer
 * (type 3). Clicking a header calls toggleGroup, which either removes rows after the header or
 * inserts the header's children after it. If the header ends up expanded, the MedicalGroupAdapter
 * set through setGroupAdapter rebuilds all groups around its tag, and this list smooth-scrolls to
 * it. setGroupAdapter must be called before any header click.
 */
package app.medical.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res7.DrawableIds;
import com.lorleren.pat.R;
import app.medical.model.MedicalDetailRow;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.TagRecyclerAdapter;
import app.model.TreeNode;

import com.library.baseui.view.line.DashLineView;

public class MedicalItemAdapter extends TagRecyclerAdapter<MedicalDetailRow, MedicalItemAdapter.ItemViewHolder> {

    private MedicalGroupAdapter groupAdapter;
    private Context context;
    private RecyclerView recyclerView2;

    public MedicalItemAdapter(Context context, RecyclerView recyclerView2) {
        super(recyclerView2);
        this.context = context;
        this.recyclerView2 = recyclerView2;
    }

    /**
     * Scans backward from ix + children.size() down to ix + 1, removing each row whose level
     * equals the header's level; going backward keeps the not-yet-visited indices valid during
     * removals. Example: ix 2 with three children checks 5, 4, then 3. The list must hold at least
     * that many rows past ix. Afterwards the flag is cleared, the list is refreshed, and with
     * scroll set the list scrolls back to the header.
     */
    private void collapseGroup2(int ix, boolean scroll) {
        TreeNode treeNode = items.get(ix);
        int start = ix, end = ix + treeNode.children.size() + 1;

        for (int i = end - 1; i > start; i--) {
            MedicalDetailRow item = (MedicalDetailRow) items.get(i);
            if (item.level == treeNode.level) {
                items.remove(i);
            }
        }

        treeNode.expanded = false;
        notifyDataSetChanged();
        if (scroll) expandGroup(ix);
    }

    /**
     * Inserts the header's children directly after it and marks it expanded; this method does not
     * refresh the list.
     */
    private void expandGroup2(int ix) {
        TreeNode treeNode = items.get(ix);
        items.addAll(ix + 1, treeNode.children);
        treeNode.expanded = true;
    }

    /**
     * Only smooth-scrolls the nested list to index; no rows change.
     */
    public void expandGroup(int index) {
        recyclerView2.smoothScrollToPosition(index);
    }

    public void setGroupAdapter(MedicalGroupAdapter groupAdapter) {
        this.groupAdapter = groupAdapter;
    }

    @Override
    protected int getDataCount() {
        return items.size();
    }

    @Override
    protected ItemViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical_child, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void bindDataViewHolder(ItemViewHolder holder, int position) {
        // Holders are recycled, so every section is hidden first and bindItem then shows at most
        // the one that matches the row type.
        holder.groupLayout.setVisibility(View.GONE);
        holder.tagLayout.setVisibility(View.GONE);
        holder.detailLayout.setVisibility(View.GONE);
        holder.msgLayout.setVisibility(View.GONE);
        MedicalDetailRow item = items.get(position);
        bindItem(holder, item, position);
    }

    private void bindItem(ItemViewHolder holder, MedicalDetailRow item, int position) {
        int type = item.type;
        //标题组:group 内容 item:组头tag：某组第一行tag 结论 msg
        switch (type) {
            case 1:
                //二级标题
                holder.groupLayout.setOnClickListener(new ItemClickListener(position));
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupLayout.setOnClickListener(new ItemClickListener(position));
                holder.groupName.setText(item.title);

                int stateRes = item.expanded ? DrawableIds.medical_item_expansion : DrawableIds.medical_item_close;
                holder.groupIcon.setImageResource(stateRes);
                holder.groupTag.setVisibility(item.tagVisible ? View.VISIBLE : View.GONE);

                break;
            case 2:
                holder.detailLayout.setVisibility(View.VISIBLE);
                // The tag strip appears only above the result with index 0, and the dashed
                // separator appears above every other result. The number shown is index + 1, so
                // index 0 shows "1".
                holder.tagLayout.setVisibility(item.index == 0 ? View.VISIBLE : View.GONE);

                holder.dashLine.setVisibility(item.index == 0 ? View.GONE : View.VISIBLE);
                holder.name1.setText(String.valueOf(item.index + 1));
                holder.name2.setText(item.name2);

                holder.name3.setText(item.name3);
                holder.value2.setText(item.value2);
                String value3 = item.value3;
                int color = 0xFF2AB6B3;
                // arrowType 1 and 2 append an up mark and switch to the color shared by both.
                // Types 3 and 4 append a down mark and keep the starting color. Any other value
                // leaves the text unmarked in a third color.
                switch (item.arrowType) {
                    case 1:
                        value3 += "↑";
                        color = 0xFFF15A4A;
                        break;
                    case 2:
                        value3 += "▲";
                        color = 0xFFF15A4A;
                        break;
                    case 3:
                        value3 += "↓";
                        break;
                    case 4:
                        value3 += "▼";
                        break;
                    default:
                        color = 0xFF999999;
                        break;
                }

                holder.value3.setTextColor(color);
                holder.value3.setText(value3);
                break;
            case 3:
                holder.msgLayout.setVisibility(View.VISIBLE);
                String doctorName = item.doctorName;
                // A null doctor name or exam date becomes empty, so the spans never contain
                // "null".
                doctorName = doctorName == null ? "" : doctorName;

                String reviewer = item.reviewer;
                String examDate = item.examDate;
                examDate = examDate == null ? "" : examDate;
                String reportDate = item.reportDate;

                Spanned doctorText = SpanUtil.getColorSpanned(new String[]{"#999999", "#333333"}, new String[]{"检验医生 ", doctorName});
                holder.doctorText.setText(doctorText);

                Spanned examDateText = SpanUtil.getColorSpanned(new String[]{"#999999", "#333333"}, new String[]{"检验日期 ", examDate});
                holder.examDate.setText(examDateText);

                // The reviewer and report-date views are hidden on every footer row.
                holder.reviewDoctor.setVisibility(View.GONE);
                holder.reportDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemAction(View view, int position, int type) {
        // Only header clicks act. item is the same object that toggleGroup changes, so its
        // expanded flag already reflects the toggle. Only a header that is now open makes the
        // outer adapter rebuild around its tag and this list scroll to it.
        int viewId = view.getId();
        if (viewId == R.id.item_group_rl) {
            MedicalDetailRow item = items.get(position);
            toggleGroup(position, false);
            if (item.expanded) {
                groupAdapter.attachChildAdapter(this, item.tag);
                expandGroup(position);
            }
        }
    }


    /**
     * 展开/折叠子选项
     */
    @Override
    public void toggleGroup(int p, boolean userAction) {
        // The base adapter's isSameGroupAsNext chooses the branch: when true, rows after the
        // header are removed; otherwise its children are inserted. A header with no children is
        // left unchanged.
        boolean expanded = isSameGroupAsNext(p);
        TreeNode treeNode = this.items.get(p);
        if (expanded) {
            collapseGroup2(p, userAction);
        } else {

            if (treeNode.children.size() == 0) {
                return;
            }

            expandGroup2(p);
        }
    }


    @Override
    public void bindHeaderView(int position, View headView) {
        // Positions outside the list, such as -1, are ignored.
        if (position < 0 || position >= items.size()) return;

        TreeNode treeNode = this.items.get(position);
        ImageView iv = headView.findViewById(R.id.item_group_name_iv);
        TextView tv = headView.findViewById(R.id.item_group_name_tv);

        // The label is set for every node; for a non-group node nothing further happens.
        tv.setText(treeNode.label);
        if (!treeNode.isGroup) {
            return;
        }
        if (treeNode.expanded) {

        } else {

        }
    }

    @Override
    public View createHeaderView(Context context) {
        // Inflated without a parent, so the root layout params in the XML are not applied.
        return LayoutInflater.from(context).inflate(R.layout.hos_item_medical_tag, null);
    }

    /**
     * Holds the views of all three row sections; bindDataViewHolder makes at most one section
     * visible at a time.
     */
    class ItemViewHolder extends BaseViewHolder {
        private RelativeLayout groupLayout;
        private ImageView groupIcon;
        private TextView groupName;
        private TextView groupTag;

        private RelativeLayout tagLayout;
        private LinearLayout detailLayout;
        private DashLineView dashLine;
        private TextView name1;
        private TextView name2;
        private TextView name3;
        private TextView value2;
        private TextView value3;
        private LinearLayout msgLayout;

        private TextView doctorText;
        private TextView examDate;
        private TextView reviewDoctor;
        private TextView reportDate;

        public ItemViewHolder(View itemView) {
            super(itemView);

            groupLayout = itemView.findViewById(R.id.item_group_rl);
            groupIcon = itemView.findViewById(R.id.item_group_name_iv);
            groupName = itemView.findViewById(R.id.item_group_name_tv);
            groupTag = itemView.findViewById(R.id.item_group_name_tag_tv);

            tagLayout = itemView.findViewById(R.id.group_tag_rl);
            detailLayout = itemView.findViewById(R.id.item_ll);

            dashLine = itemView.findViewById(R.id.dash_line_view);
            name1 = itemView.findViewById(R.id.item_name_1_tv);
            name2 = itemView.findViewById(R.id.item_name_2_tv);
            name3 = itemView.findViewById(R.id.item_name_3_tv);
            value2 = itemView.findViewById(R.id.item_value_2_tv);
            value3 = itemView.findViewById(R.id.item_value_3_tv);

            msgLayout = itemView.findViewById(R.id.item_msg_ll);
            doctorText = itemView.findViewById(R.id.item_tj_doc_tv);
            examDate = itemView.findViewById(R.id.item_tj_date_tv);
            reviewDoctor = itemView.findViewById(R.id.item_sh_doc_tv);
            reportDate = itemView.findViewById(R.id.item_bg_date_tv);
        }

    }
}
