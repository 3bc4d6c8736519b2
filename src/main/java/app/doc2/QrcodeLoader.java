/*
 * Looks up a doctor by QR code value. initRequest creates a fresh DocIDReq, setQrcodeVal fills its
 * qrcodeval, and sendRequest posts it through DocApi.fetchDocByQrcode.
 */
package app.doc2;

import app.core.EventListener;

import app.net.base.BaseTask;

import dranodor.net.req.docs.DocIDReq;

import retrofit2.Retrofit;

public class QrcodeLoader extends BaseTask {

    DocIDReq request;

    public QrcodeLoader(EventListener l) {
        super(l);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocApi.class)
                .fetchDocByQrcode(getHeaders(), request)
                .enqueue(new QrcodeCallback(this, this, request));
    }

    /**
     * Call this after initRequest, because initRequest replaces request and would drop a value set
     * before it.
     */
    public void setQrcodeVal(String qrcodeVal) {
        request.qrcodeval = qrcodeVal;
    }

    @Override
    protected void initRequest() {
        request = new DocIDReq();
        setRequest(request);
    }
}
