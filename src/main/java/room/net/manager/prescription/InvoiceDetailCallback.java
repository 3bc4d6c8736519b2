/*
 * Unpacks the InvoiceDetailInfo reply to an InvoiceDetailRequest by returning its list field
 * rather than obj, so the listener gets a collection, not a single object.
 */
package room.net.manager.prescription;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.prescription.InvoiceDetailInfo;

import app.net.base.BaseCallback;

import retrofit2.Response;

class InvoiceDetailCallback extends BaseCallback<MBaseResultObject<InvoiceDetailInfo>> {
    InvoiceDetailCallback(InvoiceDetailRequest owner,CallHandle handle,Object request) {
        super(handle,request);
        this.owner = owner;
    }
    final InvoiceDetailRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<InvoiceDetailInfo>> response) {
        return response.body().list;
    }
}
