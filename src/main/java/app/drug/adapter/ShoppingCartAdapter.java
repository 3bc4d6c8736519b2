/*
 * Shows a cart split into groups. Each row is titled with the name from getSysHos and shows
 * freight, the payable subtotal, the item count, a nested list of the group's drugs, and an input
 * for a buyer message. The caller's list is kept by reference, and edits flow back into it. A
 * BuyerMessageWatcher writes typed messages into the group. Drug taps and amount changes reach
 * ShoppingCartListener through CartDrugEventBridge with both the group and drug positions.
 * setDisplayMode, setShowFee and setEditable each rebind every row so the new setting takes
 * effect.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;

    /**
     * This field is package-visible so BuyerMessageWatcher can store a message into the group at
     * its bound position.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> carts = new ArrayList<>();
    private int pageCount = 0;

    /**
     * Handed to every nested DrugItemAdapter through setPayMode on each bind.
     */
    private String displayMode = "2";
    private boolean editable = true;
    private boolean showFee = true;

    public interface ShoppingCartListener {
        void onCountChanged(int cartIndex, int drugIndex, int count);

        void onDrugChanged(int cartIndex, int position, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo);
    }

    ShoppingCartListener listener;

    public ShoppingCartAdapter(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> carts, Resources resources, Context context) {
        this.carts = carts;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShoppingCartHolder) {
            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos shoppingCartInfos = carts.get(position);
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugsInfo = shoppingCartInfos.getDrugsInfo();
            // A new nested adapter is built on every bind, so a recycled row shows this group's
            // drugs. A group with no drugs hides the list.
            if (drugsInfo.size() > 0) {
                ((ShoppingCartHolder) holder).drugList.setVisibility(View.VISIBLE);
                ((ShoppingCartHolder) holder).drugList.setLayoutManager(new LinearLayoutManager(context));
                DrugItemAdapter drugAdapter = new DrugItemAdapter(drugsInfo, resources, context);
                drugAdapter.setPayMode(displayMode);
                ((ShoppingCartHolder) holder).drugList.setAdapter(drugAdapter);
                // The bridge carries this group's position, so the listener can tell which group
                // an inner drug event came from.
                drugAdapter.setListener(new CartDrugEventBridge(this, position));
            } else {
                ((ShoppingCartHolder) holder).drugList.setVisibility(View.GONE);
            }

            DrugAddToCenterRes.AddToCenter.FreightDetail freightDetail = shoppingCartInfos.getFreightDetail();
            // Free freight shows a fixed label. Otherwise the fee appears after a currency sign
            // when showFee is true, and the field is left blank when it is false.
            if (freightDetail.isFree()) {
                ((ShoppingCartHolder) holder).feeView.setText("包邮");
            } else {
                if (showFee) {
                    ((ShoppingCartHolder) holder).feeView.setText("￥" + freightDetail.getStrFee());
                } else {
                    ((ShoppingCartHolder) holder).feeView.setText("");
                }
            }

            ((ShoppingCartHolder) holder).titleView.setText(shoppingCartInfos.getSysHos().getHosName());

            // The subtotal is the group's actual payable, not the total payable that the order
            // list shows.
            DrugAddToCenterRes.AddToCenter.CartSummary hosSummary = shoppingCartInfos.getHosSummary();
            ((ShoppingCartHolder) holder).priceView.setText("￥" + hosSummary.getActualPayable());
            ((ShoppingCartHolder) holder).amountView.setText("共" + hosSummary.getAmount() + "件商品，小计：");

            // a recycled holder still carries the watcher of the position it was bound to before
            if (((ShoppingCartHolder) holder).messageWatcher != null) {
                ((ShoppingCartHolder) holder).messageInput.removeTextChangedListener(((ShoppingCartHolder) holder).messageWatcher);
            }

            // The text is set after the old watcher is removed and before the new one is added, so
            // filling the input does not write back into the data. The new watcher then keeps this
            // holder and position, and stores the trimmed input into carts at that position on
            // every later change.
            String buyerMessage = shoppingCartInfos.getBuyerMessage();
            // The message area is always visible. An empty message clears the
            // input so recycled text does not carry over.
            if (!TextUtils.isEmpty(buyerMessage)) {
                ((ShoppingCartHolder) holder).messageInput.setText(buyerMessage);
                ((ShoppingCartHolder) holder).messageLayout.setVisibility(View.VISIBLE);
            } else {
                ((ShoppingCartHolder) holder).messageInput.setText("");
                // When the row is not editable, an empty message shows a hint with right-aligned
                // text instead of an empty box.
                if (!editable) {
                    ((ShoppingCartHolder) holder).messageInput.setHint("无");
                    ((ShoppingCartHolder) holder).messageInput.setGravity(Gravity.RIGHT);
                }
                ((ShoppingCartHolder) holder).messageLayout.setVisibility(View.VISIBLE);
            }

            ((ShoppingCartHolder) holder).messageWatcher = new BuyerMessageWatcher(this, holder, position);
            ((ShoppingCartHolder) holder).messageInput.addTextChangedListener(((ShoppingCartHolder) holder).messageWatcher);

            // Editable rows accept focus and typing. Read-only rows refuse focus, so nothing can
            // be typed into the message.
            if (editable) {
                ((ShoppingCartHolder) holder).messageInput.setFocusableInTouchMode(true);
                ((ShoppingCartHolder) holder).messageInput.setFocusable(true);
            } else {
                ((ShoppingCartHolder) holder).messageInput.setFocusable(false);
                ((ShoppingCartHolder) holder).messageInput.setFocusableInTouchMode(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_drug_order_de1, null);
            return new ShoppingCartHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    /**
     * Triggers a full rebind, which builds new nested adapters that carry the new mode.
     */
    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    public void setShowFee(boolean showFee) {
        this.showFee = showFee;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setListener(ShoppingCartListener listener) {
        this.listener = listener;
    }

    public static class ShoppingCartHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private final TextView feeView;
        private final TextView priceView;
        private final TextView amountView;
        private final RecyclerView drugList;

        final EditText messageInput;
        private final View messageLayout;
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it.
         */
        TextWatcher messageWatcher;

        public ShoppingCartHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            feeView = itemView.findViewById(R.id.tv_fee);
            priceView = itemView.findViewById(R.id.tv_price);
            amountView = itemView.findViewById(R.id.tv_amount);
            drugList = itemView.findViewById(R.id.rc_drug);
            messageInput = itemView.findViewById(R.id.et_words);
            messageLayout = itemView.findViewById(R.id.rl_message);
        }
    }

}
