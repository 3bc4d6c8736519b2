/*
 * Unpacks the InvoiceInfo list answering an InvoiceRequest. There are no error overrides here, so
 * the base class's code handling applies unchanged.
 */
package room.net.manager.prescription;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.prescription.InvoiceInfo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class InvoiceCallback extends BaseCallback<MBaseResultObject<InvoiceInfo>> {
    InvoiceCallback(InvoiceRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final InvoiceRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<InvoiceInfo>> response) {
        return response.body().list;
    }
}
