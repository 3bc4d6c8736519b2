/*
 * Lists waiting orders as single-line recycler rows and passes the chosen order to an
 * OrderSelectPopup. Each bind builds the line from department, doctor, half-day and sequence
 * number. It also attaches an ItemClickListener carrying the position to the text, and
 * onItemAction maps that position back to the item.
 */
package app.registration.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.popup.OrderSelectPopup;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import mroom.net.res.order.OrderWaitingVo;

public class OrderWaitingAdapter extends ListRecyclerAdapter<OrderWaitingVo, OrderWaitingAdapter.OrderWaitingViewHolder> {
    private OrderSelectPopup orderSelectListener;

    public OrderWaitingAdapter(OrderSelectPopup orderSelectListener) {
        this.orderSelectListener = orderSelectListener;
    }

    @Override
    protected OrderWaitingViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
        return new OrderWaitingViewHolder(v);
    }

    @Override
    protected void bindDataViewHolder(OrderWaitingViewHolder holder, int position) {
        OrderWaitingVo orderItem = items.get(position);
        // Example: ksmc "A", ysxm "B", getAmPm "AM" and yyxh "5" give "AB医生AM5号", with no
        // separators between the parts.
        String content = orderItem.ksmc + orderItem.ysxm + "医生" + orderItem.getAmPm() + orderItem.yyxh + "号";
        holder.timeTv.setText(content);
        holder.timeTv.setOnClickListener(new ItemClickListener(position));
    }

    @Override
    public void onItemAction(View view, int position, int action) {
        // The action code is not read, so any action on a row selects that row's order.
        orderSelectListener.onOrderSelected(items.get(position));
    }

    class OrderWaitingViewHolder extends BaseRecyclerAdapter<DeptNumberAdapter.DeptNumberViewHolder>.BaseViewHolder {
        TextView timeTv;

        OrderWaitingViewHolder(View v) {
            super(v);
            timeTv = v.findViewById(IdRes.time_tv);
        }
    }
}
