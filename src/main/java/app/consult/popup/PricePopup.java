/*
 * Price picker popup. getPriceOptions builds the choices from prices stored in PrefsStore, or from
 * a fixed default list, and initViews puts them on a five-row WheelView with an initial pick.
 * PriceWheelListener keeps selectedPrice in step with the wheel, and confirm passes selectedPrice
 * to the PriceSelectListener given to setListener. Both buttons dismiss the popup.
 */
package app.consult.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lorrizo.ui.wheelview.WheelView;
import lorrizo.ui.wheelview.adapters.WheelTextAdapter;

import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.PrefsStore;
import lib.tools.android.data.format.NumberUtil;

/**
 * 选择价格的Dialog
 *
 */
public class PricePopup extends BasePopup implements View.OnClickListener {
    private PriceSelectListener priceListener;
    /**
     * Package-visible so that PriceWheelListener can read prices from the adapter and write
     * selectedPrice.
     */
    PriceWheelAdapter wheelAdapter;
    String selectedPrice;

    public PricePopup(Activity activity) {
        super(activity);
    }

    public List<String> getPriceOptions() {
        List<String> options = new ArrayList<>();
        String[] allProvinces = (String[]) PrefsStore.readObject(PrefsStore.keyPrice);
        if (allProvinces != null) {
            for (int i = 0; i < allProvinces.length; i++) {
                // Each stored entry is trimmed and parsed. Unparseable text falls back to -1 and,
                // like any negative value, is skipped. The rest are divided by 100 and turned into
                // strings by concatenation, so "1500" becomes "15.0" and "88" becomes "0.88".
                double price = NumberUtil.parseDouble(allProvinces[i].trim(), -1);
                if (price < 0) {
                    continue;
                }
                price = price / 100;
                // Duplicates are dropped by comparing these strings, and the first-seen order is
                // kept.
                if (!options.contains("" + price)) {
                    options.add("" + price);
                }
            }
        }
        // Used when nothing usable was stored, so the list is never empty and index 0 always
        // exists. These defaults are whole numbers with no decimal part.
        if (options.size() == 0) {
            options.add("0");
            options.add("5");
            options.add("10");
            options.add("20");
            options.add("30");
            options.add("50");
            options.add("88");
            options.add("100");
            options.add("150");
            options.add("200");
        }
        return options;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.option_call_tv) {
            dismiss();
        } else if (id == ViewIds.option_confirm_tv) {
            // Without a listener, confirm just closes. With one, it reports selectedPrice first
            // and then closes.
            if (priceListener == null) {
                dismiss();
                return;
            } else {
                priceListener.onSelected(selectedPrice);
            }
            dismiss();
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_dapt_price);
        findView(ViewIds.option_confirm_tv).setOnClickListener(this);
        findView(ViewIds.option_call_tv).setOnClickListener(this);

        List<String> priceOptions = getPriceOptions();
        wheelAdapter = new PriceWheelAdapter(activity, priceOptions, -1);
        // 设置配置属性
        WheelView dayWheel = (WheelView) findView(ViewIds.price_view);
        dayWheel.setVisibleItems(5);
        dayWheel.setViewAdapter(wheelAdapter);
        // Starts on the third entry when there are more than two, for example "10" from the
        // default list, otherwise on the first. selectedPrice is set here because the change
        // listener is only added afterwards.
        if (priceOptions.size() > 2) {
            dayWheel.setCurrentItem(2);
            selectedPrice = wheelAdapter.prices.get(2);
        } else {
            dayWheel.setCurrentItem(0);
            selectedPrice = wheelAdapter.prices.get(0);
        }
        dayWheel.addChangingListener(new PriceWheelListener(this));
    }

    class PriceWheelAdapter extends WheelTextAdapter {
        List<String> prices;

        protected PriceWheelAdapter(Context context, List<String> prices, int defaultValue) {
            super(context, R.layout.item_birth_year, 0, defaultValue, 14, 14);
            this.prices = prices;
            setItemTextResource(ViewIds.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return prices.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Each row shows the price followed by 元, for example "0.88元".
            return prices.get(index) + "元";
        }
    }

    public interface PriceSelectListener {
        void onSelected(String priceValue);
    }

    public void setListener(PriceSelectListener listener) {
        this.priceListener = listener;
    }
}
