/*
 * Fills an OrderReq with organisation, patient, visit, card and order fields and sends it through
 * RegisteredApi.queryBookOrders, with BookOrderCallback handling the reply. The two submit methods
 * only fill the request and do not send it. They set the same fields, and submitOrderWithNatType
 * also sets nattype.
 */
package app.register;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.util.Logger;

import mhos.net.req.registered.OrderReq;

import retrofit2.Retrofit;

public class OrderRegisterRequest extends BaseTask {

    /**
     * Created in initRequest, so both submit methods need it to have run first.
     */
    private OrderReq request;

    public OrderRegisterRequest(EventListener listener) {
        super(listener);
    }

    public void submitOrder(int orderType, String numid, String schid, String orgId, String ptId, String ptvisitid, String cardNum) {
        request.orgid = orgId;
        request.patid = ptId;
        request.patvisitid = ptvisitid;
        request.jzkh = cardNum;

        // orderType picks the service: 1 sets the prePayment service with numid and schid, and 2
        // sets the register service with numid only. Any other value leaves service, numid and
        // schid as they were.
        if (orderType == 1) {
            request.service = "smarthos.yygh.apiOrderService.prePayment";
            request.numid = numid;
            request.schid = schid;
            Logger.logWithTag("", "==============");
        }

        if (orderType == 2) {
            request.service = "smarthos.yygh.apiOrderService.register";
            request.numid = numid;
            Logger.logWithTag("", "==============");
        }
    }


    /**
     * 下单，同时设置 nattype
     */
    public void submitOrderWithNatType(int orderType, String numid, String schid, String orgId, String ptId, String ptvisitid, String cardNum, String nattype) {
        request.orgid = orgId;
        request.patid = ptId;
        request.patvisitid = ptvisitid;
        request.jzkh = cardNum;
        request.nattype=nattype;

        // Same branching as submitOrder; for example, orderType 2 leaves schid untouched.
        if (orderType == 1) {
            request.service = "smarthos.yygh.apiOrderService.prePayment";
            request.numid = numid;
            request.schid = schid;
            Logger.logWithTag("", "==============");
        }

        if (orderType == 2) {
            request.service = "smarthos.yygh.apiOrderService.register";
            request.numid = numid;
            Logger.logWithTag("", "==============");
        }
    }

    @Override
    protected void initRequest() {
        request = new OrderReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        RegisteredApi loginApi = retrofit.create(RegisteredApi.class);
        loginApi.queryBookOrders(getHeaders(), request).enqueue(new BookOrderCallback(this, this, request));
    }
}
