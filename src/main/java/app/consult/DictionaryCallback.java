/*
 * Returns the list from a dictionary lookup reply and reports failures with the fixed codes 89843
 * and 97247, whatever code arrived.
 */
package app.consult;

import mmine.net.res.record.SysDictionary;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class DictionaryCallback extends BaseCallback<MBaseResultObject<SysDictionary>> {
    final DictionaryRequest owner;

    DictionaryCallback(DictionaryRequest owner,CallHandle handle, Object testData) {
        super(handle, testData);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<SysDictionary>> response) {
        // The envelope's list field is the result; obj is not read.
        return response.body().list;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        // The same fixed value is handed to the base class and returned, so both see one code.
        super.onError(97247,erroMsg);
        return 97247;
    }

    @Override
    public int errorCode(int errorCode) {
        super.errorCode(89843);
        return 89843;
    }
}
