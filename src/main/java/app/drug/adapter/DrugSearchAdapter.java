/*
 * Lists drug search results and adds one footer row while a page is loading or once no more pages
 * exist. The caller drives the footer through setLoading and setNoMore. Each of these calls
 * notifyDataSetChanged, and getItemCount and getItemViewType then add or drop the extra row at
 * index drugs.size(). The footer's views live in adapter fields that the footer holder fills when
 * it is created, and bind reads them from there. A tap on a result row or on its add button goes
 * to PositionClickListener or SecondaryClickListener, along with that row's position.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res2.DrawableIds2;
import app.image.ImageLoader2;
import app.util.AppHelper;

import com.example.mdrugs.net.res.DrugSearchListRes;

import java.util.ArrayList;

public class DrugSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;

    /**
     * This adapter's footer views. Each SearchLoadMoreHolder of this adapter overwrites them, so
     * they point at the footer holder this adapter created most recently.
     */
    private TextView loadingText;
    private View loadingView;

    private ArrayList<DrugSearchListRes.DrugSearchListDetail.DrugSearchListDetailContent> drugs = new ArrayList<>();
    private int pageCount = 0;

    private boolean loading = false;
    private boolean noMore = false;

    DrugItemListener listener;

    public interface DrugItemListener {
        void onItemClick(int position);
        void onAddClick(int position);
    }

    /**
     * When loading ends, the footer spinner is stopped if a footer was ever created. The full
     * rebind then shows, updates or removes the footer row.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            if (loadingView != null) {
                loadingView.clearAnimation();
            }
        }
        notifyDataSetChanged();
    }

    public DrugSearchAdapter(ArrayList<DrugSearchListRes.DrugSearchListDetail.DrugSearchListDetailContent> drugs, Resources resources, Context context) {
        this.drugs = drugs;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchItemHolder) {
            // Every field, including both click listeners, is reset on each bind. A recycled row
            // therefore shows only this drug, and its listeners carry this position.
            DrugSearchListRes.DrugSearchListDetail.DrugSearchListDetailContent drug = drugs.get(position);
            // A discounted drug shows its original price struck through. setFlags replaces the
            // paint's flags with strike-through plus anti-aliasing. A drug without a discount
            // hides that view, which also clears a recycled row that showed one.
            if(drug.isDiscount()){
                ((SearchItemHolder) holder).originPriceView.setText("￥ " + drug.getStrPrice());
                ((SearchItemHolder) holder).originPriceView.setVisibility(View.VISIBLE);
                ((SearchItemHolder) holder).originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//中间横线
            }else{
                ((SearchItemHolder) holder).originPriceView.setVisibility(View.GONE);
            }

            ((SearchItemHolder) holder).titleView.setText(drug.getTitle());
            ((SearchItemHolder) holder).priceView.setText("￥ " + drug.getSellPrice());
            ((SearchItemHolder) holder).saleAmountView.setText("销售"+drug.getSaleAmount()+"件");
            ((SearchItemHolder) holder).stockView.setText("库存"+drug.getStockNumber()+"件");
            ImageLoader2.loadImage(context, drug.getIconUrl(), DrawableIds2.ic_launcher, ((SearchItemHolder) holder).picView);

            //监听内容
            ((SearchItemHolder) holder).contentLayout.setOnClickListener(new PositionClickListener(this, position));
            //监听加入购物车
            ((SearchItemHolder) holder).addView.setOnClickListener(new SecondaryClickListener(this, position));
        }else if(holder instanceof SearchLoadMoreHolder){
            // Loading wins when both flags are set: the footer shows the loading text with a
            // rotating spinner. With only noMore set, the spinner stops and hides and the
            // end-of-list text shows. With neither flag set, the footer is not counted, so it is
            // never bound.
            if(this.loading){
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            }else if(this.noMore){
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 111 inflates a result row. Type 112 inflates the load-more footer, whose
        // constructor also takes over this adapter's footer fields.
        if(viewType == ITEM_TYPE_CONTENT){
            View view = View.inflate(context, R.layout.item_drug_list_details, null);
            return new SearchItemHolder(view);
        }else if(viewType == ITEM_TYPE_BOTTOM){
            View view = View.inflate(context, R.layout.item_load_more_bottom, null);
            return new SearchLoadMoreHolder(view);
        }
        return null;
    }

    private static final int ITEM_TYPE_CONTENT = 111;
    private static final int ITEM_TYPE_BOTTOM = 112;

    @Override
    public int getItemViewType(int position) {
        // Both flag branches map positions the same way. For example, 8 results with loading true
        // give a count of 9: positions 0 to 7 are results and position 8 is the footer. With both
        // flags false, every position is a result.
        if(this.loading){
            if(position < drugs.size()){
                return ITEM_TYPE_CONTENT;
            }else{
                return ITEM_TYPE_BOTTOM;
            }
        }else if(this.noMore){
            if(position < drugs.size()){
                return ITEM_TYPE_CONTENT;
            }else{
                return ITEM_TYPE_BOTTOM;
            }
        }else{
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the footer whenever either flag is set.
        if(this.loading || this.noMore){
            return drugs.size()+1;
        }else{
            return drugs.size();
        }
    }

    public void setListener(DrugItemListener listener) {
        this.listener = listener;
    }

    /**
     * The rebind adds the footer or switches it to the end text. If both flags end up false, the
     * footer is removed.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public static class SearchItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private final TextView priceView;
        private final TextView originPriceView;
        private final TextView stockView;
        private final View dividerView;
        private final RelativeLayout contentLayout;
        private final ImageView picView;
        private final View addView;
        private final TextView saleAmountView;

        public SearchItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            originPriceView = itemView.findViewById(R.id.tv_origin_price);
            saleAmountView = itemView.findViewById(R.id.tv_sale_amount);
            stockView = itemView.findViewById(R.id.tv_keep_amount);
            dividerView = itemView.findViewById(R.id.view);
            contentLayout = itemView.findViewById(R.id.rl_content);
            picView = itemView.findViewById(R.id.iv_pic);
            addView = itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Creating this holder is what assigns its adapter's footer views; binding then reads
     * them from there.
     */
    public class SearchLoadMoreHolder extends RecyclerView.ViewHolder {
        public SearchLoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(R.id.tv_bottom);
            loadingView = itemView.findViewById(R.id.iv_loading);
        }
    }

}
