/*
 * Shows two sections in one list: recommended departments first, then symptom or condition rows
 * with checkboxes. getCount adds both sizes, and bindItem maps each position into one section,
 * subtracting the dept count to index the symptoms. For example, with 2 depts and 3 details,
 * positions 0–1 are dept rows and positions 2–4 are details 0–2. The ticked symptoms live in
 * checkedIds as string ids, not in the views, so recycled rows get their tick back from that list.
 * Tapping a dept row opens HospitalGuideDeptsActivity.
 */
package app.guide.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.util.IntentUtil;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomDetailsRes;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;

/**
 * 指南推荐科室适配器
 */

public class ComplicationAdapter extends BaseAdapter {
    /**
     * Symptom rows, always placed after every dept row; setDetails stores the caller's list
     * itself.
     */
    private List<SymptomDetailsRes> details = new ArrayList<>();
    /**
     * Dept rows, always first; their size is the offset that bindItem subtracts from a position to
     * index details.
     */
    private List<SymptomDeptRes> depts = new ArrayList<>();
    /**
     * Never called, only tested for null by the dept click handler.
     */
    private MapEntryComparator listener;

    @Override
    public int getCount() {
        // Both sections together, e.g. 2 depts and 3 details give 5 rows.
        return details.size() + depts.size();
    }

    /**
     * Ids of ticked symptom rows, kept apart from the views so a tick survives view recycling; it
     * is public, so callers read the selection from it directly.
     */
    public ArrayList<String> checkedIds = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_guide_complication, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindItem(viewHolder, position);

        return convertView;
    }

    public void setDepts(List<SymptomDeptRes> depts) {
        // A null list keeps the current depts. Nothing is redrawn here; setDetails is the call
        // that notifies the list.
        if (null == depts) {
            return;
        }
        this.depts = depts;
    }

    public void setDetails(List<SymptomDetailsRes> datas) {
        // Null keeps the old symptom rows but still redraws the list.
        if (null == datas) {
            notifyDataSetChanged();
            return;
        }
        this.details = datas;
        notifyDataSetChanged();
    }

    public int getDeptCount() {
        return depts.size();
    }

    private void bindItem(ViewHolder viewHolder, int position) {
        // The heading is hidden first because a recycled view may still show the heading of an
        // earlier row.
        viewHolder.titleView.setVisibility(View.GONE);
        // 标题
        if (position == 0 && position < depts.size()) {
            // Only row 0 gets the dept heading, and only when there is at least one dept.
            viewHolder.titleView.setText("推荐科室");
            viewHolder.titleView.setVisibility(View.VISIBLE);
        }

        if (position < depts.size()) {
            SymptomDeptRes item = depts.get(position);
            String yyName = "";
            if (!TextUtils.isEmpty(item.yymc)) {
                yyName = item.yymc;
            }
            viewHolder.deptNameView.setText(item.deptName);

            viewHolder.containerLayout.setVisibility(View.VISIBLE);
            // The listener keeps the position, not the item, and looks the dept up again when the
            // row is clicked.
            viewHolder.containerLayout.setOnClickListener(new DeptClickListener(position));
            // The checkbox is hidden because a recycled view may have been a symptom row.
            viewHolder.checkBox.setVisibility(View.GONE);
            return;
        }
        // Offset into details, e.g. with 2 depts, position 2 gives 0 and position 4 gives 2.
        int tempPostion = position - depts.size();

        // Only the first symptom row gets this heading; with no depts that row is position 0.
        if (tempPostion == 0 && tempPostion < details.size()) {
            viewHolder.titleView.setText("您是否有以下症状或者条件");
            viewHolder.titleView.setVisibility(View.VISIBLE);
        }

        if (tempPostion < details.size()) {
            SymptomDetailsRes item = details.get(tempPostion);
            // Ids are matched as strings, so an item id of 12 is stored as "12".
            String id = "" + item.id;
            // 复用的视图仍挂着上一项的监听，先解除再设置勾选状态
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(isChecked(id));
            viewHolder.checkBox.setText(item.description);
            viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(id));

            // The dept container is hidden for the same recycling reason.
            viewHolder.containerLayout.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            return;
        }

    }

    /**
     * Caches the row's views; it is built once per inflated view and kept in the view's tag.
     */
    class ViewHolder {
        RelativeLayout containerLayout;
        TextView deptNameView;
        CheckBox checkBox;
        TextView titleView;

        ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.title_tv);
            containerLayout = (RelativeLayout) view.findViewById(R.id.hos_ll);
            deptNameView = (TextView) view.findViewById(R.id.hos_dept_name_tv);
            checkBox = (CheckBox) view.findViewById(R.id.complication_cb);

        }
    }

    /**
     * Adds its id on tick and removes one occurrence on untick. bindItem detaches it before
     * setChecked, so restoring a tick does not add the id a second time.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private String key;

        public CheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                checkedIds.add(key);
                return;
            }
            checkedIds.remove(key);

        }
    }

    /**
     * Opens HospitalGuideDeptsActivity with the dept's hospital id, standard dept id and name. It
     * returns without opening when the stored position is no longer a dept row, e.g. after depts
     * shrank. It also returns for a norm dept when no listener is set.
     */
    class DeptClickListener implements View.OnClickListener {
        private int position;

        public DeptClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position >= depts.size()) {
                return;
            }
            SymptomDeptRes item = depts.get(position);
            if (!item.isNormDept()) {
                IntentUtil.startActivity(HospitalGuideDeptsActivity.class, item.yyid, item.stdDeptId, item.deptName);
                return;
            }
            if (null == listener) {
                return;
            }
            IntentUtil.startActivity(HospitalGuideDeptsActivity.class, item.yyid, item.stdDeptId, item.deptName);

        }
    }

    public void setListener(MapEntryComparator listener) {
        this.listener = listener;
    }

    /**
     * Row chosen last in single-choice mode, or -1 before any choice.
     */
    private int lastPosition = -1;

    /**
     * Returns the row chosen before pos, or -1 when there is none or it is pos itself.
     */
    public int setLast(int pos) {
        return lastPosition == pos ? -1 : lastPosition;
    }

    /**
     * Records pos for the next setLast call, e.g. after setCheckLast(3), setLast(5) gives 3 and
     * setLast(3) gives -1.
     */
    public void setCheckLast(int pos) {
        lastPosition = pos;
    }

    /**
     * A list adapter redraws all rows; position only names the row that changed.
     */
    public void notifyItemChanged(int position) {
        notifyDataSetChanged();
    }


    /**
     * Compares with equals in a linear scan, so each lookup is one pass over the ticked ids.
     */
    private boolean isChecked(String key) {
        for (int i = 0; i < checkedIds.size(); i++) {
            if (checkedIds.get(i).equals(key)) {
                return true;
            }
        }
        return false;
    }

}
