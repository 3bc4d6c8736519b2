/*
 * Applies the checkout select-all box after a click, using the box's new state. When the box is
 * checked, every drug id in the cart is added to selectedIds once; when it is unchecked,
 * selectedIds is emptied. In both cases the list is sent with submitSelection, and the reply
 * redraws the cart, including the box itself from the server's selected flag.
 */
package app.drug.category;

import android.view.View;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

class SelectAllCartListener implements View.OnClickListener {
    final ShopCartFragment owner;

    SelectAllCartListener(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectAllBox.isChecked()) {
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category : owner.cartItems) {
                ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                        category.getDrugsInfo();
                for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                    String id = product.getDrug().getId();
                    if (!owner.selectedIds.contains(id)) {
                        owner.selectedIds.add(id);
                    }
                }
            }
        } else {
            owner.selectedIds.clear();
        }
        owner.submitSelection();
    }
}
