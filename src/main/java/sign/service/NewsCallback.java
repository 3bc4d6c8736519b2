/*
 * Handles the news variant of AgreementQueryCall, returning the InformationNews object from the
 * reply body and mapping failures to one code.
 */
package sign.service;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.service.InformationNews;

import app.net.base.BaseCallback;

import retrofit2.Response;

class NewsCallback extends BaseCallback<MBaseResultObject<InformationNews>> {

    final AgreementQueryCall owner;

    NewsCallback(AgreementQueryCall owner, CallHandle caller, Object req){
        super(caller, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<InformationNews>> response) {
        return response.body().obj;
    }

    // every failure is reported with the fixed code 3003
    @Override
    public int errorCode(int errtype) {
        // This code differs from SystemParamCallback's 3002, so a listener can tell which of the
        // two agreement lookups failed.
        super.errorCode(3003);
        return 3003;
    }
}
