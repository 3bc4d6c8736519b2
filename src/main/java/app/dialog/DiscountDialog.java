/*
 * Shows a coupon's name, validity dates and description in a BaseDialog. setDiscount must be
 * called before show. show first lets the dialog run onCreate, which binds the TextViews, and only
 * then fills them from the stored DiscountRes, so the views exist before fillViews runs.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import mmine.net.res.discount.DiscountRes;

import com.lorleren.pat.R;

import app.ui.dialog.BaseDialog;

import lib.common.base.util.date.DateUtil;

public class DiscountDialog extends BaseDialog {

	public DiscountDialog(Activity context) {
		super(context, R.style.CommonDialog);
	}
	
	private TextView titleView, timeView, msgView, knowView;
	private DiscountRes discount;
	public void setDiscount(DiscountRes discount) {
		this.discount = discount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_discount);
		titleView = (TextView) findViewById(R.id.discounts_title_tv);
		timeView = (TextView) findViewById(R.id.discounts_time_tv);
		msgView = (TextView) findViewById(R.id.discounts_msg_tv);
		knowView = (TextView) findViewById(R.id.discounts_know_tv);
	}
	
	@Override
	public void show() {
		super.show();
		fillViews();
	}
	
	/**
	 * Both times are formatted with DateUtil.DATE_FORMAT and joined into one text. The coupon id
	 * is appended directly after the description.
	 */
	public void fillViews() {
		titleView.setText(discount.couponName);
		String start = DateUtil.format(discount.startTime, DateUtil.DATE_FORMAT);
		String end = DateUtil.format(discount.endTime, DateUtil.DATE_FORMAT);
		timeView.setText("" + start + "" + end);
		msgView.setText(discount.couponDescribe + "" + discount.id);
	}

}
