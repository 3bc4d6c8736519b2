/*
 * Shows the logged-in user's shopping cart and runs the cart operations of listing, changing a
 * quantity, updating the selection, deleting and checking out. Each operation has its own task,
 * which is created on first use and then reused; its request is filled with the user id, it is
 * given a callback object, and it is executed together with a loading indicator. handleCartResult
 * and the package-visible lists selectedDrugIds and deleteDrugIds are open to the callback classes
 * in this package, and onClick checks those lists before checkout or delete. A DrugPlaceholder
 * event reloads the whole cart, and the title-bar edit toggle swaps the checkout footer for the
 * delete footer.
 */
package com.example.mdrugs.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.net.req.DrugAddToCenterReq;
import com.example.mdrugs.net.req.DrugCenterDeleteDrugReq;
import com.example.mdrugs.net.req.DrugSelectedReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.drug.order.net.AddToCartTask;
import app.drug.order.net.CartListTask;
import app.drug.order.net.ClearCartTask;
import app.drug.order.net.ConfirmOrderTask;
import app.drug.order.net.SelectDrugTask;
import app.drug.adapter.ShopCartAdapter;
import app.drugs.model.DrugPlaceholder;

public class ShoppingCenterActivity extends ActionBarBaseActivity {
    ShopCartAdapter cartAdapter;
    /**
     * Holds the last cart payload shown; showCartData replaces it and reads the overall selection
     * flag and the totals from it.
     */
    private DrugAddToCenterRes.AddToCenter cartData;


    /**
     * Each entry groups drug rows, reached through getDrugsInfo(). This same list instance is
     * handed to ShopCartAdapter.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> cartItems = new ArrayList<>();
    /**
     * Sent as the string selectAll value in updateSelectedDrugs; for example, 0 becomes "0".
     */
    private int selectAllFlag = 0;
    private RecyclerView shopRecycler;
    CheckBox selectAllCheckBox;
    private TextView priceText;
    private TextView checkOutText;
    /**
     * Holds shopCartIds of rows selected for checkout; showCartData adds each selected id once,
     * and checkout is refused while the list is empty.
     */
    ArrayList<String> selectedDrugIds = new ArrayList<>();
    /**
     * Holds ids marked for removal in edit mode; deleteSelectedDrugs sends this list, and onClick
     * refuses delete while it is empty.
     */
    ArrayList<String> deleteDrugIds = new ArrayList<>();
    ConfirmOrderTask checkOutTask;


    /**
     * Only the user id is set on this request; the selected rows are not sent with it.
     */
    private void submitCheckOut() {
        if (this.checkOutTask == null) {
            this.checkOutTask = new ConfirmOrderTask(this);
        }
        this.checkOutTask.getRequest().setLoginUserId(UserManager.getUser().id);
        this.checkOutTask.setListener(new ConfirmOrderNavCallback(this));
        this.checkOutTask.execute();
        showLoading();
    }

    private View contentView3;
    private View emptyView;
    SelectDrugTask selectedDrugsTask;
    ClearCartTask deleteTask;

    /**
     * Sends the explicit deleteDrugIds list with selectAll fixed to "0". Unlike
     * updateSelectedDrugs, it shows the loading indicator before executing.
     */
    final void deleteSelectedDrugs() {
        if (this.deleteTask == null) {
            this.deleteTask = new ClearCartTask(this);
        }
        DrugCenterDeleteDrugReq request = this.deleteTask.getRequest();
        request.setDrugIds(deleteDrugIds);
        request.setLoginUserId(UserManager.getUser().id);
        request.setSelectAll("0");
        this.deleteTask.setListener(new ShoppingCartCallback2(this));
        showLoading();
        this.deleteTask.execute();
    }

    private View bottomDeleteView;
    private View bottomView;
    CheckBox selectAllDeleteCheckBox;

