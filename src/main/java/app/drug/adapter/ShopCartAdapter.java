/*
 * Shows a shopping cart grouped by hospital. Each row has the hospital name, a checkbox and a
 * nested DrugCartAdapter listing that hospital's drugs. Clicks on the hospital checkbox go through
 * CartCheckClickListener. ShopCartChildListener wraps every drug-level callback of the nested
 * adapter with the hospital position, so the single ShopCartListener receives both levels. All
 * state changes are left to that listener. setEditMode reaches the drug rows because rebinding
 * builds new child adapters with the current mode.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import java.util.ArrayList;

// app.drug.adapter.ShopCartAdapter
public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, assigned, not copied. Each element carries its own drug list and
     * selection flags.
     */
    private ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> shopCarts = new ArrayList<>();
    private int selectedPosition = 0;
    private Context context;
    boolean editMode = false;
    Resources resources;

    ShopCartListener listener;

    /**
     * shopPosition indexes this adapter's list and drugPosition that hospital's drug list, both as
     * of their last bind.
     */
    public interface ShopCartListener {
        void onShopItemChecked(int position, boolean checked);

        void onShopItemCheckedToDelete(int position, boolean checked);


        void onDrugItemClick(int shopPosition, int drugposition);

        void onDrugItemDelete(int shopPosition, int drugPosition);

        void onDrugItemChecked(int shopPosition, int drugPosition, boolean checked);

        void onDrugItemCheckedToDelete(int shopPosition, int drugPosition, boolean checked);

        void onDrugAmountChange(int shopPosition, int drugPosition, int count);

    }

    /**
     * notifyDataSetChanged rebinds every hospital row. That recreates each child adapter with the
     * new mode and refreshes the hospital checkboxes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    public void setListener(ShopCartListener listener) {
        this.listener = listener;
    }

    public ShopCartAdapter(ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> list, Resources resources, Context context) {
        shopCarts = list;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return shopCarts.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopCartViewHolder) {
            DrugAddToCenterRes.AddToCenter.ShoppingCartInfos info = shopCarts.get(position);
            // new一个adapter
            ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo> drugsInfo = info.getDrugsInfo();
            // A hospital with no drugs has its nested list hidden rather than shown empty.
            int size = drugsInfo.size();
            if (size > 0) {
                ((ShopCartViewHolder) holder).drugRecycler.setVisibility(View.VISIBLE);
                ((ShopCartViewHolder) holder).drugRecycler.setLayoutManager(new LinearLayoutManager(context));
                // A new child adapter and a new LinearLayoutManager are built on each bind, so
                // nested drug rows keep no state across rebinds. The mode is set before the
                // adapter is attached.
                final DrugCartAdapter drugCartAdapter = new DrugCartAdapter(drugsInfo, resources, context);
                drugCartAdapter.setEditMode(editMode);
                ((ShopCartViewHolder) holder).drugRecycler.setAdapter(drugCartAdapter);

                // Drug callbacks carry only the drug index, and the wrapper adds this hospital's
                // position. For example, drug 1 under hospital 2 reaches onDrugAmountChange(2, 1,
                // count).
                drugCartAdapter.setListener(new ShopCartChildListener(this, position));
            } else {
                ((ShopCartViewHolder) holder).drugRecycler.setVisibility(View.GONE);
            }

            ((ShopCartViewHolder) holder).hospitalName.setText(info.getSysHos().getHosName());
            // As in DrugCartAdapter, the box shows isSelectedToDelete in edit mode and isSelected
            // otherwise.
            if (editMode) {
                if (info.isSelectedToDelete()) {
                    ((ShopCartViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((ShopCartViewHolder) holder).checkBox.setChecked(false);
                }
            } else {
                if (info.isSelected()) {
                    ((ShopCartViewHolder) holder).checkBox.setChecked(true);
                } else {
                    ((ShopCartViewHolder) holder).checkBox.setChecked(false);
                }
            }

            // 编辑或者完成
            ((ShopCartViewHolder) holder).checkBox.setOnClickListener(new CartCheckClickListener(this, position, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                View view1 = View.inflate(context, R.layout.item_drug_shop_center1, null);
                return new ShopCartViewHolder(view1);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class ShopCartViewHolder extends RecyclerView.ViewHolder {
        private final View goButton;
        private final View expandIcon;
        private TextView hospitalName; // 医院名称
        /**
         * Package-private so CartCheckClickListener can read the box's state after a click.
         */
        final CheckBox checkBox;
        private final TextView feeView;
        private final RecyclerView drugRecycler;  // 购物项的列表

        public ShopCartViewHolder(View view) {
            super(view);
            hospitalName = view.findViewById(R.id.tv_title);
            feeView = view.findViewById(R.id.tv_fee);
            checkBox = view.findViewById(R.id.cb);
            drugRecycler = view.findViewById(R.id.rc_drug);
            expandIcon = view.findViewById(R.id.iv);
            goButton = view.findViewById(R.id.tv_go);
        }
    }
}
