/*
 * Lists AMap PoiItem results in a RecyclerView, one row per item, and reports row taps by
 * position. Every position reports view type 111, which onCreateViewHolder turns into an
 * item_nurse_address row held in an AddressViewHolder. onBindViewHolder fills the name and a
 * province, city and snippet line, then attaches an AddressClickListener that passes the bound
 * position to the listener given to setOnItemClickListener.
 */
package address.picker;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import com.lorleren.pat.R;

import java.util.ArrayList;

/**
 * 地址选择器RecyclerView的adapter
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 条目点击监听
     */
    OnItemClickListener listener;
    /**
     * 数据Bean 集合
     */
    private ArrayList<PoiItem> items = new ArrayList<>();
    private int selectedIndex = -1;
    /**
     * 资源文件管理类
     */
    Resources resources;
    private RecyclerView recyclerView;

    /**
     * @param items    列表数据
     * @param context  上下文对象
     * @param recyclerView  父容器
     */
    public AddressAdapter(ArrayList<PoiItem> items, Resources resources, Context context, RecyclerView recyclerView) {
        // The caller's list is stored by reference, not copied, so later changes to it change what
        // getItemCount and onBindViewHolder see.
        this.items = items;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder) {
            PoiItem item = items.get(position);
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            // The name shown is whatever PoiItem.toString returns.
            viewHolder.nameView.setText(item.toString());

            String provinceName = item.getProvinceName();
            String cityName = item.getCityName();

            // 市直辖市名称相同时不显示重复名称
            if (TextUtils.equals(provinceName, cityName)) {
                // TextUtils.equals also counts two nulls as equal. Example: province A, city A,
                // snippet S shows "AS", while province P, city C, snippet S shows "PCS".
                viewHolder.detailView.setText(cityName + item.getSnippet());
            }else {
                viewHolder.detailView.setText(provinceName + cityName + item.getSnippet());
            }

            // A new listener is made on each bind and replaces the old one, so a tap reports the
            // position this row was last bound at.
            viewHolder.contentView.setOnClickListener(new AddressClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 111 is the only type getItemViewType returns, so this branch builds every row.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_nurse_address, null);
            return new AddressViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * 设置itemClick事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // May stay null; AddressClickListener checks for that, so taps are then ignored.
        this.listener = listener;
    }

    /**
     * 返回布局类型
     */
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * 条目的点击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 自定义ViewHolder
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final View contentView;
        private final TextView detailView;

        /**
         * Looks up the three views once per row, so each bind only sets text and a listener.
         */
        public AddressViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name); // 名称
            contentView = view.findViewById(R.id.rl_content); // 条目
            detailView = (TextView) view.findViewById(R.id.tv_details); // 详细地址
        }
    }
}
