/*
 * Turns the reply to a sent consultation message into the ConsultMessage payload and maps failures
 * to 703 and 704.
 */
package app.consult;

import brirolin.net.res.ConsultMessage;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class ConsultMessageCallback extends BaseCallback<MBaseResultObject<ConsultMessage>> {
    final ConsultReplyRequest owner;

    ConsultMessageCallback(ConsultReplyRequest owner,CallHandle handle, Object testData, String requestType) {
        super(handle, testData, requestType);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConsultMessage>> response) {
        ConsultMessage message = response.body().obj;
        // The envelope's clientStr is copied onto the message object, so the listener gets it
        // together with the message instead of losing it with the envelope.
        message.clientStr =  response.body().clientStr;
        return message;
    }

    @Override
    public int onError(int errorCode, String erroMsg) {
        super.onError(704,erroMsg);
        return 704;
    }

    @Override
    public int errorCode(int errorCode) {
        return 703;
    }
}
