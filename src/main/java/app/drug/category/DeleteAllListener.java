/*
 * Applies the delete-all checkbox to the whole cart after a click, using the box's new checked
 * state. Every category and every drug gets that state as its selectedToDelete flag. Checking adds
 * each drug id to deleteIds once, and unchecking empties deleteIds first. Nothing is sent to the
 * server; the list is only redrawn.
 */
package app.drug.category;

import android.view.View;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

class DeleteAllListener implements View.OnClickListener {
    final ShopCartFragment owner;

    DeleteAllListener(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean flag = owner.selectAllDeleteBox.isChecked();
        if (!flag) {
            owner.deleteIds.clear();
        }
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category : owner.cartItems) {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                    category.getDrugsInfo();
            category.setSelectedToDelete(flag);
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                product.setSelectedToDelete(flag);
                String id = product.getDrug().getId();
                if (flag && !owner.deleteIds.contains(id)) {
                    owner.deleteIds.add(id);
                }
            }
        }
        owner.adapter.notifyDataSetChanged();
    }
}
