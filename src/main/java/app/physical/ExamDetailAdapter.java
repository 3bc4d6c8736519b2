/*
 * Lists the individual index results of an examination, without click handling. Each row shows the
 * index name and its value, colored pink when the entry is flagged abnormal and dark gray
 * otherwise. Below it an optional block holds a reference range line and a unit line. The block
 * and its divider are removed when both values are empty, and each line is removed on its own when
 * only it is empty.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ExamDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalExaminationRes.AllIndexsContentDetails> data = new ArrayList<PhysicalExaminationRes.AllIndexsContentDetails>();
    private int selectedIndex = -1;
    Resources resources;

    private Context context;


    public ExamDetailAdapter(ArrayList<PhysicalExaminationRes.AllIndexsContentDetails> items, Resources resources, Context context) {
        data = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 111 exists; onCreateViewHolder returns null for others.
        return 111;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (holder).setIsRecyclable(false);
        if (holder instanceof ExamDetailViewHolder) {
            PhysicalExaminationRes.AllIndexsContentDetails indexsContent = data.get(position);
            boolean abnormalFlag = indexsContent.isAbnormalFlag();
            // Both branches set a color so a bound row never keeps the color of an earlier item.
            if (abnormalFlag) {
                ((ExamDetailViewHolder) holder).contentText.setTextColor(Color.parseColor("#FF4081"));
            }else {
                ((ExamDetailViewHolder) holder).contentText.setTextColor(Color.parseColor("#333333"));
            }
            String name = indexsContent.getIndexName();
            ((ExamDetailViewHolder) holder).nameText.setText(name);
            String content = indexsContent.getIndexValue();
            ((ExamDetailViewHolder) holder).contentText.setText(content);

            String referenceRange = indexsContent.getReferenceRange();
            String unit = indexsContent.getUnit();
            // TextUtils.isEmpty counts null and "" as empty, and GONE takes the block and divider
            // out of layout so the row shrinks.
            if (TextUtils.isEmpty(referenceRange) && TextUtils.isEmpty(unit)) {
                ((ExamDetailViewHolder) holder).unitContainer.setVisibility(View.GONE);
                ((ExamDetailViewHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((ExamDetailViewHolder) holder).unitContainer.setVisibility(View.VISIBLE);
                ((ExamDetailViewHolder) holder).divider.setVisibility(View.VISIBLE);
                // Each line's visibility is set in both branches, since the block shows whenever
                // at least one value exists; e.g. range "3.5-5.5" with no unit shows only
                // "参考范围：3.5-5.5".
                if (TextUtils.isEmpty(referenceRange)) {
                    ((ExamDetailViewHolder) holder).referenceText.setVisibility(View.GONE);
                } else {
                    ((ExamDetailViewHolder) holder).referenceText.setVisibility(View.VISIBLE);
                    ((ExamDetailViewHolder) holder).referenceText.setText("参考范围：" + indexsContent.getReferenceRange());
                }

                if (TextUtils.isEmpty(unit)) {
                    ((ExamDetailViewHolder) holder).unitText.setVisibility(View.GONE);
                } else {
                    ((ExamDetailViewHolder) holder).unitText.setVisibility(View.VISIBLE);
                    ((ExamDetailViewHolder) holder).unitText.setText("单位：" + indexsContent.getUnit());
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated without a parent, so the row's root layout params are not taken from the
            // RecyclerView.
            return new ExamDetailViewHolder(View.inflate(context, R.layout.item_physical_details, null));
        }
        return null;
    }

    public static class ExamDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView contentText;
        private final TextView referenceText;
        private final TextView unitText;
        /**
         * Wraps the reference and unit lines and is hidden together with the divider when both are
         * empty.
         */
        private final View unitContainer;
        private final View divider;

        /**
         * Constructor for "normal" list items.
         */
        public ExamDetailViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            contentText = (TextView) itemView.findViewById(ViewIds.tv_content);
            referenceText = (TextView) itemView.findViewById(ViewIds.tv_referance);
            unitText = (TextView) itemView.findViewById(ViewIds.tv_unit);
            unitContainer = (View) itemView.findViewById(ViewIds.rl_unit);
            divider = (View) itemView.findViewById(ViewIds.view);
        }
    }


}
