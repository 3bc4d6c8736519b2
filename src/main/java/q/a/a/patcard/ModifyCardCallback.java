package q.a.a.patcard;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import app.net.callback.CallHandle;

import base.net.task.BaseCallback;

import retrofit2.Response;

class ModifyCardCallback extends BaseCallback<MBaseResultObject<IllPatRes>> {
    /**
     * The task passes its status code as the tip.
     */
    ModifyCardCallback(ModifyCardTask t,CallHandle callHandle,Object req,String tip) {
        super(callHandle,req,tip);
        task = t;
    }

   final ModifyCardTask task;

    @Override
    public Object convertResponse(Response<MBaseResultObject<IllPatRes>> response) {
        return response.body().obj;
    }

    @Override
    public int failureCode(int code) {
        // The failure code depends on the kind of update sent: 1014 after updatePatient, otherwise
        // 1712. Failures with a message are always 1013.
        if (task.patientInfoUpdated){
            super.failureCode(1014);
            return 1014;
        }else {
            super.failureCode(1712);
            return 1712;
        }
    }
    @Override
    public int failureCodeWithMessage(int code, String msg) {
        super.failureCodeWithMessage(1013, msg);
        return 1013;
    }
}
