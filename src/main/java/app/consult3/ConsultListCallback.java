/*
 * Handles a page of the user's own consultations for MyConsultListPresenter. It returns the
 * reply's list of ConsultInfoDTO and reports the fixed codes 4536 on success and 4537 on error.
 */
package app.consult3;

import java.util.List;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.ConsultInfoDTO;

import retrofit2.Response;

/**
 * 描述:  我的问诊回调
 */

class ConsultListCallback extends BaseCallback<MBaseResultObject<ConsultInfoDTO>>
{
    final MyConsultListPresenter owner;

    ConsultListCallback(MyConsultListPresenter owner, CallHandle mCallHandle, Object mTag)
    {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultInfoDTO>> response)
    {
        MBaseResultObject<ConsultInfoDTO> res = response.body();
        // Unlike ConsultAllListCallback, this callback writes no page back to the owner; only the
        // list is returned.
        List<ConsultInfoDTO> consult= res.list;
        return consult;
    }

    @Override
    public int onSuccess(int status)
    {
        // The incoming status is dropped, and 4536 is passed to super and returned.
        super.onSuccess(4536);
        return 4536;
    }

    @Override
    public int onError(int errType, String tag)
    {
        super.onError(4537, tag);
        return 4537;
    }
}
