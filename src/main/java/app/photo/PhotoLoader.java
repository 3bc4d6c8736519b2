/*
 * Loads a doctor's photo album as a paged list. initRequest creates the request with a page size
 * of 60. setDocId picks the doctor, and sendRequest posts the request through PhotoApi with
 * PhotoTask parsing the reply.
 */
package app.photo;

import dranodor.net.req.photo.MDocPhotoReq;

import retrofit2.Retrofit;

import app.net.base.BaseListTask;

import app.core.EventListener;

//医生相册
public class PhotoLoader extends BaseListTask {
    private MDocPhotoReq request;

    public PhotoLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Writes into the request made by initRequest, so it must be called after it.
     */
    public void setDocId(String docId) {
        request.docId = docId;
    }

    @Override
    protected void initRequest() {
        request = new MDocPhotoReq();
        // The limit is passed as the string "60", not as a number.
        request.setLimit("60");
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PhotoApi api = retrofit.create(PhotoApi.class);
        api.getPhotos(getHeaders(), request).enqueue(new PhotoTask(this, this, request));
    }
}
