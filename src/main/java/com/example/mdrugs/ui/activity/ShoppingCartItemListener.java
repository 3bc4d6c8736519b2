/*
 * Handles the per-shop and per-line events from ShopCartAdapter for the cart screen. It keeps two
 * id lists in the activity in step with the cart's flags. selectedDrugIds holds the purchase
 * selection and is applied through updateSelectedDrugs. deleteDrugIds holds the delete-mode
 * selection, shown through the to-delete flags on each shop and line and redrawn with
 * notifyDataSetChanged. Both lists hold shopCartId values, while opening details and changing
 * amounts use the drug's own id. Positions index cartItems first by shop, then by line within that
 * shop.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugDetailsRes;
import app.drug.adapter.ShopCartAdapter;
import app.util.IntentUtil;

import java.util.ArrayList;

/**
 * 购物车列表项监听器
 */
class ShoppingCartItemListener implements ShopCartAdapter.ShopCartListener {
    final ShoppingCenterActivity shoppingCenterActivity;

    ShoppingCartItemListener(ShoppingCenterActivity activity) {
        this.shoppingCenterActivity = activity;
    }

    @Override
    public void onDrugItemClick(int itemPosition, int position) {
        // 查看药品详情
        String drugId = shoppingCenterActivity.cartItems.get(itemPosition).getDrugsInfo().get(position).getDrug().getId();
        IntentUtil.startActivity(DrugDetailsActivity.class, drugId + "");
    }

    @Override
    public void onDrugItemChecked(int itemPosition, int position, boolean isSelected) {
        // 单品选择状态变化
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos cartInfo = shoppingCenterActivity.cartItems.get(itemPosition);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugs = cartInfo.getDrugsInfo();
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo = drugs.get(position);

        // 更新选择状态
        String drugId = drugInfo.shopCartId;
        // For a single line, checking adds its shopCartId and unchecking removes it before
        // updateSelectedDrugs runs.
        if (isSelected) {
            shoppingCenterActivity.selectedDrugIds.add(drugId);
        } else {
            shoppingCenterActivity.selectedDrugIds.remove(drugId);
        }

        // 更新UI和总价
        shoppingCenterActivity.updateSelectedDrugs();
    }

    @Override
    public void onDrugAmountChange(int itemPosition, int position, int amount) {
        // 数量变化
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo = shoppingCenterActivity.cartItems.get(itemPosition).getDrugsInfo().get(position);
        String drugId = drugInfo.getDrug().getId();

        // 有规格时传规格ID
        DrugDetailsRes.DetailsRes.SpecDetails medicinalSpecInfo = drugInfo.drugsMedicinalSpecVo;
        // Lines without a spec send an empty string as the spec id.
        if (medicinalSpecInfo != null) {
            shoppingCenterActivity.changeDrugAmount(drugId, amount, medicinalSpecInfo.id);
        } else {
            shoppingCenterActivity.changeDrugAmount(drugId, amount, "");
        }
    }

    @Override
    public void onShopItemChecked(int itemPosition, boolean isSelected) {
        // 店铺选择状态变化
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos stockInfo = shoppingCenterActivity.cartItems.get(itemPosition);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> stockDrugs = stockInfo.getDrugsInfo();

        // 更新该店铺所有药品的选择状态
        if (isSelected) {
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drug : stockDrugs) {
                String drugId = drug.shopCartId;
                if (!shoppingCenterActivity.selectedDrugIds.contains(drugId)) {
                    shoppingCenterActivity.selectedDrugIds.add(drugId);
                }
            }
        } else {
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drug : stockDrugs) {
                String drugId = drug.shopCartId;
                if (shoppingCenterActivity.selectedDrugIds.contains(drugId)) {
                    shoppingCenterActivity.selectedDrugIds.remove(drugId);
                }
            }
        }

        // 更新UI和总价
        shoppingCenterActivity.updateSelectedDrugs();
    }

    @Override
    public void onShopItemCheckedToDelete(int itemPosition, boolean isSelected) {
        // 删除店铺选中
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos stockInfo = shoppingCenterActivity.cartItems.get(itemPosition);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugNums = stockInfo.getDrugsInfo();

        // 设置店铺的选择状态
        stockInfo.setSelectedToDelete(isSelected);

        // 更新删除列表和全选状态
        if (isSelected) {
            // When checked, the select-all state is refreshed here, before the loop below adds
            // this shop's ids and sets its line flags.
            shoppingCenterActivity.updateSelectAllState();
        } else {
            // Unchecking a shop removes only this shop's ids from the deletion list, and
            // unchecks the global delete box.
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo : drugNums) {
                shoppingCenterActivity.deleteDrugIds.remove(drugInfo.shopCartId);
            }
            shoppingCenterActivity.selectAllDeleteCheckBox.setChecked(false);
        }

        // 更新所有药品的选择状态
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo : drugNums) {
            // Each line takes the shop's flag. When checked, each id is added once; for example, a
            // shop with 3 lines of which 1 was already listed adds 2 ids.
            if (isSelected && !shoppingCenterActivity.deleteDrugIds.contains(drugInfo.shopCartId)) {
                shoppingCenterActivity.deleteDrugIds.add(drugInfo.shopCartId);
            }
            drugInfo.setSelectedToDelete(isSelected);
        }

        // 刷新适配器
        shoppingCenterActivity.cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDrugItemDelete(int itemPosition, int position) {
        // 删除单品
        shoppingCenterActivity.deleteDrugIds.clear();
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo = shoppingCenterActivity.cartItems.get(itemPosition).getDrugsInfo().get(position);
        shoppingCenterActivity.deleteDrugIds.add(drugInfo.shopCartId);
        shoppingCenterActivity.deleteSelectedDrugs();
    }

    @Override
    public void onDrugItemCheckedToDelete(int itemPosition, int position, boolean isSelected) {
        // 删除单品选中
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos stockInfo = shoppingCenterActivity.cartItems.get(itemPosition);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> nums = stockInfo.getDrugsInfo();

        // 获取对应位置的药品信息
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo = nums.get(position);

        // 更新药品的选择状态
        drugInfo.setSelectedToDelete(isSelected);

        // 刷新适配器
        shoppingCenterActivity.cartAdapter.notifyDataSetChanged();

        // 更新删除Ids列表
        String drugId = drugInfo.shopCartId;
        if (isSelected) {
            // 添加到选中列表
            if (!shoppingCenterActivity.deleteDrugIds.contains(drugId)) {
                shoppingCenterActivity.deleteDrugIds.add(drugId);
            }

            // 更新店铺级别的选择状态
            boolean allSelected = true;
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo info : nums) {
                if (!info.isSelectedToDelete()) {
                    allSelected = false;
                    break;
                }
            }
            // 设置店铺的选择状态
            stockInfo.setSelectedToDelete(allSelected);
        } else {
            // 从选中列表移除
            if (shoppingCenterActivity.deleteDrugIds.contains(drugId)) {
                shoppingCenterActivity.deleteDrugIds.remove(drugId);
            }
            // Unticking any line also unticks its shop.
            stockInfo.setSelectedToDelete(false);
        }

        // 更新全选状态
        shoppingCenterActivity.updateSelectAllState();
        shoppingCenterActivity.cartAdapter.notifyDataSetChanged();
    }
}
