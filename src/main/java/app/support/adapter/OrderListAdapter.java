/*
 * Shows a paged list of orders with an optional footer row. The item count and view types add one
 * footer slot while loading or once no more pages exist, and onCreateViewHolder builds an order
 * row or a footer from that type. Binding the footer remembers its views so setLoading can stop
 * the spinner before notifyDataSetChanged rebinds everything. Taps on a row's content or pay
 * button go to listener objects built with this adapter and the row position.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.util.AppHelper;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so the click listener objects created in onBindViewHolder can reach it; it
     * stays null until setListener is called.
     */
    OrderListListener listener;
    /**
     * The constructor's list is kept by reference, so the caller's later edits show up after a
     * notify call.
     */
    private ArrayList<GetOrderListRes.SupportOrderDetails> orders = new ArrayList<>();
    private Context context;
    Resources resources;
    /**
     * The footer views of the holder bound last, used to stop the spinner when loading ends.
     */
    private TextView loadMoreText;
    private View loadMoreView;
    private int pageIndex = 0;
    /**
     * Together with noMore this decides whether a footer row follows the orders; the footer shows
     * if either flag is set.
     */
    private boolean loading = false;
    private boolean noMore = false;

    public OrderListAdapter(ArrayList<GetOrderListRes.SupportOrderDetails> orders, Resources resources, Context context) {
        this.orders = orders;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // Example: with 10 orders and loading true the count is 11, and position 10 is the footer.
        if (loading || noMore) {
            return orders.size() + 1;
        } else {
            return orders.size();
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // Positions below orders.size() are orders (111) and the single extra slot is the footer
        // (112); the loading and noMore branches give the same answer.
        if (loading) {
            if (pos < orders.size()) return 111;
            else return 112;
        } else if (noMore) {
            if (pos < orders.size()) return 111;
            else return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            GetOrderListRes.SupportOrderDetails details = orders.get(position);
            OrderViewHolder viewHolder = (OrderViewHolder) holder;
            viewHolder.orderNumberView.setText("订单编号：" + details.orderNumber);
            viewHolder.statusView.setText(details.changeStatus);
            viewHolder.serviceNameView.setText("服务类型：" + details.serviceName);
            viewHolder.serviceTimeView.setText("下单时间：" + details.changeCreateTime);
            // Amounts arrive as strings in hundredths, so "12345" becomes 123.45. "1200" prints as
            // 12.0 because the double is concatenated as is. A null string throws
            // NullPointerException and a non-numeric one throws NumberFormatException.
            double orderPrice = Double.parseDouble(details.amountPayable) / 100;
            double actualPrice = Double.parseDouble(details.actualPayable) / 100;
            viewHolder.orderPriceView.setText("订单金额：￥" + orderPrice);
            viewHolder.actualPriceView.setText("应付金额：￥" + actualPrice);
            // Listeners are created anew on each bind so the position they carry matches the row
            // now shown in this recycled holder.
            viewHolder.contentLayout.setOnClickListener(new SecondaryItemClickListener(this, position));
            viewHolder.payButton.setOnClickListener(new PrimaryItemClickListener(this, position));
            // Only status "0" shows the pay button. It is set visible explicitly because a
            // recycled row may have hidden it earlier.
            if (TextUtils.equals("0", details.status)) {
                viewHolder.payButton.setText("立即支付");
                viewHolder.payButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.payButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof LoadMoreViewHolder) {
            // The footer is updated through the views of the holder being bound.
            LoadMoreViewHolder footer = (LoadMoreViewHolder) holder;
            // Only the most recently bound footer is reachable from these fields, and that is the
            // one setLoading can stop.
            loadMoreText = footer.loadMoreText;
            loadMoreView = footer.loadMoreView;
            // With neither flag set the footer views are left as they are, but getItemCount then
            // leaves the footer out anyway.
            if (loading) {
                loadMoreText.setText("正在加载...");
                loadMoreView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadMoreView);
            } else if (noMore) {
                loadMoreView.clearAnimation();
                loadMoreView.setVisibility(View.GONE);
                loadMoreText.setText("没有更多了");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 111 or 112, so the null branch is not reached for this
        // adapter's own types.
        if (viewType == 111) {
            return new OrderViewHolder(View.inflate(context, R.layout.item_support_order, null));
        } else if (viewType == 112) {
            return new LoadMoreViewHolder(View.inflate(context, R.layout.item_load_more_bottom_support, null));
        } else {
            return null;
        }
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView statusView;
        private final TextView orderNumberView;
        private final TextView serviceNameView;
        private final TextView serviceTimeView;
        private final TextView orderPriceView;
        private final TextView actualPriceView;
        private final TextView payButton;
        private final TextView detailsButton;
        private final LinearLayout contentLayout;

        public OrderViewHolder(View view) {
            super(view);
            statusView = (TextView) view.findViewById(R.id.tv_type);
            orderNumberView = (TextView) view.findViewById(R.id.tv_order_number);
            serviceNameView = (TextView) view.findViewById(R.id.tv_service_name);
            serviceTimeView = (TextView) view.findViewById(R.id.tv_service_time);
            orderPriceView = (TextView) view.findViewById(R.id.tv_order_price);
            actualPriceView = (TextView) view.findViewById(R.id.tv_actual_price);
            payButton = (TextView) view.findViewById(R.id.tv_pay);
            detailsButton = (TextView) view.findViewById(R.id.tv_details);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Holder for the footer row; it keeps its own footer views.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView loadMoreText;
        private final View loadMoreView;

        public LoadMoreViewHolder(View view) {
            super(view);
            // The footer views belong to this holder.
            loadMoreText = (TextView) view.findViewById(R.id.tv_bottom);
            loadMoreView = view.findViewById(R.id.iv_loading);
        }
    }

    public void setListener(OrderListListener listener) {
        this.listener = listener;
    }

    /**
     * Ending a load stops the remembered footer's spinner at once. notifyDataSetChanged then
     * recounts the items, so the footer disappears unless noMore is set.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!this.loading) {
            if (loadMoreView != null)
                loadMoreView.clearAnimation();
        }
        notifyDataSetChanged();
    }

    /**
     * Each method receives the adapter position captured when that row was last bound.
     */
    public interface OrderListListener {
        void onDetailsClick(int position);

        void onPayClick(int position);
    }
}
