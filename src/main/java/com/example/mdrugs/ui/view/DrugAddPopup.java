/*
 * Popup where the user picks a drug spec and a quantity, then either adds it to the cart or buys
 * it now. setData, which uses the views looked up in initViews, fills the title, image and stock,
 * puts the drug's specs in a two-column grid and starts the quantity at 1. The plus and minus
 * buttons go through updateNumber, which keeps the quantity between 1 and the stock and reprices
 * it with updatePrice. Confirm sends the purchase mode and a DrugSpecItem holding the quantity and
 * the adapter's selected spec to popupListener with code 1242, then dismisses.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res2.DrawableIds2;
import app.drug.adapter.SpecAdapter;
import app.drugs.model.DrugSpecItem;

import com.example.mdrugs.net.res.DrugDetailsRes;

import app.popup4.BasePopup;
import app.util.ToastUtil;
import app.image.ImageLoader2;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 药品加入购物车或立即购买
 */
public class DrugAddPopup extends BasePopup implements View.OnClickListener {
    private RecyclerView specRecycler;
    /**
     * Set by setData and handed back unchanged in the confirm callback.
     */
    private int purchaseMode = 0; //购买模式：1 加入购物车，其他 立即购买
    /**
     * Stays null until setData gets a drug; confirm then sends the item without a spec.
     */
    private SpecAdapter specAdapter;
    private DrugDetailsRes.DetailsRes drugDetails;
    TextView priceView;
    EditText numberEdit;
    /**
     * Upper bound for the quantity; setData raises it to at least 1, so the range 1..stock is
     * never empty.
     */
    int stockNumber;
    ArrayList<DrugDetailsRes.DetailsRes.SpecDetails> specList;
    private ImageView addButton, reduceButton;

    private TextView confirmButton;
    private TextView titleView;
    private TextView specView;
    ImageView picView;

    @Override
    public void onClick(View v) {
        int btnId = v.getId();
        if (btnId == R.id.im_add) {
            String number = numberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(number)) number = "1";
            // An empty box counts as 1, so plus then gives 2.
            updateNumber(Integer.parseInt(number) + 1);
        } else if (btnId == R.id.im_delete) {
            String number = numberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(number)) number = "1";
            // From an empty box minus gives 0, which updateNumber lifts back to 1.
            updateNumber(Integer.parseInt(number) - 1);
        } else if (btnId == R.id.iv_close) {
            dismiss();
        } else if (btnId == R.id.tv_confirm) {
            String number = numberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showToast("请选择数量");
                return;
            }
            int quantity = Integer.parseInt(number);//获取数量
            DrugSpecItem selectedItem = new DrugSpecItem();
            selectedItem.quantity = quantity;
            //获取选中的规格
            if (specAdapter != null) {
                DrugDetailsRes.DetailsRes.SpecDetails selectedSpec = specAdapter.getSelectedSpec();
                selectedItem.spec = selectedSpec;
            }
            //把购买模式和选中的数量、规格回传
            popupListener.onCallback(1242, purchaseMode, selectedItem);
            dismiss();
        }
    }


    public DrugAddPopup(Activity context) {
        super(context);
    }

    /**
     * Clamps before writing: with stock 5, 0 becomes 1, 6 becomes 5 and 3 stays 3.
     */
    private void updateNumber(int cuNumber) {
        if (cuNumber < 1) {
            cuNumber = 1;
        } else {
            cuNumber = cuNumber > stockNumber ? stockNumber : cuNumber;
        }
        numberEdit.setText(cuNumber + "");
        // Puts the cursor after the last digit so further typing appends.
        numberEdit.setSelection((cuNumber + "").length());
        updatePrice();
    }

    /**
     * Total is quantity times the sell price string parsed as a decimal. For example, 3 and "12.5"
     * give 37.5, shown as "￥ 37.5".
     */
    final void updatePrice() {
        String sell_price = drugDetails.getDrug().getSellPrice();
        int i = Integer.parseInt(numberEdit.getText().toString().trim());
        // BigDecimal keeps the decimal price exact, and toPlainString below avoids exponent
        // notation.
        BigDecimal v = new BigDecimal(sell_price.trim()).multiply(BigDecimal.valueOf(i));
        String priceStr = v.toPlainString();
        priceView.setText("￥ " + priceStr);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_drug_add);
        confirmButton = findView(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        findView(R.id.iv_close).setOnClickListener(this);

        titleView = findView(R.id.tv_title);
        picView = findView(R.id.iv_pic);
        addButton = findView(R.id.im_add);
        reduceButton = findView(R.id.im_delete);
        specView = findView(R.id.tv_specification);
        priceView = findView(R.id.tv_price);
        numberEdit = findView(R.id.et_number);

        specRecycler = findView(R.id.rc_data);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        specRecycler.setLayoutManager(layoutManager);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        numberEdit.addTextChangedListener(new ViewDateListener(this));
    }

    public void setData(DrugDetailsRes.DetailsRes data, int mode) {
        if (data == null) {
            return;
        }
        drugDetails = data;
        final DrugDetailsRes.DetailsRes.DrugDetails drug = drugDetails.getDrug();

        if (drug != null) {
            specList = drug.specItemList;
            specAdapter = new SpecAdapter(specList, activity.getResources(), activity);
            specRecycler.setAdapter(specAdapter);
            specAdapter.setListener(new SpecItemListener(this));
        }

        purchaseMode = mode;
        if (purchaseMode == 1) {
            confirmButton.setText("加入购物车");
        } else {
            confirmButton.setText("立即购买");
        }

        // This local shadows the field of the same name and holds the drug, not the whole details
        // object.
        final DrugDetailsRes.DetailsRes.DrugDetails drugDetails = data.getDrug();
        // Without a drug the title, image and stock are left as before and the quantity is not
        // reset.
        if (drugDetails == null) {
            return;
        }
        String name = drugDetails.getCommonName();
        titleView.setText(name + "");
        String url = drugDetails.getIconUrl();
        ImageLoader2.loadImage(activity, url, DrawableIds2.ic_launcher, picView);
        // The label shows the raw stock, so a stock of 0 is shown as 0 even though the cap below
        // becomes 1.
        specView.setText("库存" + drugDetails.getStockNumber() + "件");
        stockNumber = drugDetails.getStockNumber();
        if (stockNumber < 1) stockNumber = 1;

        // Resets the quantity to 1, which also fills the price.
        updateNumber(1);

    }


}
