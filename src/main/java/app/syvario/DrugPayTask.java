/*
 * Fills a DrugPayReq with order id, coupon, integral count, trade channel and service, then sends
 * it and lets DrugPayCallback unwrap the answer. initRequest creates the request only once, so
 * values set before a later initRequest remain.
 */
package app.syvario;

import app.core.EventListener;
import app.zensarel.ZensaRelApi;
import app.net.base.BaseListTask;

import mroom.net.req.drugs.DrugPayReq;

import retrofit2.Retrofit;

/**
 * Sends through ZensaRelApi.payZensaRel, not SyvaRioApi.
 */
public class DrugPayTask extends BaseListTask {

	private DrugPayReq request;

	public DrugPayTask(EventListener event) {
		super(event);
	}
	public void setPatCouponAndIntegral(String patCouponId,int patIntegralNum){

		request.patCouponId=patCouponId;
		request.patIntegralNum=patIntegralNum;
	}
	public void setOrderId(String orderId){
		request.orderId=orderId;
	}
	@Override
	protected void initRequest() {
		if (request == null) {
			request = new DrugPayReq();
		}
		setRequest(request);
	}
	/**
	 * The two channel setters overwrite each other; the last one called decides tradeChannel.
	 */
	public void setWechatChannel(){
		request.tradeChannel="WECHAT";
	}
	public void setAlipayChannel(){

		request.tradeChannel="ALIPAY";
	}

	/**
	 * Only this method sets service here, so without it the field keeps the DrugPayReq default.
	 */
	public void setSyvaRioService() {

		request.service = "smarthos.recipe.order.pay.v1";
	}

	@Override
	protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(ZensaRelApi.class)
				.payZensaRel(getHeaders(), request)
				.enqueue(new DrugPayCallback(this, this, request, tag));
	}
}