    /**
     * Reports the current selection, selectAllFlag as a string plus selectedDrugIds, with
     * ShoppingCartUpdateCallback handling the reply.
     */
    final void updateSelectedDrugs() {
        if (this.selectedDrugsTask == null) {
            this.selectedDrugsTask = new SelectDrugTask(this);
        }
        DrugSelectedReq request = this.selectedDrugsTask.getRequest();
        request.setLoginUserId(UserManager.getUser().id);
        request.setSelectAll("" + this.selectAllFlag);
        request.setDrugIds(this.selectedDrugIds);
        Log.e("req1 ", request.toString());
        this.selectedDrugsTask.setListener(new ShoppingCartUpdateCallback(this));
        this.selectedDrugsTask.execute();
        showLoading();
    }

    private View deleteView;

    /**
     * Fetches the whole cart for the logged-in user; it runs in onCreate and again on every
     * DrugPlaceholder event.
     */
    private void loadCartList() {
        if (this.cartListTask == null) {
            this.cartListTask = new CartListTask(this);
        }
        this.cartListTask.getRequest().setLoginUserId(UserManager.getUser().id);
        this.cartListTask.setListener(new ShoppingAddToCartCallback(this));
        this.cartListTask.execute();
        showLoading();
    }

    private void bindViews() {
        shopRecycler = this.findViewById(R.id.rc_shop);
        selectAllCheckBox = this.findViewById(R.id.cb_all);
        selectAllDeleteCheckBox = this.findViewById(R.id.cb_all_delete);
        priceText = this.findViewById(R.id.tv_price);
        checkOutText = this.findViewById(R.id.tv_check_out);
        emptyView = this.findViewById(R.id.rv_none);
        contentView3 = this.findViewById(R.id.rl_content);
        bottomDeleteView = this.findViewById(R.id.rl_bottom_delete);
        bottomView = this.findViewById(R.id.rl_bottom);
        deleteView = this.findViewById(R.id.tv_delete);
        // The checkout and delete buttons share the activity's onClick, while each select-all box
        // gets its own listener.
        this.checkOutText.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        shopRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectAllCheckBox.setOnClickListener(new ShoppingCartSelectAllListener(this));
        selectAllDeleteCheckBox.setOnClickListener(new ShoppingCartCheckAllListener(this));
    }

    /**
     * Ticks the delete-mode select-all box only when every row is marked for deletion. The loop
     * stops at the first unmarked row, and an empty cart counts as all marked; for example, rows
     * [true, false] give false and no rows give true.
     */
    final void updateSelectAllState() {
        Iterator it = this.cartItems.iterator();
        boolean all = true;
        while (true) {
            if (it.hasNext()) {
                if (!((DrugAddToCenterRes.AddToCenter.ShoppingCartInfos) it.next()).isSelectedToDelete()) {
                    all = false;
                    break;
                }
            } else {
                break;
            }
        }
        selectAllDeleteCheckBox.setChecked(all);
    }

