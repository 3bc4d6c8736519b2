package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import mmine.net.res.discount.DiscountRes;

import app.res8.IdRes;
import app.res8.LayoutIds;
import app.res8.StringRes;

import app.ui.view.dialog.BaseDialog;

import lib.tool.core.time.date.DateUtil;

public class DiscountDialog extends BaseDialog {

	public DiscountDialog(Activity context) {
		super(context, StringRes.CommonDialog);
	}
	
	private TextView titleView, timeView, msgView, knowView;
	private DiscountRes discount;
	public void setDiscount(DiscountRes discount) {
		this.discount = discount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_discount);
		titleView = (TextView) findViewById(IdRes.discounts_title_tv);
		timeView = (TextView) findViewById(IdRes.discounts_time_tv);
		msgView = (TextView) findViewById(IdRes.discounts_msg_tv);
		knowView = (TextView) findViewById(IdRes.discounts_know_tv);
	}
	
	@Override
	public void show() {
		super.show();
		fillViews();
	}
	
	public void fillViews() {
		titleView.setText(discount.couponName);
		String start = DateUtil.formatDate(discount.startTime, DateUtil.DATE_FORMAT);
		String end = DateUtil.formatDate(discount.endTime, DateUtil.DATE_FORMAT);
		timeView.setText("" + start + "" + end);
		msgView.setText(discount.couponDescribe + "" + discount.id);
	}

}
