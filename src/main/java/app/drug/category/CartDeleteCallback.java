/*
 * Handles the server reply to ShopCartFragment.deleteSelected. A zero code posts the
 * DrugPlaceholder event, so the fragment reloads, then empties deleteIds and redraws the cart from
 * the reply; other codes and errors only show a toast.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.ClearCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class CartDeleteCallback implements ClearCartTask.Listener {
    final ShopCartFragment owner;

    CartDeleteCallback(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        owner.hideLoading();
        DrugAddToCenterRes res = (DrugAddToCenterRes) value;
        if (res.getCode() == 0) {
            EventBus.getDefault().post(new DrugPlaceholder());
            // Cleared before showCart so that ids of drugs the server has just removed are not
            // sent again by a later delete.
            owner.deleteIds.clear();
            owner.showCart(res);
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String err) {
        owner.hideLoading();
        ToastUtil.showToast(err);
    }
}
