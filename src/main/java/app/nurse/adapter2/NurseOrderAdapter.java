/*
 * Shows order groups, one row per time group, and each row hosts a nested list of that group's
 * orders driven by a NurseOrderAdapter2. When the loading or noMore flag is set, one footer row is
 * added after the groups, and getItemCount and getItemViewType both count it as the final
 * position. Clicks inside a nested list are forwarded to the NurseOrderListener given through
 * setListener, tagged with the outer row's position. setLoading changes the footer state and
 * redraws the whole list.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

public class NurseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GetNurseOrderListRes.OrderTimeListObj> orders = new ArrayList<>();

    private Activity activity;
    Resources resources;

    public NurseOrderAdapter(ArrayList<GetNurseOrderListRes.OrderTimeListObj> data, Resources resources, Activity context) {
        orders = data;
        activity = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        // The footer takes one slot after the groups. For example, 5 groups while loading gives 6
        // items, and position 5 is the footer.
        return loading || noMore ? orders.size() + 1 : orders.size();
    }

    private int selectedPosition = -1;

    /**
     * Loading is checked before noMore, but both branches give the same answer. With neither flag
     * set, no position reaches orders.size(), so the final branch only ever sees order rows.
     */
    @Override
    public int getItemViewType(int position) {
        // 111: order item, 112: load-more footer
        if (loading) {
            if (position < orders.size()) {
                return 111;
            } else {
                return 112;
            }
        } else if (noMore) {
            if (position < orders.size()) {
                return 111;
            } else {
                return 112;
            }
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

            orderViewHolder.sunRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // Only positions below orders.size() reach here, because the footer position gets type
            // 112 and a LoadMoreViewHolder.
            GetNurseOrderListRes.OrderTimeListObj timeListObj = orders.get(position);

            orderViewHolder.createTimeText.setText(timeListObj.sTime);
            ArrayList<GetNurseOrderListRes.OrderListObj> orderObjs = timeListObj.list;

            // A new nested adapter is built over timeListObj.list every time this row is bound.
            NurseOrderAdapter2 orderAdapter2 = new NurseOrderAdapter2(orderObjs, resources, activity);

            orderViewHolder.sunRecyclerView.setLayoutManager(new OrderDetailLayoutManager(this, activity));
            orderViewHolder.sunRecyclerView.setAdapter(orderAdapter2);

            // The callbacks capture the outer position and drop the nested child index, so
            // receivers get the group position together with the order or service object.
            orderAdapter2.setListener(new NurseOrderAdapter2.OnOrderActionListener() {
                @Override
                public void onItemClick(int child, GetNurseOrderListRes.OrderListObj orderListObj) {
                    // Clicks are ignored until setListener has been called.
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrderItemClick(position, orderListObj);
                    }
                }

                @Override
                public void onPayClick(int child, GetNurseOrderListRes.OrderListObj orderListObj) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrderEditClick(position, orderListObj);
                    }
                }

                @Override
                public void onDeleteClick(int child, GetNurseOrderListRes.OrderListObj orderListObj) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrderCancelClick(position, orderListObj);
                    }
                }

                @Override
                public void onServiceClick(int child, GetNurseOrderListRes.OrganizationServiceObj serviceObj) {
                    if (onOrderClickListener != null) {
                        onOrderClickListener.onOrganizationServiceClick(position, serviceObj);
                    }
                }
            });

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // Keeps the latest footer views so that setLoading can stop their animation without a
            // holder reference.
            loadMoreText = loadMoreHolder.loadMoreText;
            loadMoreView = loadMoreHolder.loadMoreView;
            // The loading text and spinner are shown while loading. In the noMore state the
            // spinner is cleared before it is hidden, so the rotation started earlier stops.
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
        RecyclerView.ViewHolder holder = null;
        // Type 111 inflates an order row and type 112 inflates the footer. Any other type returns
        // null, which getItemViewType never produces.
        if (viewType == 111) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_order_father2, null);
            holder = new OrderViewHolder(v);
        } else if (viewType == 112) {
            View v2 = View.inflate(activity, R.layout.item_load_more_bottom, null);
            holder = new LoadMoreViewHolder(v2);
        }
        return holder;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView createTimeText;
        private RecyclerView sunRecyclerView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused on every bind of that holder.
            createTimeText = (TextView) itemView.findViewById(ViewIds.tv_create_time);
            sunRecyclerView = (RecyclerView) itemView.findViewById(ViewIds.rc_sun);
        }
    }

    /**
     * These refer to the footer views of the LoadMoreViewHolder most recently bound by this
     * adapter.
     */
    private TextView loadMoreText;
    private View loadMoreView;

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView loadMoreText;
        private View loadMoreView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = (TextView) itemView.findViewById(ViewIds.tv_bottom);
            loadMoreView = (View) itemView.findViewById(ViewIds.iv_loading);
        }
    }

    NurseOrderListener onOrderClickListener;

    /**
     * The nested callbacks read this field when the click happens, so replacing it also affects
     * rows that were bound earlier.
     */
    public void setListener(NurseOrderListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Each callback receives the group's position in this adapter, not the order's index inside
     * its group.
     */
    public interface NurseOrderListener {
        void onOrderItemClick(int position, GetNurseOrderListRes.OrderListObj orderListObj);

        void onOrderEditClick(int position, GetNurseOrderListRes.OrderListObj orderListObj);

        void onOrderCancelClick(int position, GetNurseOrderListRes.OrderListObj orderListObj);

        void onOrganizationServiceClick(int position, GetNurseOrderListRes.OrganizationServiceObj serviceObj);
    }

    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Turning loading off stops any footer spinner first. notifyDataSetChanged then recounts the
     * items, so with noMore unset the footer slot disappears.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

        if (!this.loading && loadMoreView != null) {
            loadMoreView.clearAnimation();
        }
        notifyDataSetChanged();
    }
}
