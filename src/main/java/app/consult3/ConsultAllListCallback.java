/*
 * Handles a page of the all-consultations list for ConsultAllListPresenter. It stores the reply's
 * page on the presenter, returns the reply's list of ConsultInfoDTO, and reports the fixed codes
 * 3450 on success and 3451 on error.
 */
package app.consult3;

import java.util.List;

import app.net.callback.CallHandle;
import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.consult1.ConsultInfoDTO;

import retrofit2.Response;

/**
 * 描述:    全部问诊的回调
 */

class ConsultAllListCallback extends BaseCallback<MBaseResultObject<ConsultInfoDTO>>
{
    final ConsultAllListPresenter owner;

    ConsultAllListCallback(ConsultAllListPresenter owner, CallHandle mCallHandle, Object mTag)
    {
        super(mCallHandle, mTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultInfoDTO>> response)
    {
        MBaseResultObject<ConsultInfoDTO> res = response.body();
        List<ConsultInfoDTO> ds= res.list;
        // Updating the presenter's page here keeps its paging in step with what the server
        // returned, before the list is handed on.
        owner.setPage(res.page);
        return ds;
    }

    @Override
    public int onSuccess(int status)
    {
        // The incoming status is replaced by 3450, both in the call to super and in the return
        // value.
        super.onSuccess(3450);
        return 3450;
    }

    @Override
    public int onError(int errType, String tag)
    {
        super.onError(3451, tag);
        return 3451;
    }
}
