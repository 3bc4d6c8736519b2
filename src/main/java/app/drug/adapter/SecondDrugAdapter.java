/*
 * Lists second-level drug categories. Each row shows the category name and a nested three-column
 * grid of its third-level categories, served by a ThirdDrugAdapter. A click in any nested grid is
 * relayed through that adapter's ItemCallback to this adapter's OnSubItemClickListener, so one
 * listener hears clicks from every row. Rows whose third-level list is null or empty hide the
 * grid.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugTypeListRes;

import java.util.ArrayList;

// app.drug.adapter.SecondDrugAdapter
// 药品详情--二级药品的adapter
public class SecondDrugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and getItemCount reads its size on
     * each call.
     */
    private ArrayList<DrugTypeListRes.FirstDrug.SecondDrug> secondDrugs = new ArrayList<>();
    private int selectedPosition = -1;
    Resources resources;
    private Context context;

    OnSubItemClickListener listener;

    /**
     * position comes from the nested adapter of the clicked row, and data is the object that
     * adapter supplies. The second-level row index is not passed.
     */
    public interface OnSubItemClickListener {
        void onSubItemClick(int position, Object data);
    }

    public void setListener(OnSubItemClickListener listener) {
        this.listener = listener;
    }

    public SecondDrugAdapter(ArrayList<DrugTypeListRes.FirstDrug.SecondDrug> secondDrugs, Resources resources, Context context) {
        this.secondDrugs = secondDrugs;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return secondDrugs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SecondDrugViewHolder) {
            DrugTypeListRes.FirstDrug.SecondDrug info = secondDrugs.get(position);
            String name = info.getName();
            // TextUtils.isEmpty is true for both null and empty names, and both are shown as a
            // blank title.
            if (TextUtils.isEmpty(name)) {
                ((SecondDrugViewHolder) holder).title.setText("");
            } else {
                ((SecondDrugViewHolder) holder).title.setText(name);
            }

            //表格布局
            StaggeredGridLayoutManager mRecordManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            ((SecondDrugViewHolder) holder).drugRecycler.setLayoutManager(mRecordManager);

            // 二级药品分类下的三级
            final ArrayList<DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug> threeDrugsClassificationList = info.getThreeDrugsClassificationList();
            // A new staggered layout manager with 3 vertical spans is set on every bind, before
            // this check, so the grid is configured even when it is then hidden. Otherwise a new
            // ThirdDrugAdapter is built for this row, replacing the one a recycled holder held.
            if (threeDrugsClassificationList != null && threeDrugsClassificationList.size() > 0) {
                ((SecondDrugViewHolder) holder).drugRecycler.setVisibility(View.VISIBLE);
                ThirdDrugAdapter thirdDrugAdapter = new ThirdDrugAdapter(threeDrugsClassificationList, resources, context);
                ((SecondDrugViewHolder) holder).drugRecycler.setAdapter(thirdDrugAdapter);

                // The callback reads SecondDrugAdapter.this.listener at click time, so a listener
                // set after binding still receives clicks.
                thirdDrugAdapter.setListener(new ThirdDrugAdapter.ItemCallback() {
                    @Override
                    public void onItemAction(int position1, Object data) {
                        if (SecondDrugAdapter.this.listener != null) {
                            SecondDrugAdapter.this.listener.onSubItemClick(position1, data);
                        }
                    }
                });
            } else {
                ((SecondDrugViewHolder) holder).drugRecycler.setVisibility(View.GONE);
            }
        }
    }


    /**
     * getItemViewType always returns 111, so this switch inflates item_drug_second for every row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                View view1 = View.inflate(context, R.layout.item_drug_second, null);
                return new SecondDrugViewHolder(view1);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * // 二级分类的holder
     */
    public static class SecondDrugViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView drugRecycler; // 三级药品分类列表

        public SecondDrugViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            drugRecycler = view.findViewById(R.id.rc_details);
        }
    }
}
