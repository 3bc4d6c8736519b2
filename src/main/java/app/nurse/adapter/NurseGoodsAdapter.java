/*
 * Binds a list of GetNurseGoodsRes items into rows, each showing one item's dicValue in a
 * TextView. Every bind attaches a fresh ForwardClickListener built from this adapter and the row
 * position. setListener stores an OnGoodsClickListener in a package-private field that other
 * classes in this package can read. The list is held by reference, so changes to it appear only
 * after a notify call rebinds the rows.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.consult1.GetNurseGoodsRes;

/**
 * 选择病种
 */
public class NurseGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetNurseGoodsRes> goods = new ArrayList<>();
    private int selectedPosition = -1;
    Resources resources;
    private Context context;
    private RecyclerView recyclerView;

    public NurseGoodsAdapter(List<GetNurseGoodsRes> goods, Resources resources, Context context, RecyclerView recyclerView) {
        this.goods = goods;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * 绑定View
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            // Read on every bind, because recycled holders keep the text of the item they last
            // showed.
            final String goodsName = goods.get(position).dicValue;

            ((GoodsViewHolder) holder).diseaseText.setText(goodsName);

            //TextView点击事件
            ((GoodsViewHolder) holder).diseaseText.setOnClickListener(new ForwardClickListener(this, position));
        }
    }

    /**
     * 创建View
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns 111, so this branch always runs and the holder is never
        // null.
        if (type == 111)
            holder = new GoodsViewHolder(View.inflate(context, R.layout.item_nurse_goods, null));

        return holder;
    }

    /**
     * 服务类别点击监听器
     */
    public interface OnGoodsClickListener {
        /**
         * position is the index into the goods list at the time the tapped row was bound.
         */
        void onItemClick(int position);
    }

    /**
     * Null until setListener is called.
     */
    OnGoodsClickListener listener;

    /**
     * 设置类别点击监听器
     */
    public void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }


    /**
     * 服务类别
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView diseaseText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // The view lookup is done once per holder and then reused across binds.
            diseaseText = (TextView) itemView.findViewById(ViewIds.tv_disease);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always 111, matching the only type onCreateViewHolder builds.
        return 111;
    }

}
