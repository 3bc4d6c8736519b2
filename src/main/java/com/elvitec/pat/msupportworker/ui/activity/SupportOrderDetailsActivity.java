/*
 * Shows the details of one service order and lets the user act on it. onCreate reads the order id
 * and binds the views in initViews. requestOrderDetails then runs an OrderDetailsTask whose
 * callback passes the response to bindOrderDetails, which fills the texts and picks the visible
 * buttons from the order's status codes. Clicks come back through onBarItemClick, which routes the
 * same status codes to the payment, evaluation, invoice or receipt screens. The renewal popup
 * answers through onCallback, which sends a RenewOrderTask, and an EmptyEventTwo posted on the
 * EventBus reloads the order.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.req.RerderReq;
import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;
import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import carer.module.support.worker.R;
import app.support.api.OrderDetailsTask;
import app.support.api.RenewOrderTask;
import app.support.adapter.EvaluateAdapter;
import app.event.EmptyEventTwo;
import app.event.SexAndAgeHeightEvent;
import app.picker.ChangeTimePopup;

public class SupportOrderDetailsActivity extends ActionBarBaseActivity {
	private View topBar;
	TextView topText;
	private TextView nameText;
	TextView typeText;
	private TextView startTimeText;
	private TextView endTimeText;
	private TextView timeText;
	private TextView createTimeText;
	private TextView patientNameText;
	private TextView phoneText;
	private TextView addressTypeText;
	private TextView addressText;
	private TextView remarkText;
	private TextView orderPriceText;
	private TextView actualPriceText;
	private TextView orderNumberText;
	private View contentLayout;
	String unusedText;

	private TextView judgeTitleText;
	private RecyclerView judgeList;

	/**
	 * Created on the first request and reused for every reload; only the order id and the listener
	 * are set again on each call.
	 */
	private OrderDetailsTask orderRequest;
	private String orderId;
	/**
	 * Order response that the click branches read carerOrderVo and carerReceiptList from, so those
	 * branches expect a loaded response.
	 */
	GetOrderDetailsRes.OrderDetailsObj orderDetails;
	private View bottomBar;
	TextView payButton;
	private TextView judgeButton;
	private TextView reorderButton;

	/**
	 * Holds the single payment countdown; startCountDown replaces it and onDestroy cancels it so
	 * no ticks reach a destroyed activity.
	 */
	private CountDownTimer countDownTimer;

	private TextView truePayLabel;

	private TextView diseaseText;
	private TextView requirementText;

	private View firstReceiptView;
	private View secondReceiptView;

	private View diseaseLayout;
	private View requirementLayout;
	private View goodLayout;

	private TextView dueDateLabel;
	private View starLayout;
	private TextView starText;
	private TextView goodText;

	private View invoiceLayout;
	private View taxNumberLayout;
	private TextView invoiceNameLabel;
	private TextView invoiceStatusText;
	private TextView invoiceStyleText;
	private TextView invoiceNameText;
	private TextView taxNumberText;
	private TextView invoiceEmailText;
	private TextView invoicePhoneText;
	private TextView invoiceReasonText;
	private View refuseReasonLayout;

	private View invoiceContainer;

	/**
	 * Renewal popup, built fresh on each tap of the renew button; its result arrives in onCallback
	 * under ChangeTimePopup.requestCode.
	 */
	ChangeTimePopup reorderDialog ;

	/**
	 * Loads the order named by orderId; onCreate calls it and so does every EmptyEventTwo, so it
	 * has to stay repeatable.
	 */
	private void requestOrderDetails()
	{
		if (orderRequest == null)
			orderRequest = new OrderDetailsTask(this);

		// The id is written into the reused request on each call, so a reload always asks for the
		// current order.
		orderRequest.getRequest().orderId = orderId;

		// A new callback is attached on each call and receives the result of this execution.
		orderRequest.setListener(new OrderDetailsCallback(this));

		// The loading dialog goes up before execute so it covers the whole request.
		showLoadingDialog();

		orderRequest.execute();
	}

	private TextView recipeTitleText;
	/**
	 * Binds every view field and registers this activity as click listener for the pay, evaluate,
	 * renew and receipt views. It must run before any bind, because bindOrderDetails writes to
	 * these fields.
	 */
	private void initViews()
	{
		judgeList = findViewById(R.id.rc_judge);
		judgeList.setLayoutManager(new LinearLayoutManager(this));

		contentLayout = findViewById(R.id.rl_content);
		starLayout = findViewById(R.id.rl_star);
		goodLayout = findViewById(R.id.rl_good);

		// Content stays invisible until bindOrderDetails makes it visible, so an empty or missing
		// response never shows blank fields.
		contentLayout.setVisibility(View.INVISIBLE);

		judgeList.setLayoutManager(new LinearLayoutManager(this));
		
		bottomBar = findViewById(R.id.rv_bottom);
		topBar = findViewById(R.id.rv_top);
		payButton = findViewById(R.id.tv_pay);

		reorderButton = findViewById(R.id.tv_reorder);
		reorderButton.setOnClickListener(this);

		judgeButton = findViewById(R.id.tv_judge);
		topText = findViewById(R.id.tv_top);
		nameText = findViewById(R.id.tv_name);
		typeText = findViewById(R.id.tv_type);
		startTimeText = findViewById(R.id.tv_start_time);
		endTimeText = findViewById(R.id.tv_end_time);
		timeText = findViewById(R.id.tv_time);
		createTimeText = findViewById(R.id.tv_create_time);
		patientNameText = findViewById(R.id.tv_patient_name);
		phoneText = findViewById(R.id.tv_phone);
		addressTypeText = findViewById(R.id.tv_address_type);
		addressText = findViewById(R.id.tv_address);
		remarkText = findViewById(R.id.tv_remark);
		actualPriceText = findViewById(R.id.tv_actual_price);
		orderPriceText = findViewById(R.id.tv_order_price);
		orderNumberText = findViewById(R.id.tv_order_number);
		judgeTitleText = findViewById(R.id.tv_judge_title);

		dueDateLabel = findViewById(R.id.tv1);
		recipeTitleText = findViewById(R.id.tv_recipe_title);

		truePayLabel = findViewById(R.id.tv_true_pay);


		diseaseLayout = findViewById(R.id.rl_disease);
		requirementLayout = findViewById(R.id.rl_requirement);


		diseaseText = findViewById(R.id.tv_disease);
		requirementText = findViewById(R.id.tv_requirement);
		starText = findViewById(R.id.tv_star);
		goodText = findViewById(R.id.tv_good);

		payButton.setOnClickListener(this);
		judgeButton.setOnClickListener(this);

		invoiceLayout = findViewById(R.id.rl_invoice);
		taxNumberLayout = findViewById(R.id.rl_tax_number);
		invoiceContainer = findViewById(R.id.ll_invoice);
		invoiceStatusText = findViewById(R.id.tv_invoice_status);
		invoiceStyleText = findViewById(R.id.tv_invoice_style);
		invoiceNameLabel = findViewById(R.id.tv_invoice_name);
		invoiceNameText = findViewById(R.id.tv_invoice_name_des);
		taxNumberText = findViewById(R.id.tv_invoice_tax_number);
		invoiceEmailText = findViewById(R.id.tv_invoice_email);
		invoicePhoneText = findViewById(R.id.tv_invoice_phone);
		invoiceReasonText = findViewById(R.id.tv_invoice_reason);
		refuseReasonLayout = findViewById(R.id.rl_refuse_reason);

		// The two receipt views open the receipt of type "1" and of type "2" respectively;
		// bindOrderDetails decides whether each one shows.
		firstReceiptView = findViewById(R.id.tv_shouju);
		firstReceiptView.setOnClickListener(this);

		secondReceiptView = findViewById(R.id.tv_shouju2);
		secondReceiptView.setOnClickListener(this);
	}

	/**
	 * Any EmptyEventTwo delivered on the main thread triggers a full reload of the order.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(EmptyEventTwo evt)
	{
		requestOrderDetails();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support_order_details);

		// The order id arrives as the string extra "arg0" and is used both for detail requests and
		// for renewals.
		orderId = getStringExtra("arg0");
		setDarkBarStyle();

		showBackButton();
		setBarText(1, "护工、月嫂订单详情");

		initViews();

		// The first request is sent before EventBus registration, so only events posted after the
		// next line cause a reload.
		requestOrderDetails();

		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (countDownTimer != null)
			countDownTimer.cancel();
	}

	@Override
	protected void onBarItemClick(int v) {
		if (v == R.id.tv_reorder)
		{
			reorderDialog = new ChangeTimePopup(this);
			reorderDialog.setCallback(this);
			reorderDialog.show(Gravity.CENTER);
		}
		else if (v == R.id.tv_pay)
		{
			GetOrderListRes.SupportOrderDetails divide = orderDetails.carerOrderVo;

			String status = divide.status;
			String isShowFreeButton = divide.isShowFreeButton;

			// A credit order (freeOrderType "1") with isShowFreeButton "1" goes to payment before
			// the status is checked, matching the label bindOrderDetails gives the button. For
			// example, status "3" with both flags "1" opens payment rather than the invoice
			// screen.
			if (TextUtils.equals("1",divide.freeOrderType)
					&& TextUtils.equals("1",isShowFreeButton))
			{
				GetOrderListRes.SupportOrderDetails divide2 = orderDetails.carerOrderVo;

				// The payment screen gets the amount, the id and the remaining seconds as a
				// string, for example 900 becomes "900".
				IntentUtil.startActivity(SupportOrderPayActivity.class, divide2.actualPayable,divide2.id,""+divide2.remainingSeconds);
			}
			else
			if (TextUtils.equals("0", status)) {
				GetOrderListRes.SupportOrderDetails divide2 = orderDetails.carerOrderVo;

				IntentUtil.startActivity(SupportOrderPayActivity.class, divide2.actualPayable,divide2.id,""+divide2.remainingSeconds);
			} else if (TextUtils.equals("1", status) || TextUtils.equals("2", status)
					|| TextUtils.equals("9", status)) {
				// For statuses 1, 2 and 9 the button carries the refund label and opens the
				// evaluation screen with mode "2"; the judge button opens the same screen with
				// "1".
				IntentUtil.startActivity(SupportServiceEvaluateActivity.class, ""+orderDetails.carerOrderVo.id,"2");
			} else if (TextUtils.equals("3", status) || TextUtils.equals("4", status)) {
				IntentUtil.startActivity(SupportInvoiceActivity.class, ""+divide.id);
			}
		}
		else if (v == R.id.tv_shouju2)
		{
			ArrayList<GetOrderDetailsRes.CarerReceipt> receiptList = orderDetails.carerReceiptList;
		
			GetOrderDetailsRes.CarerReceipt receipt = null;

			if (receiptList != null && receiptList.size() > 0 )
			{
				// Keeps the first receipt of type "2". A non-matching entry resets receipt to
				// null, so after the loop it holds either a match or null. For example, types
				// ["1","2"] yield the second entry and ["1","1"] yield null.
				for (int i = 0; i < receiptList.size(); i++) {
					receipt = receiptList.get(i);

					if (TextUtils.equals("2",receipt.type))
					{
						break;
					}
					else
					{
						receipt = null;
					}
				}
			}

			// A missing list, no matching type or an empty pdfFileUrl all end in the no-receipt
			// toast.
			if (receipt != null && !TextUtils.isEmpty(receipt.pdfFileUrl))
			{
				IntentUtil.startActivityWithBundle(VarifyFileDetailsActivity22.class, receipt);
			}
			else
			{
				ToastUtil.showToast("暂无收据");
			}
		}
		else if (v == R.id.tv_shouju)
		{
			ArrayList<GetOrderDetailsRes.CarerReceipt> receiptList = orderDetails.carerReceiptList;

			GetOrderDetailsRes.CarerReceipt receipt = null;
			if (receiptList != null && receiptList.size() > 0 )
			{
				// Same search as above, for the first receipt of type "1".
				for (int i = 0; i < receiptList.size(); i++) {
					receipt = receiptList.get(i);
					if (TextUtils.equals("1",receipt.type))
					{
						break;
					}
					else
					{
						receipt = null;
					}
				}
			}

			if (receipt != null && !TextUtils.isEmpty(receipt.pdfFileUrl))
			{
				IntentUtil.startActivityWithBundle(VarifyFileDetailsActivity22.class, receipt);
			}
			else
			{
				ToastUtil.showToast("暂无收据");
			}
		}
		else if (v == R.id.tv_judge)
		{
			IntentUtil.startActivity(SupportServiceEvaluateActivity.class, ""+orderDetails.carerOrderVo.id,"1");
		}
		else
		{
			super.onBarItemClick(v);
		}
	}

	/**
	 * Restarts the countdown for times seconds with one tick per second, for example 900 becomes a
	 * 900000 ms timer. Cancelling first keeps a reload from running two timers at once.
	 */
	public void startCountDown(long times)
	{
		if (countDownTimer != null)
			countDownTimer.cancel();
		countDownTimer = new OrderDetailsCountdownTimer(this, times * 1000, 1000);
		countDownTimer.start();
	}

	/**
	 * Fills the screen from a detail response. A null response or a null carerOrderVo returns
	 * before any view changes, which leaves the content hidden on a first load.
	 */
	void bindOrderDetails(GetOrderDetailsRes.OrderDetailsObj obj)
	{
		if (obj == null)
			return;

		GetOrderListRes.SupportOrderDetails divide = obj.carerOrderVo;

		if (divide == null)
			return;

		String status = divide.status;

		// Reset on every bind so that a reload after payment drops the pending-amount label set
		// for status "0".
		truePayLabel.setText("实付金额");

		// Status "0" gets the pay label and a countdown from remainingSeconds; 1, 2 and 9 get the
		// refund label; 3 and 4 go through the invoice test; any other status hides the pay button
		// and the top bar.
		if (TextUtils.equals("0", status)) {
			payButton.setText("立即支付");
			startCountDown(divide.remainingSeconds);
			truePayLabel.setText("待付金额");
		} else if (TextUtils.equals("1", status) || TextUtils.equals("2", status)
				|| TextUtils.equals("9", status) ) {
			payButton.setText("申请退款");
			topBar.setVisibility(View.GONE);
		}
		else if (TextUtils.equals("3", status)
				|| TextUtils.equals("4", status)) {

			// The invoice button shows when no invoice exists, when the invoice has an empty
			// email, or when its status is "3"; an invoice with an email in any other status hides
			// it.
			GetOrderDetailsRes.InvoiceDetailsObj invoice = obj.carerOrderInvoiceVo;
			if (invoice == null) {
				payButton.setText("申请开发票");
				payButton.setVisibility(View.VISIBLE);
			} else {
				if (!TextUtils.isEmpty(invoice.invoiceEmail)) {
					if (TextUtils.equals("3", invoice.status)) {
						payButton.setText("申请开发票");
						payButton.setVisibility(View.VISIBLE);
					} else {
						payButton.setVisibility(View.GONE);
					}
				} else {
					payButton.setText("申请开发票");
					payButton.setVisibility(View.VISIBLE);
				}
			}

			topBar.setVisibility(View.GONE);
		} else {
			payButton.setVisibility(View.GONE);
			topBar.setVisibility(View.GONE);
		}

		// Only statuses 3 and 9 show the evaluate button.
		if (TextUtils.equals("3",status) || TextUtils.equals("9",status))
		{
			judgeButton.setVisibility(View.VISIBLE);
		}
		else
		{
			judgeButton.setVisibility(View.GONE);
		}

		String isShowFreeButton = divide.isShowFreeButton;
		String freeOrderType = divide.freeOrderType;

		// Runs after the status block, so for a credit order with isShowFreeButton "1" the pay
		// label replaces whatever label the status gave.
		if (TextUtils.equals("1",freeOrderType))
		{
			typeText.setText(divide.changeStatus+"(记账)");

			if (TextUtils.equals("1",isShowFreeButton))
				payButton.setText("立即支付");
		}
		else if (TextUtils.equals("2",freeOrderType))
		{
			typeText.setText(divide.changeStatus+"(免单)");
		} else {
			typeText.setText(divide.changeStatus);
		}

		if (TextUtils.equals("1",divide.isShowRenewal))
		{
			reorderButton.setVisibility(View.VISIBLE);
		}
		else
		{
			reorderButton.setVisibility(View.GONE);
		}

		contentLayout.setVisibility(View.VISIBLE);

		// For serviceTypeValue "2" this text is replaced further down by the expected due date.
		startTimeText.setText(AppHelper.formatDate(divide.serviceTime));
		if (TextUtils.isEmpty(divide.serviceEndTime))
		{
			endTimeText.setText("待定");
		}
		else
		{
			endTimeText.setText(AppHelper.formatDate(divide.serviceEndTime));
		}

		// serviceMonth is shown with a day unit.
		timeText.setText(divide.serviceMonth + "天");

		String type = divide.type;

		// Type "1" marks the service name as monthly; every other value marks it as daily.
		if (TextUtils.equals("1", type)) {
			nameText.setText(divide.serviceName+"(月)");
		} else {
			nameText.setText(divide.serviceName+"(天)");
		}

		if (!TextUtils.isEmpty(divide.patientRelationship))
		{
			patientNameText.setText(divide.name + "  " + divide.patientRelationship);
		}
		else
		{
			patientNameText.setText(divide.name);
		}
		phoneText.setText(divide.phone);

		String serviceAddressType = divide.serviceAddressType;
		// Address type "1" shows the home address only. Type "2" shows hospital and department,
		// plus the bed when present, for example bed "12" adds "  12床". Any other value shows the
		// hospital line with the home address on a second line.
		if (TextUtils.equals("1", serviceAddressType)) {
			addressTypeText.setText("居家");
			addressText.setText(divide.address);
		} else if (TextUtils.equals("2", serviceAddressType)) {
			addressTypeText.setText("医院");
			PatientListRes.PatientDetails per = obj.carerPatientVo;
			if (divide != null) {
				addressText.setText(divide.carerHospitalName + " " + divide.deptName);

				String bedNo = divide.bedNumber;
				if (!TextUtils.isEmpty(bedNo)) {
					addressText.setText(divide.carerHospitalName + "  " + divide.deptName + "  " + bedNo + "床");
				}
			}
		} else {
			addressTypeText.setText("医院住院居家");
			PatientListRes.PatientDetails per = obj.carerPatientVo;
			if (divide != null) {
				addressText.setText(divide.carerHospitalName + " " + divide.deptName + "\n" + divide.address);

				String bedNo = divide.bedNumber;
				if (!TextUtils.isEmpty(bedNo)) {
					addressText.setText(divide.carerHospitalName + "  " + divide.deptName + "  " + bedNo + "床\n" + divide.address);
				}
			}
		}

		String service_type = divide.serviceTypeValue;
		// Service type "1" hides the star and skill rows and "2" shows them; other values leave
		// their visibility as it was.
		if (TextUtils.equals("1", service_type)) {
			starLayout.setVisibility(View.GONE);
			goodLayout.setVisibility(View.GONE);
		} else if (TextUtils.equals("2", service_type)) {
			starLayout.setVisibility(View.VISIBLE);
			goodLayout.setVisibility(View.VISIBLE);

			ArrayList<SupportServiceDetailsRes.ServiceSkills> service_skill = obj.carerOrderSkillList;

			String skill = "";
			// Skill names are joined with two spaces, for example A, B, C gives "A  B  C"; a null
			// or empty list gives an empty text.
			if (service_skill != null && service_skill.size() > 0) {
				for (int i = 0; i < service_skill.size(); i++) {
					if (TextUtils.isEmpty(skill)) {
						skill = service_skill.get(i).skillName;
					} else {
						skill += "  " + service_skill.get(i).skillName;
					}
				}
			}
			SupportServiceDetailsRes.ServiceStarEntityDetail star = obj.carerMaternityLevelVo;
			// Without a level object the star text keeps its previous content.
			if (star != null) {
				starText.setText(star.starName + "  " + star.aliasName + "\r\n" + star.description);
			}
			goodText.setText(skill);

			// For this service type the label and the start-time text show the expected due date
			// instead of the service start.
			dueDateLabel.setText("预产期：");
			startTimeText.setText(divide.expectDateStr);
		}

		ArrayList<GetOrderDetailsRes.DiseaseVo> diseaseList = obj.orderIllnessList;

		// Illness names are joined the same way; a null or empty list shows "无".
		if (diseaseList != null && diseaseList.size() > 0) {
			String disease = "";
			for (int i = 0; i < diseaseList.size(); i++) {
				if (TextUtils.isEmpty(disease)) {
					disease = diseaseList.get(i).illnessName;
				} else {
					disease += "  " + diseaseList.get(i).illnessName;
				}
			}
			diseaseText.setText(disease);
		}
		else
		{
			diseaseText.setText("无");
		}

		ArrayList<GetOrderDetailsRes.DiseaseVo> demandList = obj.orderDemandList;

		// Demand names are joined the same way, with "无" for a null or empty list.
		if (demandList != null && demandList.size() > 0) {
			String disease = "";
			for (int i = 0; i < demandList.size(); i++) {
				if (TextUtils.isEmpty(disease)) {
					disease = demandList.get(i).demandName;
				} else {
					disease += "  " + demandList.get(i).demandName;
				}
			}
			requirementText.setText(disease);
		}
		else
		{
			requirementText.setText("无");
		}

		// An empty or null remark shows "无".
		if (TextUtils.isEmpty(divide.remark)) {
			remarkText.setText("无");
		} else {
			remarkText.setText(divide.remark + "");
		}

		orderNumberText.setText(divide.orderNumber);

		// Amounts arrive as strings in cents and are divided by 100. For example "12345" shows as
		// "￥ 123.45", and "10000" shows as "￥ 100.0" because the double is printed unformatted.
		double payablePrice = Double.parseDouble(divide.amountPayable) / 100;
		double truePrice = Double.parseDouble(divide.actualPayable) / 100;

		orderPriceText.setText("￥ " + payablePrice);
		actualPriceText.setText("￥ " + truePrice);

		ArrayList<SupportServiceDetailsRes.EvaluateEntity> evaluateList = obj.carerOrderEvaluateVoList;

		// A new adapter is built on each bind; without evaluations, the title and the list are
		// hidden.
		if (evaluateList != null && evaluateList.size() > 0) {
			judgeTitleText.setVisibility(View.VISIBLE);
			judgeList.setVisibility(View.VISIBLE);

			EvaluateAdapter adapter = new EvaluateAdapter(evaluateList, getResources(), this);
			judgeList.setAdapter(adapter);
		} else {
			judgeTitleText.setVisibility(View.GONE);
			judgeList.setVisibility(View.GONE);
		}

		ArrayList<GetOrderDetailsRes.CarerReceipt> receiptList = obj.carerReceiptList;
		// Statuses 0, 8 and 10 never show receipts. Otherwise one receipt shows the first view,
		// and two or more show the second as well.
		if (TextUtils.equals("0",status) || TextUtils.equals("8",status)
				|| TextUtils.equals("10",status))
		{
			firstReceiptView.setVisibility(View.GONE);
			secondReceiptView.setVisibility(View.GONE);
		}
		else
		{
			if (receiptList != null && receiptList.size() > 0)
			{
				firstReceiptView.setVisibility(View.VISIBLE);

				if (receiptList.size() > 1)
					secondReceiptView.setVisibility(View.VISIBLE);
				else
				{
					secondReceiptView.setVisibility(View.GONE);
				}
			}
			else
			{
				firstReceiptView.setVisibility(View.GONE);
				secondReceiptView.setVisibility(View.GONE);
			}
		}

		GetOrderDetailsRes.InvoiceDetailsObj invoice = obj.carerOrderInvoiceVo;

		// The invoice block shows only for an invoice with a non-empty email, the same test the
		// invoice-button logic uses.
		if (invoice == null) {
			invoiceContainer.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.GONE);

		} else {
			if (TextUtils.isEmpty(invoice.invoiceEmail)) {
				invoiceContainer.setVisibility(View.GONE);
				invoiceLayout.setVisibility(View.GONE);
			} else {
				invoiceContainer.setVisibility(View.VISIBLE);
				invoiceLayout.setVisibility(View.VISIBLE);

				String invoice_status = invoice.status;

				// Status 0 means applied, 1 approved, and 2 refused with the reason row shown;
				// other values leave the status text and the reason row as they were.
				if (TextUtils.equals("0", invoice_status)) {
					invoiceStatusText.setText("申请中");
					refuseReasonLayout.setVisibility(View.GONE);
				} else if (TextUtils.equals("1", invoice_status)) {
					invoiceStatusText.setText("已通过");
					refuseReasonLayout.setVisibility(View.GONE);
				} else if (TextUtils.equals("2", invoice_status)) {
					invoiceStatusText.setText("已拒绝");
					refuseReasonLayout.setVisibility(View.VISIBLE);
					invoiceReasonText.setText(invoice.refuseReason);
				}

				String invoiceStyle = "";
				// invoiceType "1" is electronic and anything else paper. invoiceUp "1" adds the
				// company marker and the tax-number row; otherwise the personal marker is used and
				// the tax row is hidden. The name label switches between company name and user
				// name.
				if (TextUtils.equals("1", invoice.invoiceType)) {
					invoiceStyle = "电子发票";
				} else {
					invoiceStyle = "纸质发票";
				}

				if (TextUtils.equals("1", invoice.invoiceUp)) {
					invoiceStyle += "  公司";
					taxNumberLayout.setVisibility(View.VISIBLE);

					taxNumberText.setText(invoice.taxIdentificationNumber);
					invoiceNameLabel.setText("公司名称：");
				} else {
					invoiceStyle += "  个人";
					taxNumberLayout.setVisibility(View.GONE);
					invoiceNameLabel.setText("用户姓名：");
				}

				invoiceNameText.setText(invoice.invoiceUpContent);
				invoiceStyleText.setText(invoiceStyle);
				invoiceEmailText.setText(invoice.invoiceEmail);
				invoicePhoneText.setText(invoice.invoicePhone);
			}
		}
	}

	/**
	 * Formats t milliseconds as hours, minutes and seconds. The GMT zone makes epoch 0 format as
	 * 00时00分00秒, so t reads as a duration, for example 3723000 gives 01时02分03秒. HH counts within
	 * one day, so 25 hours formats as 01时00分00秒.
	 */
	public static String formatDuration(long t) {
		SimpleDateFormat f = new SimpleDateFormat("HH时mm分ss秒");

		//代码设定时区，获取TimeZone的对象。
		TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00:00");

		//将当前formate的时区设置成我们设定的时区
		f.setTimeZone(timeZone);

		return f.format(t);
	}

	@Override
	public void onCallback(int type, int code, Object obj) {

		if (type == ChangeTimePopup.requestCode) {
			SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) obj;

			RenewOrderTask task = new RenewOrderTask(this);
			RerderReq req = task.getRequest();

			req.orderId = orderId;
			req.serviceDay = event.name;
			req.startServiceTime = event.id + ":00";

			task.setListener(new ReorderCallback(this));

			showLoadingDialog();
			task.execute();
		}

		super.onCallback(type, code, obj);
	}
}
