/*
 * Lets the user choose how many units of a service package to buy, from 1 to maxCount, and shows
 * the price for that count. The quantity field drives everything: the plus and minus buttons and
 * setCounts write to it, and NumberTextWatcher checks each change and calls updatePrice or
 * resetNumber. updatePrice looks up the price row for the count and redraws the price text.
 * Confirm returns the row that matches the field through popupListener.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.R;

import java.util.ArrayList;

import dranodor.net.res.nurse.ServiceCountRes;

import app.popup4.BasePopup;
import app.util.ToastUtil;

public class ServicePackagePopup extends BasePopup implements View.OnClickListener {

    private TextView tvPriceDescription; // 包裹描述
    private TextView tvPrice;// 优惠后的价格
    private TextView tvOriginalPrice; // 原价
    private TextView tvNumber; // 数量label
    private EditText etNumber; // 输入框
    private int count = 5 ; // 服务包数量
    int maxCount = 30; // 最大限制
    /**
     * Price rows by quantity: entry k - 1 holds the prices for k units, so every count up to
     * maxCount needs an entry.
     */
    private ArrayList<ServiceCountRes.ServiceCountDetails.CountDetails> details;
    private String discountText = "";

    public ServicePackagePopup(Activity activity) {
        super(activity);
    }

    final void resetNumber() {
        // updatePrice runs first, then setText fires the watcher, which prices 1 again. The cursor
        // goes after the single digit.
        updatePrice(1);
        etNumber.setText(1 + "");
        ToastUtil.showToast("数量超出范围");
        etNumber.setSelection(1);
    }

    private void refreshPriceDescription() {
        if (TextUtils.isEmpty(discountText)) {
            SpannableString str = new SpannableString("服务价格\n平台护士只提供技术服务");
            // The first four characters form the title and keep the default style. The gray 12dp
            // spans start at index 4, which is the newline, and run to the end.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new android.text.style.AbsoluteSizeSpan(12, true), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceDescription.setText(str);
        } else {
            SpannableString str = new SpannableString("服务价格" + discountText + "\n平台护士只提供技术服务");
            // With discountText "(优惠￥5.0)", which is 8 characters long, orange covers indexes 4 to
            // 11 and the newline at 12 is skipped. Gray then covers 13 to the end, and the 12dp
            // size covers everything from 4.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#E58635")), 4, discountText.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), discountText.length() + 4 + 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new android.text.style.AbsoluteSizeSpan(12, true), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceDescription.setText(str);
        }
    }

    private void refreshCountLabel() {
        // For example, maxCount 30 puts 30 in the label. Everything after the first four
        // characters is gray and 12dp.
        SpannableString str = new SpannableString("购买数量（限购" + maxCount + "次）");
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new android.text.style.AbsoluteSizeSpan(12, true), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNumber.setText(str);
    }

    private void showCount() {
        etNumber.setText(count + "");
    }

    public void updatePrice(int count) {
        if (details != null) {
            // count must be at least 1 and within details, and the three price strings must parse
            // as numbers.
            ServiceCountRes.ServiceCountDetails.CountDetails countDetails = details.get(count - 1);
            double priceChange = Double.parseDouble(countDetails.getActualPriceChange());
            double originalPriceChange = Double.parseDouble(countDetails.getOriginalPriceChange());
            double discountPriceChange = Double.parseDouble(countDetails.getDiscountPriceChange());
            // A positive discount, for example 5, sets discountText to "(优惠￥5.0)" and shows the
            // actual price beside the struck-out original. Otherwise only the original-price view
            // shows, holding the actual price in orange without a strike.
            if (discountPriceChange > 0) {
                discountText = "(优惠￥" + discountPriceChange + ")";
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("￥" + priceChange);
                tvOriginalPrice.setText("￥" + originalPriceChange);
                tvOriginalPrice.setTextColor(Color.parseColor("#AFAFAF"));
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            } else {
                discountText = "";
                tvPrice.setText("￥" + priceChange);
                tvPrice.setVisibility(View.GONE);
                tvOriginalPrice.setText("￥" + priceChange);
                tvOriginalPrice.setTextColor(Color.parseColor("#E58635"));
                tvOriginalPrice.getPaint().setFlags(0); //不显示中划线
            }
            refreshPriceDescription();// 刷新price title
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.im_add) { // 添加
            // Plus and minus only write the clamped value back, and the watcher then updates the
            // price. Both need the field to hold a number.
            int num = Integer.parseInt(etNumber.getText().toString().trim());
            num++;
            if (num > maxCount) {
                num = maxCount;
            }
            etNumber.setText(num + "");
            etNumber.setSelection((num + "").length());

        } else if (viewId ==R.id.im_delete) { // 减少
            int num = Integer.parseInt(etNumber.getText().toString().trim());
            num--;
            if (num < 1) {
                num = 1;
            }
            etNumber.setText(num + "");
            etNumber.setSelection((num + "").length());

        } else if (viewId ==R.id.tv_confirm) { // 确定
            String number = etNumber.getText().toString().trim();
            // The field's number picks the row: 3 reads details index 2, which is sent with code
            // 1224 and argument 1.
            int index  = Integer.parseInt(number) - 1;
            ServiceCountRes.ServiceCountDetails.CountDetails countDetails = details.get(index);
            popupListener.onCallback(1224, 1, countDetails);
            dismiss();
        } else if (viewId ==R.id.im_cancel) {
            dismiss();
        } else if (viewId == R.id.cancel_tv || viewId ==R.id.popup_modify_view) {
            dismiss();
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_nurse_choose_package);
        findView(R.id.tv_confirm).setOnClickListener(this);
        findView(R.id.im_cancel).setOnClickListener(this);
        findView(R.id.im_add).setOnClickListener(this);
        findView(R.id.im_delete).setOnClickListener(this);
        tvPriceDescription = (TextView) findView(R.id.tv_price_description);
        tvPrice = (TextView) findView(R.id.tv_price);
        tvOriginalPrice = (TextView) findView(R.id.tv_original_price);
        tvNumber = (TextView) findView(R.id.tv_number);
        etNumber = (EditText) findView(R.id.et_number);
        refreshPriceDescription();
        refreshCountLabel();
        etNumber.addTextChangedListener(new NumberTextWatcher(this));
    }

    /**
     * Writing the text fires the watcher, so the price follows once details are set. The label is
     * rebuilt for the new limit.
     */
    public void setCounts(int maxCount, int count) {
        this.maxCount = maxCount;
        this.count = count;
        etNumber.setText("" + this.count);
        etNumber.setSelection(("" + count).length());
        refreshCountLabel();
    }

    public void setDetails(ArrayList<ServiceCountRes.ServiceCountDetails.CountDetails> details) {
        this.details = details;
        if (this.details != null) {
            // showCount writes count into the field, which prices it through the watcher. A null
            // list leaves the field unchanged.
            showCount();
        }
    }
}
