/*
 * Full-screen overlay listing waiting orders. The adapter receives this popup and calls
 * onOrderSelected for a tapped order, which closes the popup and passes the order to
 * popupListener.onCallback. A click on the content view itself also closes it.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mroom.net.res.order.OrderWaitingVo;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.registration.ui.OrderWaitingAdapter;
import app.popup4.BasePopup;

public class OrderSelectPopup extends BasePopup {

    private RecyclerView orderList;
    private OrderWaitingAdapter orderAdapter;

    public OrderSelectPopup(Activity activity) {
        super(activity, false);
    }


    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_orders);
        // Registering the whole content view sends taps that no child view handles to onClick,
        // which dismisses.
        contentView.setOnClickListener(this);

        orderList = (RecyclerView) findView(IdRes.rv);
        orderList.setLayoutManager(new LinearLayoutManager(activity));

        orderAdapter = new OrderWaitingAdapter(this);
        orderList.setAdapter(orderAdapter);
    }

    /**
     * This empty override means the base class's configureAnimation is not run for this popup.
     */
    @Override
    protected void configureAnimation() {

    }

    @Override
    protected void setDefaultSize() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the overlay covers the screen and a tap on its
        // backdrop reaches the content view.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setOrders(List<OrderWaitingVo> orders) {
        orderAdapter.setItems(orders);
    }

    public void onOrderSelected(OrderWaitingVo order) {
        dismiss();
        popupListener.onCallback(1,0,order);
    }
}
