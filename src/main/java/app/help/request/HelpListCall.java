/*
 * Extracts the list field of a help-list reply for HelpListPresenter. It passes no method tag to
 * BaseCallback and keeps the base class's default success handling.
 */
package app.help.request;

import maccount.net.res.help.HelpRes;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class HelpListCall extends BaseCallback<MBaseResultObject<HelpRes>> {

    final HelpListPresenter presenter;
    HelpListCall(HelpListPresenter presenterIn, CallHandle callHandle, Object param) {
        super(callHandle, param);
        this.presenter = presenterIn;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HelpRes>> response) {
        return response.body().list;
    }


}
