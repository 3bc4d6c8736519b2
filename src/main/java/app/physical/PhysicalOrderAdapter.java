/*
 * Shows physical-exam orders in a RecyclerView with one row layout. Each row shows the order
 * number, status text, title, price and a type icon chosen by orderType. An action button is shown
 * only for status "0" or "2" and is labelled by that status. Two listener objects per row route
 * taps to OnOrderActionListener: content taps go to onItemClick and button taps go to onPayClick.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;

public class PhysicalOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private ArrayList<PhysicalExaminationSaveOrderReq> orders = new ArrayList<>();
	private int selectedPosition = -1;
	private Context context;
	Resources resources;
	
	/**
	 * The list is kept by reference, not copied, so callers must notify the adapter after changing
	 * it.
	 */
	public PhysicalOrderAdapter(ArrayList<PhysicalExaminationSaveOrderReq> items, Resources resources,Context context) {
		this.orders = items;
		this.context = context;
		this.resources = resources;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 111:
				return new OrderViewHolder(View.inflate(context, R.layout.item_physical_order_list,null));

			default:
				return null;
		}

	}

	@Override
	public int getItemViewType(int position) {
		return 111;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Keeps the holder out of the recycle pool, so each row's visibility and icon start from
		// the inflated layout.
		holder.setIsRecyclable(false);
		if (holder instanceof OrderViewHolder) {
			PhysicalExaminationSaveOrderReq order = orders.get(position);
			OrderViewHolder orderHolder = (OrderViewHolder) holder;
			orderHolder.orderNoText.setText("订单号：" + order.getOrderNumber());
			// Concatenating an empty string makes the argument a String, so the text overload of
			// setText is used.
			orderHolder.statusText.setText(order.getChangeStatus()+ "");
			orderHolder.reportTypeText.setText(order.getOrderTitle());
			// The price and the total both read getChangeReportPrice, so for an order priced 199
			// both show 199.
			orderHolder.reportPriceText.setText("￥" + order.getChangeReportPrice());
			orderHolder.totalMoneyText.setText("合计：￥" + order.getChangeReportPrice());
			String status = order.getStatus();
			// The layout is made visible first so that only the else branch needs to hide it. The
			// button shows for status "0" or "2" and is gone for any other status, including null.
			orderHolder.payLayout.setVisibility(View.VISIBLE);
			if(TextUtils.equals("0",status)){
				//待付款
				orderHolder.payText.setText("付款");
			}else if (TextUtils.equals("2",status)){
				//去评价
				orderHolder.payText.setText("评价");
			}else {
				orderHolder.payLayout.setVisibility(View.GONE);
			}
			String orderType = order.getOrderType();
			// orderType "1", "2" and "3" each select an icon. Any other value leaves the image the
			// layout supplies.
			if(TextUtils.equals("1",orderType)){
				orderHolder.typeIcon.setImageResource(DrawableResources.icon_single_physical);
			}else if (TextUtils.equals("2",orderType)){
				orderHolder.typeIcon.setImageResource(DrawableResources.icon_all_abnormal_physical);
			}else if(TextUtils.equals("3",orderType)){//全套
				orderHolder.typeIcon.setImageResource(DrawableResources.icon_all_physical);
			}
			orderHolder.contentLayout.setOnClickListener(new OrderDetailClickListener(this, position));
			// The action button calls onPayClick for both labels, so the receiver must check the
			// order status to tell paying from reviewing.
			orderHolder.payText.setOnClickListener(new OrderPayClickListener(this, position));
		}
		
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}
	public static class OrderViewHolder extends RecyclerView.ViewHolder {
		private final TextView orderNoText;
		private final TextView statusText;
		private final ImageView typeIcon;
		private final TextView reportTypeText;//报告类型
		private final TextView reportPriceText;

		private final TextView totalMoneyText;
		private final RelativeLayout payLayout;
		private final TextView payText;//去支付/去评价
		private final LinearLayout contentLayout;
		public OrderViewHolder(View itemView) {
			super(itemView);
			orderNoText = itemView.findViewById(ViewIds.tv_order);
			statusText = itemView.findViewById(ViewIds.tv_status);
			typeIcon = itemView.findViewById(ViewIds.iv_report_type);
			reportTypeText = itemView.findViewById(ViewIds.tv_report_type);
			reportPriceText = itemView.findViewById(ViewIds.tv_report_price);

			totalMoneyText = itemView.findViewById(ViewIds.tv_total_money);
			payLayout = itemView.findViewById(ViewIds.rv_pay);
			payText = itemView.findViewById(ViewIds.tv_pay);
			contentLayout = itemView.findViewById(ViewIds.ll_content);
		}
	}
	/**
	 * Positions refer to the adapter's list as of the last bind.
	 */
	public interface OnOrderActionListener {
		void onItemClick(int position);
		void onPayClick(int position);
	}

	/**
	 * Package-private so the two click listener classes can read it. When it is null, both kinds
	 * of tap are ignored.
	 */
	OnOrderActionListener itemClickListener;
	public void setOnOrderActionListener(OnOrderActionListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	
}
