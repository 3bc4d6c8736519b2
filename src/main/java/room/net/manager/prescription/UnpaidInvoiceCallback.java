/*
 * Unpacks the InvoiceUnpaidInfo list answering an UnpaidInvoiceRequest. Like InvoiceCallback, it
 * returns list and overrides neither onError nor errorCode, leaving error codes to the base class.
 */
package room.net.manager.prescription;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.prescription.InvoiceUnpaidInfo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class UnpaidInvoiceCallback extends BaseCallback<MBaseResultObject<InvoiceUnpaidInfo>> {
    UnpaidInvoiceCallback(UnpaidInvoiceRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final UnpaidInvoiceRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<InvoiceUnpaidInfo>> response) {
        return response.body().list;
    }
}
