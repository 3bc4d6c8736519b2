/*
 * Unpacks the doctor home reply for DocHomeTask. The base callback is built from the task's call
 * handle and request, and parseResponse hands on only the single obj payload of the result
 * wrapper.
 */
package app.doc.home;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.home.DocHomeRes;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import retrofit2.Response;

class DocHomeCallback extends BaseCallback<MBaseResultObject<DocHomeRes>> {

    final DocHomeTask task;

    DocHomeCallback(DocHomeTask task, CallHandle callHandle, Object requestParams) {
        super(callHandle, requestParams);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<DocHomeRes>> response) {
         // Returns obj rather than list, because this reply carries one DocHomeRes.
         return response.body().obj;
    }

}
