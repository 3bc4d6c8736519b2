/*
 * Turns the popular department reply into its list field and reports fixed codes. It returns 57844
 * when the call succeeds and 98888 when it fails, whatever what or msg hold.
 */
package app.department;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.department.HotStdDept;

import retrofit2.Call;
import retrofit2.Response;

class HotDeptCallback extends BaseCallback2<MBaseResultObject<HotStdDept>> {

    final HotDeptLoader loader;

    HotDeptCallback(HotDeptLoader loader, CallHandle handle, Call c, Object request) {
        super(handle, c, request);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<HotStdDept>> response) {
        return response.body().list;
    }

    @Override
    public int onSuccess(int what) {
        return 57844;
    }

    @Override
    public int onError(int what, String msg) {
        return 98888;
    }
}
