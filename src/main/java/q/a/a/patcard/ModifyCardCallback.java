/*
 * Unwraps obj from a modify response and maps errors to fixed codes. The owning task's
 * patientInfoUpdated flag picks the errorCode value, while onError always passes 1013 with the
 * message.
 */
package q.a.a.patcard;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ModifyCardCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    ModifyCardCallback(ModifyCardTask t,CallHandle callHandle,Object req,String tip) {
        super(callHandle,req,tip);
        task = t;
    }

   final ModifyCardTask task;

    @Override
    public Object parseResponse(Response<MBaseResultObject<IllPatRes>> response) {
        return response.body().obj;
    }

    @Override
    public int errorCode(int code) {
        // Example: once updatePatient has run on the task, any code yields 1014; otherwise any
        // code yields 1712.
        if (task.patientInfoUpdated){
            super.errorCode(1014);
            return 1014;
        }else {
            super.errorCode(1712);
            return 1712;
        }
    }
    @Override
    public int onError(int code, String msg) {
        super.onError(1013, msg);
        return 1013;
    }
}
