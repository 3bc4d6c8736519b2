/*
 * Turns row events from ShopCartAdapter into changes to the owning ShopCartFragment's state. Every
 * callback finds a drug by a category index into owner.cartItems and a drug index into that
 * category's getDrugsInfo list. Checkout choices go into owner.selectedIds and are pushed to the
 * server at once through submitSelection, whose reply redraws the cart. Delete choices go into
 * owner.deleteIds and the per-item selectedToDelete flags, and are only redrawn locally until the
 * delete button or a single-row delete sends them.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.ui.activity.DrugDetailsActivity;

import app.drug.adapter.ShopCartAdapter;
import app.util.IntentUtil;

import java.util.ArrayList;

class CartItemHandler implements ShopCartAdapter.ShopCartListener {
    final ShopCartFragment owner;

    CartItemHandler(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDrugItemClick(int categoryIndex, int drugIndex) {
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        String itemId = category.getDrugsInfo().get(drugIndex).getDrug().getId();
        IntentUtil.startActivity(DrugDetailsActivity.class, itemId + "");
    }

    @Override
    public void onDrugItemCheckedToDelete(int categoryIndex, int drugIndex, boolean settle) {
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        // Checkout ticks change only selectedIds and set no local flag; the refreshed cart that
        // CartSelectCallback draws from the reply carries the new state.
        if (settle) {
            owner.selectedIds.add(category.getDrugsInfo().get(drugIndex).getDrug().getId());
        } else {
            owner.selectedIds.remove(category.getDrugsInfo().get(drugIndex).getDrug().getId());
        }
        owner.submitSelection();
    }

    @Override
    public void onDrugAmountChange(int categoryIndex, int drugIndex, int quantity) {
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        String itemId = category.getDrugsInfo().get(drugIndex).getDrug().getId();
        // Sends the new quantity to the server; the cart is redrawn from the reply and then
        // reloaded by the event that CartAmountCallback posts.
        owner.changeAmount(itemId, quantity);
    }

    @Override
    public void onShopItemCheckedToDelete(int categoryIndex, boolean settle) {
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                category.getDrugsInfo();
        // Unchecking a category removes this category's drugs from deleteIds and unchecks the
        // delete-all box.
        category.setSelectedToDelete(settle);
        if (!settle) {
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                owner.deleteIds.remove(product.getDrug().getId());
            }
            owner.selectAllDeleteBox.setChecked(false);
        } else {
            // Checking a category re-evaluates the delete-all box from every category's flag, and
            // that check already sees this category's new flag set above.
            owner.updateSelectAllState();
        }
        // Flags every drug in the category and, when checking, adds each id to deleteIds only
        // once; for example, with drugs A and B where A is already listed, only B is added.
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
            if (settle && !owner.deleteIds.contains(product.getDrug().getId())) {
                owner.deleteIds.add(product.getDrug().getId());
            }
            product.setSelectedToDelete(settle);
        }
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onShopItemChecked(int categoryIndex, boolean settle) {
        // Adds or removes every drug id of the category in selectedIds, skipping ids already
        // present or already absent, then sends the whole list in one request.
        if (settle) {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                    owner.cartItems.get(categoryIndex).getDrugsInfo();
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                String id = product.getDrug().getId();
                if (!owner.selectedIds.contains(id)) {
                    owner.selectedIds.add(id);
                }
            }
        } else {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                    owner.cartItems.get(categoryIndex).getDrugsInfo();
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                String id = product.getDrug().getId();
                if (owner.selectedIds.contains(id)) {
                    owner.selectedIds.remove(id);
                }
            }
        }
        owner.submitSelection();
    }

    @Override
    public void onDrugItemChecked(int categoryIndex, int drugIndex, boolean settle) {
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                category.getDrugsInfo();
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product =
                products.get(drugIndex);
        // The drug flag is set first so the scan below counts it. The category counts as chosen
        // for deletion only when every drug in it is flagged: ticking the last unticked of three
        // drugs turns the category on, while unticking any drug turns it off.
        product.setSelectedToDelete(settle);
        owner.adapter.notifyDataSetChanged();
        String id = product.getDrug().getId();
        if (settle) {
            if (!owner.deleteIds.contains(id)) {
                owner.deleteIds.add(id);
            }
            boolean allChecked = true;
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo item : products) {
                if (!item.isSelectedToDelete()) {
                    allChecked = false;
                    break;
                }
            }
            category.setSelectedToDelete(allChecked);
        } else {
            if (owner.deleteIds.contains(id)) {
                owner.deleteIds.remove(id);
            }
            category.setSelectedToDelete(false);
        }
        // The delete-all box is recomputed from the category flags only after they are settled,
        // and then the list is redrawn.
        owner.updateSelectAllState();
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDrugItemDelete(int categoryIndex, int drugIndex) {
        // A single-row delete discards any pending multi-select, so deleteSelected sends only this
        // drug's id.
        owner.deleteIds.clear();
        DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category =
                owner.cartItems.get(categoryIndex);
        String itemId = category.getDrugsInfo().get(drugIndex).getDrug().getId();
        owner.deleteIds.add(itemId);
        owner.deleteSelected();
    }
}
