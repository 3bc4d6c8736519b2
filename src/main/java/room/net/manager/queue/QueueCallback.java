/*
 * Unpacks the GhBespeakList list answering a QueueRequest. Like NumberCallback, it also passes the
 * sendRequest tag to the base constructor as url.
 */
package room.net.manager.queue;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.order.GhBespeakList;

import app.net.base.BaseCallback;

import retrofit2.Response;

class QueueCallback extends BaseCallback<MBaseResultObject<GhBespeakList>> {
    QueueCallback(QueueRequest owner,CallHandle handle,Object request,String url) {
        super(handle,request,url);
        this.owner = owner;
    }
    final QueueRequest owner;
    @Override
    public Object parseResponse(Response<MBaseResultObject<GhBespeakList>> response) {
        return response.body().list;
    }
}
