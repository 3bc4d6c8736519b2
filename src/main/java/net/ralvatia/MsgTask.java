/*
 * Retrofit callback for the message fetch. On a reply it pushes the MsgNew payload into
 * MsgNewManager and returns it as the parsed result. On either error path it clears the owner's
 * requesting flag and then defers to BaseCallback.
 */
package net.ralvatia;

import modulebase.data.MsgNew;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

import app.net.base.BaseCallback;

import app.msg.MsgNewManager;
import app.net.callback.CallHandle;

class MsgTask extends BaseCallback<MBaseResultObject<MsgNew>> {

    final MsgService owner;

    MsgTask(MsgService owner, CallHandle listener, Object req) {
        super(listener, req);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<MsgNew>> response) {
        MsgNew model = response.body().obj;
        MsgNewManager.updateFromMsgNew(model);
        return model;
    }

    @Override
    public int errorCode(int type) {
        // Cleared first so that a later execute is accepted again.
        owner.requesting = false;
        super.errorCode(type);
        return type;
    }

    @Override
    public int onError(int type, String error) {
        owner.requesting = false;
        super.onError(type, error);
        return type;
    }
}
