/*
 * Applies the delete-mode select-all box to the whole cart. Every shop and every line gets the
 * box's checked state as its to-delete flag. deleteDrugIds is emptied or filled to match before
 * the list adapter redraws.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

/**
 * 购物车删除操作全选监听器
 */
class ShoppingCartCheckAllListener implements View.OnClickListener {
    final ShoppingCenterActivity shoppingCenterActivity;

    ShoppingCartCheckAllListener(ShoppingCenterActivity activity) {
        this.shoppingCenterActivity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = shoppingCenterActivity.selectAllDeleteCheckBox.isChecked();
        // isChecked is read inside onClick, after the CheckBox has already toggled itself, so it
        // holds the new state.
        if (!isChecked) {
            // 取消全选时清空删除列表
            shoppingCenterActivity.deleteDrugIds.clear();
        }
        // 更新所有店铺和药品的选择状态
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos info : shoppingCenterActivity.cartItems) {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> nums = info.getDrugsInfo();
            // 更新店铺选中状态
            info.setSelectedToDelete(isChecked);

            // 更新该店铺下所有药品的选中状态
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo buyDrugInfo : nums) {
                buyDrugInfo.setSelectedToDelete(isChecked);

                // 更新删除id列表
                String drugId = buyDrugInfo.shopCartId;
                // Entries here are keyed by shopCartId, as in the per-shop and per-line handlers.
                if (isChecked && !shoppingCenterActivity.deleteDrugIds.contains(drugId)) {
                    shoppingCenterActivity.deleteDrugIds.add(drugId);
                }
            }
        }
        // 刷新适配器
        shoppingCenterActivity.cartAdapter.notifyDataSetChanged();
    }
}
