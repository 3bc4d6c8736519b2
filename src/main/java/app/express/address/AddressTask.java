/*
 * Sends address operations through one ExpressAddrReq, created in initRequest and reused by every
 * call. Each public method sets the service name and the fields that operation needs, then calls
 * execute with a tag naming it: "0" for list, "1" for add, "2-" plus the id for delete and "3-"
 * plus the id for modify. sendRequest posts the request through AddressApi with an
 * AddressCallback.
 */
package app.express.address;

import app.core.EventListener;

import lorrizo.net.req.express.ExpressAddrReq;
import lorrizo.net.res.express.ExpressAddrRes;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class AddressTask extends BaseTask {

    private ExpressAddrReq request;

    public AddressTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new ExpressAddrReq();
        setRequest(request);
    }

    /**
     * Sets only these four fields; anything an earlier call put in the shared request, such as id
     * or isDefault, is still sent.
     */
    public void addAddress(String name, String mobile, String areaCode, String address) {
        request.service = "smarthos.user.pat.address.insert";
        request.name = name;
        request.mobile = mobile;
        request.areaCode = areaCode;
        request.address = address;
        execute("1");
    }

    public void modifyAddress(ExpressAddrRes item, boolean isDefault) {
        request.service = "smarthos.user.pat.address.modify";
        request.name = item.name;
        request.mobile = item.mobile;
        request.id = item.id;
        request.areaCode = item.areaCode;
        request.address = item.address;
        request.isDefault = isDefault;
        execute("3-" + request.id);
    }

    public void listAddresses() {
        request.service = "smarthos.user.pat.address.list";
        execute("0");
    }

    public void deleteAddress(String id) {
        request.service = "smarthos.user.pat.address.delete";
        request.id = id;
        execute("2-" + id);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(AddressApi.class).send(getHeaders(), request)
                .enqueue(new AddressCallback(this, this, request, tag));
    }

}
