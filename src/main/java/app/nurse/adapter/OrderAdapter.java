/*
 * Two-level order list. Each outer row shows an order's creation time and hosts a nested
 * RecyclerView of that order's sub-orders. Binding a row builds a fresh LinearLayoutManager and a
 * fresh SubOrderAdapter over the order's detail list. It then attaches a SubOrderEventForwarder,
 * so sub-order taps reach the single OrderListener as an (order position, sub-order position)
 * pair. The listener is read at click time, so it may be set after rows are bound.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.GetOrderListRes;

/**
 * 订单列表
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<GetOrderListRes.OrderList> orders = new ArrayList<>();
	private int selectedPosition = -1;
	Resources resources;
	private Context context;

	public OrderAdapter(ArrayList<GetOrderListRes.OrderList> orders, Resources resources, Context context) {
		this.orders = orders;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	/**
	 * 绑定View
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof OrderViewHolder) {
			GetOrderListRes.OrderList res = orders.get(position);

			((OrderViewHolder) holder).subOrderList.setLayoutManager(new LinearLayoutManager(context));

			String createTime = res.getCreateTimeStr();

			((OrderViewHolder) holder).createTimeText.setText(createTime);

			ArrayList<GetOrderListRes.OrderList.SunOrderList> temp = res.getHomeOrderDetailVoList();

			// Each bind creates a new nested adapter, so sub-order rows always reflect the order
			// currently at this position.
			final SubOrderAdapter adapter = new SubOrderAdapter(temp, resources, context);

			((OrderViewHolder) holder).subOrderList.setAdapter(adapter);

			// Example: tapping pay on the second sub-order of the third order calls
			// listener.onPayClick(2, 1).
			adapter.setListener(new SubOrderEventForwarder(this, position));
		}
	}

	/**
	 * 创建View
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		RecyclerView.ViewHolder holder = null;
		if (type == 111) {
			holder = new OrderViewHolder(View.inflate(context, R.layout.item_nurse_order_father, null));
		}

		return holder;
	}

	/**
	 * 订单点击事件监听
	 */
	public interface OrderListener {
		/**
		 * position is the outer order index; position2 is the index within that order's sub-order
		 * list.
		 */
		void onContentClick(int position, int position2);

		void onPayClick(int position, int position2);

		void onDeleteClick(int position, int position2);
	}

	/**
	 * Null until setListener is called. Each forwarder checks it on every click, so clicks made
	 * before it is set are dropped.
	 */
	OrderListener listener;

	/**
	 * 订单点击事件监听
	 */
	public void setListener(OrderListener listener) {
		this.listener = listener;
	}

	/**
	 * 订单
	 */
	public static class OrderViewHolder extends RecyclerView.ViewHolder {
		private TextView createTimeText;
		private RecyclerView subOrderList;

		public OrderViewHolder(View itemView) {
			super(itemView);
			createTimeText = (TextView) itemView.findViewById(ViewIds.tv_create_time);
			subOrderList = (RecyclerView) itemView.findViewById(ViewIds.rc_sun);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Always 111, matching the only type onCreateViewHolder builds.
		return 111;
	}

}
