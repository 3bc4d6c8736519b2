/*
 * Shows the user's shopping cart and sends every cart request to the server. Loading, quantity
 * changes, checkout selection, deletion and order confirmation each use one task created on first
 * use, and each reply arrives in a small callback class that calls back into showCart and
 * hideLoading. Checkout choices live in selectedIds and are synced with the server on every
 * change. Delete choices live in deleteIds and the per-item flags and are sent only by
 * deleteSelected. The fragment registers on EventBus in initView, unregisters in onDestroy, and
 * reloads the cart whenever a DrugPlaceholder event arrives.
 */
package app.drug.category;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.net.req.DrugAddToCenterReq;
import com.example.mdrugs.net.req.DrugCenterDeleteDrugReq;
import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.req.DrugSelectedReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.ui.base2.BasePage;
import app.drug.adapter.ShopCartAdapter;
import app.drug.order.net.AddToCartTask;
import app.drug.order.net.CartListTask;
import app.drug.order.net.ClearCartTask;
import app.drug.order.net.ConfirmOrderTask;
import app.drug.order.net.SelectDrugTask;
import app.drugs.model.DrugPlaceholder;
import com.lorleren.pat.R;
import app.util.ToastUtil;

import java.util.ArrayList;

import modulebase.net.res.pat.UserPat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BasePage implements View.OnClickListener{
    private View contentView;
    private View               emptyView;
    private TextView           priceText;
    private TextView checkoutButton;


    private RecyclerView recyclerView;
    ShopCartAdapter adapter;

    private TextView editButton;
    private View     bottomBar;
    private View     deleteBar;
    private View              deleteButton;
    CheckBox selectAllBox;
    CheckBox selectAllDeleteBox;


    /**
     * One task for each kind of request, created on first use and then reused; the callback is
     * attached again on every call.
     */
    CartListTask cartLoadRequest;
    private AddToCartTask amountRequest;
    SelectDrugTask selectRequest;
    ConfirmOrderTask orderRequest;
    ClearCartTask deleteRequest;

    private int selectAllFlag=0;
    /**
     * Ids of drugs chosen for checkout; bindCart merges the server's selected flags back into this
     * list.
     */
    ArrayList<String> selectedIds  =new ArrayList<>();
    /**
     * Ids of drugs chosen for deletion; they stay local until deleteSelected sends them, and the
     * list is cleared after a successful delete.
     */
    ArrayList<String> deleteIds  =new ArrayList<>();

    private boolean editMode;
    private DrugAddToCenterRes.AddToCenter cartData;
    /**
     * The same list instance the ShopCartAdapter is built with, so bindCart refills it in place
     * instead of replacing it.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> cartItems =new ArrayList<>();
    public ShopCartFragment(Context context) {
        super(context);
    }

    // Sends the drugs chosen for checkout to the server
    final void submitSelection() {
        // The task is reused; each call rebuilds its request from the current selectedIds and
        // attaches a fresh CartSelectCallback before executing.
        if (selectRequest == null) {
            selectRequest = new SelectDrugTask(this);
        }
        DrugSelectedReq req = selectRequest.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        // selectAllFlag is private and never assigned after its initializer, so the string "0" is
        // sent alongside the explicit id list.
        req.setSelectAll("" + selectAllFlag);
        req.setDrugIds(selectedIds);
        Log.e("req1 ", req.toString());
        selectRequest.setListener(new CartSelectCallback(this));
        selectRequest.execute();
        showLoading();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_shop_cart);

        // Views are found before the first load, so that the reply has views to update.
        initViews();

       loadCart();
        EventBus.getDefault().register(this);

    }



    private void initViews() {
        recyclerView=(RecyclerView)findView(R.id.rc_shop);
        selectAllBox = (CheckBox) findView(R.id.cb_all);
        selectAllDeleteBox=(CheckBox)findView(R.id.cb_all_delete);
        priceText=(TextView)findView(R.id.tv_price);
        checkoutButton=(TextView)findView(R.id.tv_check_out);

        editButton =(TextView)findView(R.id.tv_edit);
        editButton.setOnClickListener(this);

        emptyView=findView(R.id.rv_none);
        contentView =findView(R.id.rl_content);
        deleteBar=findView(R.id.rl_bottom_delete);
        bottomBar=findView(R.id.rl_bottom);
        deleteButton=findView(R.id.tv_delete);
        checkoutButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        selectAllBox.setOnClickListener(new SelectAllCartListener(this));
        selectAllDeleteBox.setOnClickListener(new DeleteAllListener(this));

    }

    /**
     * Ticks the delete-all box only when every category is flagged; an empty cart leaves the box
     * ticked, because the loop then never clears allSelected.
     */
    final void updateSelectAllState() {
        boolean allSelected = true;
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category : cartItems) {
            if (!category.isSelectedToDelete()) {
                allSelected = false;
                break;
            }
        }
        selectAllDeleteBox.setChecked(allSelected);
    }

    private void bindAdapter() {
        // The adapter is created once, on the first non-empty cart reply, with the current edit
        // mode; later replies only redraw it.
        if (adapter==null){
            adapter=new ShopCartAdapter(cartItems,context.getResources(),context);
            adapter.setListener(new CartItemHandler(this));
            adapter.setEditMode(editMode);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs on the main thread. Each DrugPlaceholder event, including those posted by
     * CartAmountCallback and CartDeleteCallback, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder hashMap) {
        loadCart();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Edit mode swaps the checkout bar for the delete bar and relabels the button. The adapter
        // is told only if it already exists, and bindAdapter passes the mode in when it creates
        // the adapter later.
        if (id == R.id.tv_edit) {
                editMode = !editMode;
                if (!editMode) {
                    editButton.setText("编辑");
                bottomBar.setVisibility(View.VISIBLE);
                    deleteBar.setVisibility(View.INVISIBLE);
                } else {
                    editButton.setText("完成");
                    bottomBar.setVisibility(View.INVISIBLE);
                    deleteBar.setVisibility(View.VISIBLE);
                }

                if (adapter != null) {
                    adapter.setEditMode(editMode);
                }
        } else if (id == R.id.tv_check_out) {
                // Checkout and delete are refused with a toast when their id lists are empty, so
                // no request is sent.
                if (selectedIds.size()==0){
                    ToastUtil.showToast("请选择结算药品");
                 return;
                }
                submitOrder();
        } else if (id == R.id.tv_delete) {
                if(deleteIds.size()==0){
                    ToastUtil.showToast("请选择要删除的药品");
                    return;
                }
                deleteSelected();
        }
    }



    private void bindCart(DrugAddToCenterRes res){
        // A null shopping-cart list keeps the previous items, while a non-null one replaces them.
        cartData = res.getObj();
        ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> dataArray =cartData.getShoppingCartInfos();
        if (dataArray!=null){
            cartItems.clear();
            cartItems.addAll(dataArray);
        }
        bindAdapter();


        // Server-selected drugs are merged into selectedIds without duplicates; no id is ever
        // removed here.
        for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos category : cartItems) {
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> products =
                    category.getDrugsInfo();
            for (DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo product : products) {
                boolean isSelected = product.isSelected();
                String id = product.getDrug().getId();
                if (isSelected) {
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                    }
                }
            }
        }
        // The checkout select-all box mirrors the cart's selected flag from the server.
        if (cartData.isSelected())
            selectAllBox.setChecked(true);
        else
            selectAllBox.setChecked(false);

        DrugAddToCenterRes.AddToCenter.CartSummary summary =
                cartData.getCartSummary();
        String price = summary.getStrActualPayable();
        // The price is shown after a yuan sign, and the checkout label carries the summary amount
        // in parentheses; an amount of 3, for example, ends the label with (3).
        priceText.setText("￥"+price);
        checkoutButton.setText("去结算(" + summary.getAmount() + ")");
    }


    private void submitOrder() {
        if(orderRequest==null)
            orderRequest=new ConfirmOrderTask(this);
        // Only the user id goes into this request; the drug choice is sent only through
        // submitSelection.
        orderRequest.getRequest().setLoginUserId(UserManager.getUser().id);
        orderRequest.setListener(new ConfirmOrderCallback(this));
        orderRequest.execute();
        showLoading();
    }

    final void deleteSelected() {
        if (deleteRequest == null) {
            deleteRequest = new ClearCartTask(this);
        }
        DrugCenterDeleteDrugReq req = deleteRequest.getRequest();
        // The delete request carries deleteIds and a select-all value of "0"; here showLoading
        // comes before execute, unlike the other requests.
        req.setDrugIds(deleteIds);
        req.setLoginUserId(UserManager.getUser().id);
        req.setSelectAll("0");
        deleteRequest.setListener(new CartDeleteCallback(this));
        showLoading();
        deleteRequest.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    public void loadCart() {
        // The task is created before the user check, but without a logged-in user nothing is sent
        // and no loading state is shown.
        if (cartLoadRequest == null) {
            cartLoadRequest = new CartListTask(this);
        }
        DrugDetailsReq req= cartLoadRequest.getRequest();
        UserPat user = UserManager.getUser();
        if (user == null) {
            return;
        }
        req.setLoginUserId(user.id);
        cartLoadRequest.setListener(new CartLoadCallback(this));
        cartLoadRequest.execute();
        showLoading();
    }
    void showCart(DrugAddToCenterRes res){
        // An empty cart hides the content and clears the edit label. Both branches return early if
        // the views have not been found yet. Only a non-empty cart reaches bindCart, so
        // selectedIds and the price are not refreshed for an empty one.
        if (res.getObj().isEmpty()){
            if(contentView ==null)
                return;
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            editButton.setText("");
        }else {
            if(contentView ==null)
                return;
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            bindCart(res);
            editButton.setText("编辑");
        }
    }

    void changeAmount(String id, int type) {
        if (amountRequest == null) {
            amountRequest = new AddToCartTask(this);
        }
        DrugAddToCenterReq req = amountRequest.getRequest();
        // type is forwarded as the new amount with oper type "2". The reply goes to
        // CartAmountCallback, which also calls reload when the request fails.
        req.setAmout(type);
        req.setOperType("2");
        req.setLoginUserId(UserManager.getUser().id);
        req.setDrugId(id);
        Log.e("req ",req.toString());
        amountRequest.setListener(new CartAmountCallback(this));
        amountRequest.execute();
        showLoading();
    }
}
