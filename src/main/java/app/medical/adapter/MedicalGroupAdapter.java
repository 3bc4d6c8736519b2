/*
 * Shows MedicalDetailGroup sections, each with a header that flips the group's expanded flag and a
 * nested MedicalItemAdapter list that receives the group's rows only while the group is expanded.
 * When a nested list opens a sub-group, attachChildAdapter rebuilds every group's rows so that
 * only the sub-group with the matching tag stays open. If such a row was found, a delayed message
 * to ScrollHandler scrolls the outer list to the first group containing the match and then closes
 * the loading dialog. expandedIndex and scrollIndex are shared by attachChildAdapter,
 * buildExpandedList and ScrollHandler, and context must be a BaseActivity for the loading calls.
 */
package app.medical.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res7.DrawableIds;
import com.lorleren.pat.R;
import app.medical.model.MedicalDetailGroup;
import app.medical.model.MedicalDetailRow;
import lib.tools.android.view.text.ArrowAnimator;
import app.ui.adapter.ListRecyclerAdapter;

import com.list.library.view.tag.TagRecyclerView;

import java.util.ArrayList;

import modulebase.ui.activity.BaseActivity;

public class MedicalGroupAdapter extends ListRecyclerAdapter<MedicalDetailGroup, MedicalGroupAdapter.GroupViewHolder> {

    /**
     * Set by buildExpandedList to the position of the last row it added under a matching
     * sub-group; stays -1 while no group has matched since the last reset.
     */
    private int expandedIndex = -1;
    /**
     * Index of the first outer group whose rows contained the tag; ScrollHandler scrolls to it.
     */
    private int scrollIndex = -1;
    private Context context;
    private RecyclerView recyclerView;
    private MedicalItemAdapter childAdapter;
    private ScrollHandler scrollHandler;

    public MedicalGroupAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.scrollHandler = new ScrollHandler();
    }

    /**
     * Acts only on message 1: it pins the group at scrollIndex to the top of the outer list with
     * offset 0, then closes the loading dialog that attachChildAdapter opened.
     */
    class ScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(scrollIndex, 0);
                ((BaseActivity) context).dismissLoading();
            }
        }
    }

    @Override
    protected GroupViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_medical_all, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    protected void bindDataViewHolder(GroupViewHolder holder, int position) {
        MedicalDetailGroup item = items.get(position);
        holder.groupName.setText(item.name);

        // The label and arrow icon follow the expanded flag, and the listener carries this
        // position so onItemAction toggles the right group.
        String text = item.expanded ? "收起" : "查看";
        int imgRes = item.expanded ? DrawableIds.medical_expansion : DrawableIds.medical_close;
        holder.groupLayout.setOnClickListener(new ItemClickListener(position));
        ArrowAnimator.setTextDrawable(context, holder.groupState, imgRes, text, 2);
        holder.bind(item);
        // The hint text is shown only on the first group.
        holder.hintText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemAction(View view, int position, int type) {
        MedicalDetailGroup item = items.get(position);
        if (view.getId() == R.id.group_rl) {
            // Flipping the flag and rebinding every row makes bind hand the child list either the
            // group's rows or an empty list.
            item.expanded = !item.expanded;
            notifyDataSetChanged();
        }
    }

    /**
     * Opens the loading dialog first; it is closed either right away when nothing matched or 500
     * ms later by ScrollHandler, so the scroll runs after the rebinding triggered by
     * notifyDataSetChanged. groupTag must be non-null, because buildExpandedList calls equals on
     * it.
     */
    public void attachChildAdapter(MedicalItemAdapter childAdapter, String groupTag) {
        ((BaseActivity) context).showLoadingDialog();
        expandedIndex = -1;
        scrollIndex = -1;
        this.childAdapter = childAdapter;
        for (int i = 0; i < items.size(); i++) {
            MedicalDetailGroup item = items.get(i);
            ArrayList<MedicalDetailRow> list = buildExpandedList(groupTag, item.rows);
            // Each group's rows are replaced by the rebuilt list, which drops the contents of the
            // sub-groups that do not match.
            item.rows = list;

            // expandedIndex carries over between iterations, so once any group matches,
            // scrollIndex locks onto that first group's index.
            if (expandedIndex != -1 && scrollIndex == -1) {
                scrollIndex = i;
            }
        }
        notifyDataSetChanged();
        if (expandedIndex == -1) {
            ((BaseActivity) context).dismissLoading();
            return;
        }
        scrollHandler.sendEmptyMessageDelayed(1, 500);
    }

    //将指定分组展开
    private ArrayList<MedicalDetailRow> buildExpandedList(String groupTag, ArrayList<MedicalDetailRow> rows) {
        // Walks the flat rows in order. A group node whose tag equals groupTag is copied as is,
        // together with every row after it up to the next group node. Every other group node
        // becomes a collapsed copy, and its non-group rows are dropped. Example: [A(group), a1,
        // B(group), b1] with groupTag equal to B's tag gives [A copy, B, b1], and expandedIndex
        // ends at 2.
        ArrayList<MedicalDetailRow> newArrayList = new ArrayList<>();
        boolean isExpandedGroup = false;
        int childLevel = 0;
        for (int i = 0; i < rows.size(); i++) {
            MedicalDetailRow row = rows.get(i);
            //比较分组标记
            if (isExpandedGroup && childLevel == row.level && !row.isGroup) {
                newArrayList.add(row);
                continue;
            }

            if (row.isGroup) {
                isExpandedGroup = groupTag.equals(row.tag);
            }
            //只展开选定的组
            if (isExpandedGroup) {
                childLevel = row.level;
                newArrayList.add(row);
                expandedIndex = newArrayList.size() - 1;
                continue;
            }
            //其他的分组只添加一级节点
            if (row.isGroup) {
                // The stored row keeps its own expanded flag; only this copy is forced to false.
                MedicalDetailRow groupNode = new MedicalDetailRow();
                groupNode.tag = row.tag;
                groupNode.level = row.level;
                groupNode.isGroup = row.isGroup;
                groupNode.title = row.title;
                groupNode.type = row.type;
                groupNode.children = row.children;
                groupNode.expanded = false;
                newArrayList.add(groupNode);
            }
        }
        return newArrayList;
    }

    class GroupViewHolder extends BaseViewHolder {
        private RelativeLayout groupLayout;
        private TextView groupName;
        private TextView groupState;
        private TextView hintText;
        private TagRecyclerView childList;
        private MedicalItemAdapter childAdapter;

        public GroupViewHolder(View itemView) {
            super(itemView);
            groupLayout = itemView.findViewById(R.id.group_rl);
            hintText = itemView.findViewById(R.id.hint_tv);
            groupName = itemView.findViewById(R.id.group_name_tv);
            groupState = itemView.findViewById(R.id.group_sate_tv);
            childList = itemView.findViewById(R.id.chlid_view);
        }

        /**
         * Creates the nested adapter lazily, once per holder, and links it back to this adapter so
         * header clicks in it reach attachChildAdapter. A collapsed group gets an empty list
         * instead of its rows.
         */
        public void bind(MedicalDetailGroup item) {
            boolean expanded = item.expanded;

            if (null == childAdapter) {
                childAdapter = new MedicalItemAdapter(context, childList);
                childList.setLayoutManager(new LinearLayoutManager(context));
                childList.setAdapter(childAdapter);
                childAdapter.setGroupAdapter(MedicalGroupAdapter.this);
            }
            if (expanded) {
                childAdapter.setItems(item.rows);
            } else {
                childAdapter.setItems(new ArrayList<>());
            }
        }

    }
}
