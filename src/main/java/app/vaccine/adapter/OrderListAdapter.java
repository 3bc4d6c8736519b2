/*
 * Shows a list of vaccine orders in a RecyclerView, with an optional footer row that reports
 * loading or the end of the data. getItemCount and getItemViewType agree on the footer: while
 * loading or noMore is set it sits at index orders.size(), and onCreateViewHolder turns the two
 * type codes into an OrderHolder or a LoadMoreHolder. Binding an order fills its texts, picks
 * buttons and colours from the status code, and attaches one click forwarder per button that calls
 * the registered OnOrderActionListener with the row position. setLoading flips the footer and
 * redraws the whole list.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.Color2;
import com.lorleren.pat.R;
import app.util.AppHelper;

import com.lorleren.vaccine.net.res.VaccineOrdersRes;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so the click forwarder classes can read it when a click arrives; it stays
     * null until setOnOrderActionListener is called, and until then the forwarders do nothing.
     */
    OnOrderActionListener listener;
    Resources resources;
    private ArrayList<VaccineOrdersRes.VaccineOrdersObj> orders = new ArrayList<>();
    private Context context;
    private int selectedIndex = 0;
    private static final int TIME = 111;
    private static final int LOAD_MORE = 112;
    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Keeps the caller's list itself rather than a copy, so items the caller adds later appear
     * after a notify call.
     */
    public OrderListAdapter(ArrayList<VaccineOrdersRes.VaccineOrdersObj> orders, Resources resources, Context context) {
        this.orders = orders;
        this.context = context;
        this.resources = resources;
    }

    // one extra footer row while loading or when there is no more data
    @Override
    public int getItemCount() {
        return loading || noMore ? orders.size() + 1  : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last order becomes LOAD_MORE, and only while a footer is
        // counted; e.g. with 5 orders and loading true the count is 6, position 5 is LOAD_MORE and
        // positions 0 to 4 are TIME.
        return loading ? position < orders.size() ? TIME : LOAD_MORE :
                noMore ? position < orders.size() ? TIME : LOAD_MORE : TIME;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            // Holders are created from getItemViewType, so an OrderHolder is only bound at a
            // position below orders.size().
            VaccineOrdersRes.VaccineOrdersObj obj = orders.get(position);
            ((OrderHolder) holder).nameText.setText(obj.serviceName);
            ((OrderHolder) holder).institutionText.setText(obj.organizationName);
            ((OrderHolder) holder).statusText.setText(obj.changeStatus);
            ((OrderHolder) holder).personText.setText(obj.patName);
            // price is stored in cents
            ((OrderHolder) holder).priceText.setText("￥" + obj.servicePrice.intValue() / 100.0);
            ((OrderHolder) holder).dateText.setText(obj.appointmentDate + "  " + obj.appointmentTime);

            ((OrderHolder) holder).contentLayout.setOnClickListener(new ContentClickListener(OrderListAdapter.this,position));
            ((OrderHolder) holder).payButton.setOnClickListener(new PayClickListener(OrderListAdapter.this,position));
            ((OrderHolder) holder).changeTimeButton.setOnClickListener(new ChangeTimeClickListener(OrderListAdapter.this,position));

            // The status code selects button visibility and status colour: 0 shows only the pay
            // button, 1 shows both buttons, and 3, 5, 7 or any other code hide both. Every branch
            // sets visibility and colour again because a recycled holder keeps the previous row's
            // settings.
            String status = obj.status;
            if (TextUtils.equals("0", status)) {
                ((OrderHolder) holder).payButton.setText("立即支付");
                ((OrderHolder) holder).payButton.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.red_va));
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", status)) {
                ((OrderHolder) holder).payButton.setVisibility(View.VISIBLE);
                ((OrderHolder) holder).payButton.setText("我已接种");
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.green_1a));
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.VISIBLE);
                // With no appointment date, the status and date texts are replaced by the pending
                // form and the date line shows inoculatePinNumberChange. Otherwise they are reset
                // to the server values, which a recycled holder needs after it has shown the
                // pending form.
                if (TextUtils.isEmpty(obj.appointmentDate)){
                    ((OrderHolder) holder).statusText.setText("待预约");
                    ((OrderHolder) holder).changeTimeButton.setText("预约时间");
                    ((OrderHolder) holder).dateText.setText(obj.inoculatePinNumberChange + "  " + "待预约");
                }else {
                    ((OrderHolder) holder).statusText.setText(obj.changeStatus);
                    ((OrderHolder) holder).changeTimeButton.setText("修改时间");
                    ((OrderHolder) holder).dateText.setText(obj.appointmentDate + "  " + obj.appointmentTime);
                }
            } else if (TextUtils.equals("3", status)) {
                ((OrderHolder) holder).payButton.setVisibility(View.GONE);
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.black33));
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.GONE);
                ((OrderHolder) holder).changeTimeButton.setText("评价");
            } else if (TextUtils.equals("5", status)) {
                ((OrderHolder) holder).payButton.setVisibility(View.GONE);
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.black88));
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.GONE);
            } else if (TextUtils.equals("7", status)) {
                ((OrderHolder) holder).payButton.setVisibility(View.GONE);
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.black33));
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.GONE);
                // For code 7, isPartRefund picks the status text: 1 and 2 have fixed labels, and
                // any other value, null included, falls back to changeStatus.
                String isPartRefund = obj.isPartRefund;
                if(TextUtils.equals("1", isPartRefund)){
                    ((OrderHolder) holder).statusText.setText("部分退款成功");
                }else if (TextUtils.equals("2", isPartRefund)){
                    ((OrderHolder) holder).statusText.setText("全额退款成功");
                }else {
                    ((OrderHolder) holder).statusText.setText(obj.changeStatus);
                }
            } else {
                ((OrderHolder) holder).statusText.setTextColor(context.getResources().getColor(Color2.black33));
                ((OrderHolder) holder).payButton.setVisibility(View.GONE);
                ((OrderHolder) holder).changeTimeButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof LoadMoreHolder) {
            // Updates the footer views of the holder being bound, and remembers its spinner.
            loadingView = ((LoadMoreHolder) holder).loadingView;
            TextView bottomText = ((LoadMoreHolder) holder).bottomText;
            // Loading wins if both flags are set. With neither set, no footer row is counted, so
            // no LoadMoreHolder is bound.
            if (loading) {
                bottomText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(loadingView);
            } else if (noMore) {
                // The rotation is cleared as well as hidden, since a holder that showed the
                // loading state would otherwise keep its animation running.
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                bottomText.setText("没有更多了");
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 111 and 112 are the values of TIME and LOAD_MORE. Any other type leaves the holder null,
        // though getItemViewType returns only these two.
        if (viewType == 111) {
            // Inflated with a null parent, so the root layout parameters from the item layout are
            // not applied.
            holder = new OrderHolder(View.inflate(context, R.layout.item_vaccine_orders, null));
        } else if (viewType == 112) {
            holder = new LoadMoreHolder(View.inflate(context, R.layout.item_load_more_bottom, null));
        }
        return holder;
    }


    /**
     * Caches the order row's views once per inflated item, so binding does not repeat the lookups.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView statusText;
        private final TextView personText;
        private final TextView priceText;
        private final TextView institutionText;
        private final TextView dateText;
        private final View contentLayout;
        private final TextView payButton;
        private final TextView changeTimeButton;

        public OrderHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            statusText = view.findViewById(R.id.tv_status);
            personText = view.findViewById(R.id.tv_person);
            priceText = view.findViewById(R.id.tv_price);
            institutionText = view.findViewById(R.id.tv_institution);
            dateText = view.findViewById(R.id.tv_date);
            payButton = view.findViewById(R.id.tv_pay);
            changeTimeButton = view.findViewById(R.id.tv_change_time);
            contentLayout = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * The footer spinner most recently bound by this adapter.
     */
    private View loadingView;

    /**
     * Holds the footer's spinner and text; the adapter also copies the spinner into its own
     * loadingView field when binding.
     */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        private final View loadingView;
        private final TextView bottomText;

        public LoadMoreHolder(View view) {
            super(view);
            bottomText = view.findViewById(R.id.tv_bottom);
            loadingView = view.findViewById(R.id.iv_loading);
        }
    }
    /**
     * Callbacks receive the adapter position captured at bind time, which indexes the same list
     * that was passed to the constructor.
     */
    public interface OnOrderActionListener {
        void onPayClick(int position);
        void onContentClick(int position);
        void onChangeTimeClick(int position);
    }


    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Toggling loading adds or removes the footer row, so the whole list is refreshed. loadingView
     * stays null until a footer has been bound, hence the check before stopping its animation.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!this.loading && loadingView != null) {
            loadingView.clearAnimation();
        }
        notifyDataSetChanged();
    }
}