    private void refreshCartList() {
        // The adapter is built once over cartItems; later calls only notify it, which works
        // because showCartData refills cartItems in place.
        if (this.cartAdapter == null) {
            this.cartAdapter = new ShopCartAdapter(this.cartItems, this.getResources(), this);
            this.cartAdapter.setListener(new ShoppingCartItemListener(this));
            this.shopRecycler.setAdapter(cartAdapter);
        } else {
            this.cartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it starts a request and shows loading; OrderSubmitCallback
     * and RefundSubmitCallback post this event, so a finished order or refund reloads the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder placeholder) {
        this.loadCartList();
    }

    @Override
    public void onClick(View v) {
        // Only the checkout and delete ids are handled here; every other view falls through to the
        // base class's onClick.
        int id = v.getId();
        if (id == R.id.tv_check_out) {
            if (this.selectedDrugIds.size() == 0) {
                ToastUtil.showToast("请选择结算药品");
                return;
            } else {
                this.submitCheckOut();
                return;
            }
        } else if (id == R.id.tv_delete) {
            if (this.deleteDrugIds.size() == 0) {
                ToastUtil.showToast("请选择要删除的药品");
                return;
            } else {
                this.deleteSelectedDrugs();
                return;
            }
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shopping_center);
        this.setDarkBarStyle();
        this.showBackButton();
        this.setBarText(1, "购物车");
        this.setBarText(2, "编辑");
        this.bindViews();
        this.loadCartList();
        // Registration lasts until onDestroy, so events posted while this screen exists reload the
        // cart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean editMode = false;

    @Override
    protected void onRightClick() {
        // Taps do nothing until a non-empty cart has been shown, because the adapter does not
        // exist before then.
        if (this.cartAdapter == null) {
            return;
        }
        // Each tap flips editMode; INVISIBLE keeps the hidden footer's space in the layout.
        this.editMode = !this.editMode;
        if (this.editMode) {
            this.setBarText(2, "完成");
            this.bottomView.setVisibility(View.INVISIBLE);
            this.bottomDeleteView.setVisibility(View.VISIBLE);
        } else {
            this.setBarText(2, "编辑");
            this.bottomView.setVisibility(View.VISIBLE);
            this.bottomDeleteView.setVisibility(View.INVISIBLE);
        }
        this.cartAdapter.setEditMode(this.editMode);
    }

    /**
     * Replaces cartItems only when the response carries a list, so a null list keeps the previous
     * rows. It then adds each selected drug's shopCartId to selectedDrugIds, skipping ids already
     * there; for example, two selected rows both with id A add A once.
     */
    private void showCartData(DrugAddToCenterRes drugAddToCenterRes) {
        this.cartData = drugAddToCenterRes.getObj();
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> items = this.cartData.getShoppingCartInfos();
        if (items != null) {
            this.cartItems.clear();
            this.cartItems.addAll(items);
        }
        this.refreshCartList();
        Iterator it = this.cartItems.iterator();
        while (it.hasNext()) {
            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos sci = (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos) it.next();
            Iterator drugs = sci.getDrugsInfo().iterator();
            while (drugs.hasNext()) {
                DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo dinfo = (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo) drugs.next();
                boolean selected = dinfo.isSelected();
                String id = dinfo.shopCartId;
                if (selected && !this.selectedDrugIds.contains(id)) {
                    this.selectedDrugIds.add(id);
                }
            }
        }
        if (this.cartData.isSelected()) {
            this.selectAllCheckBox.setChecked(true);
        } else {
            this.selectAllCheckBox.setChecked(false);
        }
        // The footer shows "￥" followed by the actual-payable string, and the checkout label
        // carries the amount; for example, an amount of 3 gives "去结算(3)".
        DrugAddToCenterRes.AddToCenter.CartSummary cs = this.cartData.getCartSummary();
        String allPrice = cs.getStrActualPayable();
        this.priceText.setText("￥" + allPrice);
        this.checkOutText.setText("去结算(" + cs.getAmount() + ")");
    }

    /**
     * An empty cart hides the content and clears the edit label; otherwise the content is shown,
     * filled by showCartData, and the label is reset to "编辑".
     */
    void handleCartResult(DrugAddToCenterRes drugAddToCenterRes) {
        if (drugAddToCenterRes.getObj().isEmpty()) {
            this.contentView3.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            this.setBarText(2, "");
        } else {
            this.contentView3.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.showCartData(drugAddToCenterRes);
            this.setBarText(2, "编辑");
        }
    }

    private AddToCartTask amountTask;
    CartListTask cartListTask;

    /**
     * Sets a row's quantity through the add-to-cart task with operation type "2" and the given
     * spec id. The amount is passed as given, with no range check here, and ShoppingCartCallback
     * handles the reply.
     */
    void changeDrugAmount(String drugId, int amount, String medicinalSpecId) {
        if (this.amountTask == null) {
            this.amountTask = new AddToCartTask(this);
        }
        DrugAddToCenterReq request = this.amountTask.getRequest();
        request.setAmout(amount);
        request.setOperType("2");
        request.setLoginUserId(UserManager.getUser().id);
        request.setDrugId(drugId);
        Log.e("req ", request.toString());
        request.medicinalSpecId = medicinalSpecId;
        this.amountTask.setListener(new ShoppingCartCallback(this));
        this.amountTask.execute();
        showLoading();
    }
}
