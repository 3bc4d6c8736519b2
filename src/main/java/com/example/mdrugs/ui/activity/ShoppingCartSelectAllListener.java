/*
 * Applies the purchase select-all box to selectedDrugIds. When checked, every line's shopCartId
 * across all shops is added; when unchecked, the list is emptied. Either way, updateSelectedDrugs
 * refreshes the screen from the list. Unlike the delete-mode box, no per-line flags are changed
 * here.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.Iterator;

/**
 * 购物车全选监听器
 */
class ShoppingCartSelectAllListener implements View.OnClickListener {
    final ShoppingCenterActivity shoppingCenterActivity;

    ShoppingCartSelectAllListener(ShoppingCenterActivity activity) {
        this.shoppingCenterActivity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = shoppingCenterActivity.selectAllCheckBox.isChecked();
        if (isChecked) {
            // 全选所有药品
            Iterator<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> iterator = shoppingCenterActivity.cartItems.iterator();
            while (iterator.hasNext()) {
                DrugAddToCenterRes.AddToCenter.ShoppingCartInfos next = iterator.next();
                Iterator<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> iterator2 = next.getDrugsInfo().iterator();
                while (iterator2.hasNext()) {
                    // Select-all keys entries by shopCartId, as the per-line and per-shop handlers
                    // do.
                    String drugId = iterator2.next().shopCartId;
                    // The contains check adds only missing ids. For example, with 5 lines of which
                    // 2 were already selected, checking the box adds 3.
                    if (!shoppingCenterActivity.selectedDrugIds.contains(drugId)) {
                        shoppingCenterActivity.selectedDrugIds.add(drugId);
                    }
                }
            }
        } else {
            // 取消全选
            shoppingCenterActivity.selectedDrugIds.clear();
        }

        // 更新UI和总价
        shoppingCenterActivity.updateSelectedDrugs();
    }
}
