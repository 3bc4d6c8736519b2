/*
 * Shows a single-choice list of disease names with one view type, and shows a check icon on the
 * row whose position equals selectedPosition. Selection changes come from setSelectedPosition or
 * from the DiseaseClickListener attached to each name. That listener updates selectedPosition,
 * redraws every row, then passes the position to the OnDiseaseClickListener. The adapter keeps the
 * RecyclerView so the listener can delay the update when a click arrives during layout.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.DiseaseRes;

public class DiseaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's, kept by reference and read on each
     * bind.
     */
    private ArrayList<DiseaseRes.DiseaseDetail> diseases = new ArrayList<DiseaseRes.DiseaseDetail>();
    private Context context;
    Resources resources;
    RecyclerView recyclerView;

    public DiseaseAdapter(ArrayList<DiseaseRes.DiseaseDetail> diseases, Resources resources, Context context, RecyclerView recyclerView) {
        this.diseases = diseases;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DiseaseHolder) {
            // Both branches set clickability and icon visibility, so a reused holder never keeps
            // another row's state; INVISIBLE keeps the icon's space, so the row layout does not
            // shift when selection moves.
            String name = diseases.get(position).getName();
            ((DiseaseHolder) holder).nameText.setText(name);
            //默认都可以点，选中的不可再点
            if (selectedPosition == position) {
                ((DiseaseHolder) holder).nameText.setClickable(false);
                //显示选中的图标
                ((DiseaseHolder) holder).checkedIcon.setVisibility(View.VISIBLE);
            } else {
                ((DiseaseHolder) holder).nameText.setClickable(true);
                ((DiseaseHolder) holder).checkedIcon.setVisibility(View.INVISIBLE);
            }
            ((DiseaseHolder) holder).nameText.setOnClickListener(new DiseaseClickListener(DiseaseAdapter.this, position));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_nurse_disease, null);
            return new DiseaseHolder(view);
        }
        return null;
    }

    //接口监听
    public interface OnDiseaseClickListener {
        void onDiseaseClick(int position);
    }

    /**
     * Null until set; DiseaseClickListener checks it before calling, so clicks still select a row
     * without it.
     */
    OnDiseaseClickListener listener;

    /**
     * 设置点击监听
     */
    public void setOnDiseaseClickListener(OnDiseaseClickListener listener) {
        this.listener = listener;
    }

    //选中的索引
    int selectedPosition = -1;

    //设置选中的索引
    public void setSelectedPosition(int selectedPosition) {
        // There is no range check: -1 or any value outside 0 to size-1 leaves every row unselected
        // after the redraw.
        this.selectedPosition = selectedPosition;
        DiseaseAdapter.this.notifyDataSetChanged();
    }

    /**
     * Looks up the name text and check icon once per created row; nameText is the click target.
     */
    public static class DiseaseHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        private View checkedIcon;

        public DiseaseHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ViewIds.tv_disease);
            checkedIcon = itemView.findViewById(ViewIds.im_checked);
        }
    }

}
