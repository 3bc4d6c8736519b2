/*
 * Binds one order's sub-orders into rows showing the visit time, service fee, service name and
 * status text. The numeric status sets the status colour and decides which of the pay area, pay
 * button and delete button are visible. Taps on the content area, the pay button and the delete
 * button go through SubOrderListener with the bound position. OrderAdapter installs a
 * SubOrderEventForwarder here to add the outer order index.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.GetOrderListRes;

/**
 * 二级订单
 */
public class SubOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<GetOrderListRes.OrderList.SunOrderList> subOrders = new ArrayList<>();
	private int selectedPosition = -1;
	Resources resources;
	private Context context;

	public SubOrderAdapter(ArrayList<GetOrderListRes.OrderList.SunOrderList> orders, Resources resources, Context context) {
		this.subOrders = orders;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return subOrders.size();
	}

	/**
	 * 绑定View
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof SubOrderViewHolder) {
			String serviceTime;

			// Every view is set from this item on each bind, because holders are recycled between
			// sub-orders.
			GetOrderListRes.OrderList.SunOrderList orderVoList = subOrders.get(position);

			//设置上门时间
			serviceTime = orderVoList.getDoorDateStr();

			// TextUtils.isEmpty treats null and "" alike, so either one shows the "待选择"
			// placeholder.
			if (TextUtils.isEmpty(serviceTime)) {
				((SubOrderViewHolder) holder).serviceTimeText.setText("待选择");
			} else {
				((SubOrderViewHolder) holder).serviceTimeText.setText(serviceTime);
			}

			//实付金额
			orderVoList.getActualPayable();

			orderVoList.getIsMedicalTool();

			// Inserted into the fee label as is. Example: "50" becomes "服务费50元".
			String companionPrice = orderVoList.getActualPayableChange();
			orderVoList.getAmount();

			//服务费用
			((SubOrderViewHolder) holder).serviceFeeText.setText("服务费" + companionPrice + "元");

			//服务名称
			String serviceName = orderVoList.getServiceName();

			((SubOrderViewHolder) holder).serviceNameText.setText(serviceName);

			// Concatenating with "" turns the status into text so it can be matched against "0" to
			// "11". A value outside that range gets only the deleteButton reset and the status
			// text. Colours: #D68839 for 0, 1, 2, 4, 10 and 11; #888888 for 3 and 5 to 9.
			String status = "" + orderVoList.getStatus();
			// This flag is consulted only for status 8. The delete button is hidden just below, so
			// it shows only for statuses 0, 5 and 6, which turn it back on. The pay area shows for
			// 0, 3, 5 and 6, conditionally for 8, and is hidden for the rest.
			String isAppointmentService = orderVoList.getIsAppointmentService();

			((SubOrderViewHolder) holder).deleteButton.setVisibility(View.GONE);

			//待支付
			if (TextUtils.equals(status, "0")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setText("立即支付");
				((SubOrderViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setVisibility(View.VISIBLE);

			}
			else if (TextUtils.equals(status, "2")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			else if (TextUtils.equals(status, "1")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			//待评价
			else if (TextUtils.equals(status, "3")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setText("评价");
			}
			else if (TextUtils.equals(status, "4")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			else if (TextUtils.equals(status, "5")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setVisibility(View.GONE);
				((SubOrderViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
			}
			else if (TextUtils.equals(status, "6")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.VISIBLE);
				((SubOrderViewHolder) holder).payButton.setVisibility(View.GONE);
				((SubOrderViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
			}
			else if (TextUtils.equals(status, "7")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			else if (TextUtils.equals(status, "8")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				// For status 8, the pay area appears only when the flag is "1"; null or any other
				// value hides it. The "预约" label and the button visibility are set in either case.
				if (TextUtils.equals("1", isAppointmentService)) {
					((SubOrderViewHolder) holder).payLayout.setVisibility(View.VISIBLE);
				} else {
					((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
				}
				((SubOrderViewHolder) holder).payButton.setText("预约");
				((SubOrderViewHolder) holder).payButton.setVisibility(View.VISIBLE);
			}
			else if (TextUtils.equals(status, "9")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#888888"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			else if (TextUtils.equals(status, "10")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}
			else if (TextUtils.equals(status, "11")) {
				((SubOrderViewHolder) holder).typeText.setTextColor(Color.parseColor("#D68839"));
				((SubOrderViewHolder) holder).payLayout.setVisibility(View.GONE);
			}

			((SubOrderViewHolder) holder).typeText.setText(orderVoList.getStatusText());

			//页面点击事件监听
			((SubOrderViewHolder) holder).contentLayout.setOnClickListener(new SubOrderContentClickListener(this, position));

			//页面点击事件监听
			((SubOrderViewHolder) holder).payButton.setOnClickListener(new SubOrderPayClickListener(this, position));

			//页面点击事件监听
			((SubOrderViewHolder) holder).deleteButton.setOnClickListener(new SubOrderDeleteClickListener(this, position));
		}
	}

	/**
	 * 创建View
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		// getItemViewType always returns 111, so this branch always runs.
		RecyclerView.ViewHolder holder = null;
		if (type == 111) {
			holder = new SubOrderViewHolder(View.inflate(context, R.layout.item_nurse_order_list, null));
		}

		return holder;
	}

	/**
	 * 订单点击事件监听
	 */
	public interface SubOrderListener {
		/**
		 * position is the index within this sub-order list, captured when the row was bound.
		 */
		void onContentClick(int position);

		void onPayClick(int position);

		void onDeleteClick(int position);
	}

	/**
	 * Null until setListener is called. In the nested use, OrderAdapter sets it right after
	 * attaching the adapter.
	 */
	SubOrderListener listener;

	/**
	 * 订单点击事件监听
	 */
	public void setListener(SubOrderListener listener) {
		this.listener = listener;
	}


	/**
	 * 二级订单
	 */
	public static class SubOrderViewHolder extends RecyclerView.ViewHolder {
		private TextView serviceTimeText;
		private TextView typeText;
		private TextView serviceNameText;
		private TextView payButton;
		private TextView deleteButton;

		private TextView serviceFeeText;
		private View contentLayout;
		/**
		 * Container whose visibility each status branch toggles.
		 */
		private View payLayout;

		public SubOrderViewHolder(View itemView) {
			super(itemView);
			serviceTimeText = (TextView) itemView.findViewById(ViewIds.tv_service_time);
			typeText = (TextView) itemView.findViewById(ViewIds.tv_type);
			serviceNameText = (TextView) itemView.findViewById(ViewIds.tv_service_name);
			payButton = (TextView) itemView.findViewById(ViewIds.tv_pay);
			deleteButton = (TextView) itemView.findViewById(ViewIds.tv_delete);
			serviceFeeText = (TextView) itemView.findViewById(ViewIds.tv_service_fee);
			contentLayout = itemView.findViewById(ViewIds.ll_content);
			payLayout = itemView.findViewById(ViewIds.rv_pay);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Always 111, matching the only type onCreateViewHolder builds.
		return 111;
	}

}
