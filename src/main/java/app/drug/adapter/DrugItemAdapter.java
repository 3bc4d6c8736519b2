/*
 * Lists the drugs of one seller cart on the confirm-order screen, binding the title, spec, price,
 * amount and icon of each DrugsInfo. It doesn't change amounts itself. The minus, plus and
 * typed-amount handlers (DecreaseClickListener2, IncreaseClickListener2, NestedAmountWatcher) and
 * the row click handler (ItemClickListener2) read items and listener and report a requested amount
 * or the tapped item to DrugItemListener. ConfirmOrderAdapter builds one of these per seller row
 * and sets its pay mode and a NestedItemListener.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;
import com.lorleren.pat.R;
import app.res2.DrawableIds2;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

/**
 * 订单药品 适配器
 */
public class DrugItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * The listener classes in this package read this by position. The constructor replaces the
     * empty default with the caller's list.
     */
    ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> items = new ArrayList<>();
    private Context context;

    private int selectedPosition = 0;
    /**
     * The amount controls show only when this equals "2". Any other value, null included, hides
     * them.
     */
    private String payMode = "2";

    public DrugItemAdapter(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DrugItemViewHolder) {
            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo = items.get(position);
            ((DrugItemViewHolder) holder).titleView.setText(drugsInfo.getDrug().getTitle());
            ((DrugItemViewHolder) holder).priceView.setText("￥" + drugsInfo.getDrug().getSellPrice());

            //规格
            DrugDetailsRes.DetailsRes.SpecDetails specDetails = drugsInfo.drugsMedicinalSpecVo;

            // When the item carries spec details, the spec name and spec price override the drug's
            // norms and sell price set above. Otherwise the drug's own values are used.
            if (specDetails != null) {
                ((DrugItemViewHolder) holder).specView.setText("规格:" + specDetails.specName);
                ((DrugItemViewHolder) holder).priceView.setText("￥" + specDetails.specPrice);
            } else {
                ((DrugItemViewHolder) holder).specView.setText("规格:" + drugsInfo.getDrug().getNorms());
                ((DrugItemViewHolder) holder).priceView.setText("￥" + drugsInfo.getDrug().getSellPrice());
            }

            // The watcher is removed and cleared before setText, so writing the stored amount
            // during binding doesn't report an amount change to the listener.
            if (((DrugItemViewHolder) holder).amountWatcher != null) {
                ((DrugItemViewHolder) holder).numberEdit.removeTextChangedListener(((DrugItemViewHolder) holder).amountWatcher);
                ((DrugItemViewHolder) holder).amountWatcher = null;
            }
            ((DrugItemViewHolder) holder).numberEdit.setText("" + drugsInfo.getDrugSummary().getAmount());
            ((DrugItemViewHolder) holder).amountView.setText("× " + drugsInfo.getDrugSummary().getAmount());

            ImageLoader2.loadImage(context, drugsInfo.getDrug().getIconUrl(), DrawableIds2.ic_launcher, ((DrugItemViewHolder) holder).iconView);
            ((DrugItemViewHolder) holder).amountWatcher = new NestedAmountWatcher(this, holder, position);
            ((DrugItemViewHolder) holder).numberEdit.addTextChangedListener(((DrugItemViewHolder) holder).amountWatcher);
            ((DrugItemViewHolder) holder).deleteButton.setOnClickListener(new DecreaseClickListener2(this, position));
            ((DrugItemViewHolder) holder).addButton.setOnClickListener(new IncreaseClickListener2(this, position));

            if (TextUtils.equals("2", payMode)) {
                ((DrugItemViewHolder) holder).amountLayout.setVisibility(View.VISIBLE);
            } else {
                ((DrugItemViewHolder) holder).amountLayout.setVisibility(View.GONE);
            }

            //点击
            ((DrugItemViewHolder) holder).contentLayout.setOnClickListener(new ItemClickListener2(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so this is the only branch taken.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_drug_confirm_order2, null);
            return new DrugItemViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * notifyDataSetChanged rebinds the rows so that amountLayout visibility follows the new mode.
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
        notifyDataSetChanged();
    }

    public static class DrugItemViewHolder extends RecyclerView.ViewHolder {
        final EditText numberEdit;
        private final ImageView iconView;
        private final TextView priceView;
        private final TextView amountView;
        private final TextView specView;
        private final View deleteButton;
        private final View addButton;
        private final View amountLayout;
        private final View contentLayout;
        private TextView titleView;
        private TextWatcher amountWatcher;

        public DrugItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_pic);
            priceView = itemView.findViewById(R.id.tv_price);
            amountView = itemView.findViewById(R.id.tv_amount);
            specView = itemView.findViewById(R.id.tv_specification);
            numberEdit = itemView.findViewById(R.id.et_number);
            deleteButton = itemView.findViewById(R.id.im_delete);
            addButton = itemView.findViewById(R.id.im_add);
            amountLayout = itemView.findViewById(R.id.rl_amount);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * May be null. Every handler checks it before calling, so events are dropped until setListener
     * is called.
     */
    DrugItemListener listener;

    public void setListener(DrugItemListener listener) {
        this.listener = listener;
    }

    public interface DrugItemListener {
        /**
         * amount is the requested value. This adapter never writes it into items.
         */
        void onAmountChanged(int itemPosition, int amount);

        void onItemClick(int itemPosition, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugsInfo);
    }

}
