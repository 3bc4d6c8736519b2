/*
 * Shows the confirm-order list with one row per seller cart: each row binds the cart's hospital
 * name, freight, payable total, item count and buyer message, and hosts a nested DrugItemAdapter
 * for that cart's drugs. Amount changes and clicks from the nested list come back through
 * NestedItemListener, which adds this row's index before passing them on to the
 * ConfirmOrderListener set here. Message edits are written back into shoppingCarts by
 * BuyerMessageWatcher2. Changing payMode or showFreight rebinds every row, so each nested adapter
 * is rebuilt with the new setting.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

/**
 * 确认订单 适配器
 */
public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * BuyerMessageWatcher2 reads this by position. The constructor replaces the empty default with
     * the caller's list, so message edits land in that list.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> shoppingCarts = new ArrayList<>();
    private Context context;
    private int pageMode = 0;
    /**
     * Passed to each nested DrugItemAdapter, which shows its amount controls only when the value
     * is "2".
     */
    private String payMode = "2";
    /**
     * When false, the message box can't take focus, and an empty message shows the hint "无"
     * aligned right.
     */
    private boolean editable = true;
    private boolean showFreight = true; //默认显示运费

    public ConfirmOrderAdapter(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> shoppingCarts, Resources resources, Context context) {
        this.shoppingCarts = shoppingCarts;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return shoppingCarts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConfirmOrderViewHolder) {

            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos shoppingCart = shoppingCarts.get(position);

            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugsInfos = shoppingCart.getDrugsInfo();
            // A new nested adapter and layout manager are made on every bind, so the pay mode and
            // the listener's seller index always match the current row.
            if (drugsInfos.size() > 0) {
                ((ConfirmOrderViewHolder) holder).drugList.setVisibility(View.VISIBLE);
                ((ConfirmOrderViewHolder) holder).drugList.setLayoutManager(new LinearLayoutManager(context));
                DrugItemAdapter drugAdapter = new DrugItemAdapter(drugsInfos, resources, context);
                drugAdapter.setPayMode(payMode);
                ((ConfirmOrderViewHolder) holder).drugList.setAdapter(drugAdapter);
                // NestedItemListener keeps this row's position, so ConfirmOrderListener gets both
                // the seller index and the drug index.
                drugAdapter.setListener(new NestedItemListener(this, position));
            } else {
                ((ConfirmOrderViewHolder) holder).drugList.setVisibility(View.GONE);
            }

            //运费
            DrugAddToCenterRes.AddToCenter.FreightDetail freightDetail = shoppingCart.getFreightDetail();
            // Free shipping always shows "包邮". Otherwise the fee is shown with a ￥ sign only while
            // showFreight is true, and the label is blanked when it is false.
            if (freightDetail.isFree()) {
                ((ConfirmOrderViewHolder) holder).feeView.setText("包邮");
            } else {
                if (showFreight) {
                    ((ConfirmOrderViewHolder) holder).feeView.setText("￥" + freightDetail.getStrFee());
                } else {
                    ((ConfirmOrderViewHolder) holder).feeView.setText("");
                }
            }

            //标题
            ((ConfirmOrderViewHolder) holder).titleView.setText(shoppingCart.getSysHos().getHosName());

            //金额汇总
            DrugAddToCenterRes.AddToCenter.CartSummary hosSummary = shoppingCart.getHosSummary();

            ((ConfirmOrderViewHolder) holder).priceView.setText("￥" + hosSummary.getActualPayable());
            ((ConfirmOrderViewHolder) holder).amountView.setText("共" + hosSummary.getAmount() + "件商品，小计：");

            //买家留言
            String buyerMessage = shoppingCart.getBuyerMessage();
            // The old watcher is removed before setText so that filling in the stored message
            // doesn't fire it. Without this, a recycled holder's watcher would write this cart's
            // text into the cart of the row it was last bound to.
            if (((ConfirmOrderViewHolder) holder).messageWatcher != null) {
                ((ConfirmOrderViewHolder) holder).messageEdit.removeTextChangedListener(((ConfirmOrderViewHolder) holder).messageWatcher);
            }
            if (!TextUtils.isEmpty(buyerMessage)) {
                ((ConfirmOrderViewHolder) holder).messageEdit.setText(buyerMessage);
            } else {
                ((ConfirmOrderViewHolder) holder).messageEdit.setText("");
                if (!editable) {
                    ((ConfirmOrderViewHolder) holder).messageEdit.setHint("无");
                    ((ConfirmOrderViewHolder) holder).messageEdit.setGravity(Gravity.RIGHT);
                }
            }
            ((ConfirmOrderViewHolder) holder).messageWatcher = new BuyerMessageWatcher2(this, holder, position);
            ((ConfirmOrderViewHolder) holder).messageEdit.addTextChangedListener(((ConfirmOrderViewHolder) holder).messageWatcher);

            if (editable) {
                ((ConfirmOrderViewHolder) holder).messageEdit.setFocusableInTouchMode(true);
                ((ConfirmOrderViewHolder) holder).messageEdit.setFocusable(true);
            } else {
                ((ConfirmOrderViewHolder) holder).messageEdit.setFocusable(false);
                ((ConfirmOrderViewHolder) holder).messageEdit.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so the null return is never reached for this
        // adapter's own items.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_drug_confirm_order1, null);
            return new ConfirmOrderViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * notifyDataSetChanged rebinds every row, and each rebind creates a new nested adapter that
     * carries this pay mode.
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
        notifyDataSetChanged();
    }

    public void setShowFreight(boolean showFreight) {
        this.showFreight = showFreight;
        notifyDataSetChanged();
    }

    public void setListener(ConfirmOrderListener listener) {
        this.listener = listener;
    }

    /**
     * messageWatcher is package-visible and mutable so that onBindViewHolder can swap the watcher
     * when a holder is recycled.
     */
    public static class ConfirmOrderViewHolder extends RecyclerView.ViewHolder {
        final EditText messageEdit;
        TextWatcher messageWatcher;
        private final TextView amountView;
        private final TextView priceView;
        private final TextView feeView;
        private final RecyclerView drugList;
        private TextView titleView;

        public ConfirmOrderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            feeView = itemView.findViewById(R.id.tv_fee);
            priceView = itemView.findViewById(R.id.tv_price);
            amountView = itemView.findViewById(R.id.tv_amount);
            drugList = itemView.findViewById(R.id.rc_drug);
            messageEdit = itemView.findViewById(R.id.et_words);
        }
    }

    /**
     * Receives the nested drug events. NestedItemListener drops the events while this is null.
     */
    ConfirmOrderListener listener;

    public interface ConfirmOrderListener {
        /**
         * sellerPosition indexes shoppingCarts, and drugPosition indexes that cart's drug list.
         */
        void onNestedAmountChanged(int sellerPosition, int drugPosition, int amount);

        void onNestedItemClick(int sellerPosition, int drugPosition, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo);
    }

}
