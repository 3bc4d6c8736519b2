/*
 * Handles the result of an add-to-cart request from the drug detail screen. The loading state is
 * dismissed first on every path. The server's code then decides between a success toast with a
 * badge bump and showing the server's message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import app.drug.order.net.AddToCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入购物车回调
 */
class AddToCartCallback2 implements AddToCartTask.Listener {
    /**
     * Activity whose cart count, badge and loading state this callback changes directly.
     */
    final DrugDetailsActivity drugDetailsActivity;

    AddToCartCallback2(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        drugDetailsActivity.dismissLoading();
        DrugAddToCenterRes addToCartRes = (DrugAddToCenterRes) response;
        // On code 0 the badge goes up by one locally, with no new count request. A DrugPlaceholder
        // is then handed to EventBus.getDefault().post.
        if (addToCartRes.getCode() == 0) {
            ToastUtil.showToast("加入购物车成功");
            // 更新购物车图标上的数字
            drugDetailsActivity.cartCount++;
            drugDetailsActivity.updateCartBadge();
            EventBus.getDefault().post(new DrugPlaceholder());
        } else {
            ToastUtil.showToast(addToCartRes.getMsg());
        }
    }

    /**
     * A failed request only shows the error text and leaves the cart count as it was.
     */
    @Override
    public void onError(String error) {
        drugDetailsActivity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
