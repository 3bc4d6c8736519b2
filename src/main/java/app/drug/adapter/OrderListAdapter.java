/*
 * Lists orders. Each row shows the order's title, total, item count and status text, a nested list
 * of every drug across the order's groups, and action buttons chosen by status. A load-state
 * footer row is added while loading or once no more pages exist. setLoading and setNoMore drive
 * it, and each of them rebinds every row. Row taps go through small listener objects built at bind
 * time, which call OrderEventListener with the row's position. onCreateViewHolder copies the
 * footer holder's views into adapter fields, and footer binding and setLoading work on those
 * fields.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.util.AppHelper;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;

    /**
     * Per adapter. They are assigned from whichever OrderLoadMoreHolder this adapter created last.
     */
    private TextView loadingText;
    private View loadingView;

    private ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orders = new ArrayList<>();
    private int pageCount = 0;
    /**
     * This value is passed to each nested DrugItemAdapter through setPayMode; no method in this
     * adapter changes it.
     */
    private String displayMode = "1";

    private boolean loading = false;
    private boolean noMore = false;

    public interface OrderEventListener {
        void onContentClick(int position);

        void onPayClick(int position);

        void onLogisticsClick(int position);
    }

    /**
     * Turning loading off stops the spinner on the most recently created footer, if there is one,
     * before the rebind.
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

    OrderEventListener listener;

    public OrderListAdapter(ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orders, Resources resources, Context context) {
        this.orders = orders;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            DrugSubmitOrderRes.DrugSubmitOrderDetails details = orders.get(position);
            // Flattens every group's drugs into one list. For example, groups holding 2 and 3
            // drugs give a nested list of 5 rows. An order with no drugs hides the nested list.
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> allDrugs = new ArrayList<>();
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos shoppingCartInfos : details.getOrderGroup()) {
                allDrugs.addAll(shoppingCartInfos.getDrugsInfo());
            }

            if (allDrugs.size() > 0) {
                ((OrderHolder) holder).drugList.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).drugList.setLayoutManager(new LinearLayoutManager(context));
                // A fresh layout manager and adapter are set on every bind, so a recycled row
                // never keeps the previous order's drugs.
                DrugItemAdapter drugAdapter = new DrugItemAdapter(allDrugs, resources, context);
                drugAdapter.setPayMode(displayMode);
                ((OrderHolder) holder).drugList.setAdapter(drugAdapter);
                // The bridge turns any drug tap into a content click for this order's position.
                drugAdapter.setListener(new OrderDrugEventBridge(this, position));
            } else {
                ((OrderHolder) holder).drugList.setVisibility(View.GONE);
            }

            ((OrderHolder) holder).titleView.setText(details.getTitle());

            // The price is the summary's formatted total payable after a currency sign, and the
            // count line uses the summary's amount.
            DrugAddToCenterRes.AddToCenter.CartSummary orderSummary = details.getOrderSummary();
            ((OrderHolder) holder).priceView.setText("￥" + orderSummary.getStrTotalPayable());
            ((OrderHolder) holder).amountView.setText("共" + orderSummary.getAmount() + "件商品，小计：");

            ((OrderHolder) holder).contentLayout.setOnClickListener(new OrderContentClickListener(this, position));

            ((OrderHolder) holder).payView.setOnClickListener(new OrderPayClickListener(this, position));

            ((OrderHolder) holder).logisticsView.setOnClickListener(new OrderLogisticsClickListener(this, position));

            // Status "0" shows the action area with the logistics link hidden, and "2" shows both.
            // "3" shows the action area with the logistics link hidden. Any other value, null
            // included, hides the action area. Each shown case puts its own label on the pay
            // button, and every tap on it reaches onPayClick.
            String status = details.getStatus();
            if (TextUtils.equals("0", status)) {
                ((OrderHolder) holder).payLayout.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).logisticsView.setVisibility(View.GONE);
                ((OrderHolder) holder).payView.setText("付款");
            } else if (TextUtils.equals("2", status)) {
                ((OrderHolder) holder).payView.setText("确认收货");
                ((OrderHolder) holder).payLayout.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).logisticsView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("3", status)) {
                ((OrderHolder) holder).payView.setText("评价");
                ((OrderHolder) holder).payLayout.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).logisticsView.setVisibility(View.GONE);
            } else {
                ((OrderHolder) holder).payLayout.setVisibility(View.GONE);
            }

            ((OrderHolder) holder).stateView.setText(details.getStrStatus());
        } else if (holder instanceof OrderLoadMoreHolder) {
            // Loading takes precedence when both flags are set. The end-of-list branch stops and
            // hides the spinner before it changes the text.
            if (this.loading) {
                loadingText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (this.noMore) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadingText.setText("没有更多了");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_CONTENT) {
            View view = View.inflate(context, R.layout.item_drug_order_list1, null);
            return new OrderHolder(view);
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            View view = View.inflate(context, R.layout.item_load_more_bottom, null);
            // The new footer's views replace whatever footer views the adapter held before.
            OrderLoadMoreHolder bottomVHolder = new OrderLoadMoreHolder(view);
            loadingText = bottomVHolder.loadingText;
            loadingView = bottomVHolder.loadingView;
            return bottomVHolder;
        }
        return null;
    }

    private static final int ITEM_TYPE_CONTENT = 111;
    private static final int ITEM_TYPE_BOTTOM = 112;

    @Override
    public int getItemViewType(int position) {
        // The index orders.size() exists only when a flag is set, and it becomes the footer. For
        // example, 5 orders while loading give 6 rows, with position 5 as the footer.
        if (loading) {
            if (position < orders.size()) {
                return ITEM_TYPE_CONTENT;
            } else {
                return ITEM_TYPE_BOTTOM;
            }
        } else if (noMore) {
            if (position < orders.size()) {
                return ITEM_TYPE_CONTENT;
            } else {
                return ITEM_TYPE_BOTTOM;
            }
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is added when either flag is set; otherwise the count is exactly the
        // number of orders.
        if (loading || noMore) {
            return orders.size() + 1;
        }
        return orders.size();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null makes every click listener
     * skip its callback.
     */
    public void setListener(OrderEventListener listener) {
        this.listener = listener;
    }

    /**
     * The rebind makes the footer appear or show its end text, or removes it when loading is also
     * off.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private final TextView priceView;
        private final TextView amountView;
        private final View contentLayout;
        private final RecyclerView drugList;

        private final View payLayout;
        private final TextView payView;
        private final TextView logisticsView;
        private final TextView stateView;


        public OrderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            amountView = itemView.findViewById(R.id.tv_amount);
            payView = itemView.findViewById(R.id.tv_pay);
            logisticsView = itemView.findViewById(R.id.tv_query_logistics);
            stateView = itemView.findViewById(R.id.tv_state);
            drugList = itemView.findViewById(R.id.rc_drug);
            contentLayout = itemView.findViewById(R.id.ll_content);
            payLayout = itemView.findViewById(R.id.rl_pay);
        }
    }

    /**
     * Holds the footer views, which the creating adapter takes as its own for binding.
     */
    public static class OrderLoadMoreHolder extends RecyclerView.ViewHolder {
        private final TextView loadingText;
        private final View loadingView;

        public OrderLoadMoreHolder(View itemView) {
            super(itemView);
            loadingText = itemView.findViewById(R.id.tv_bottom);
            loadingView = itemView.findViewById(R.id.iv_loading);
        }
    }

}
