/*
 * Parses a photo-album response for PhotoLoader, copying its page value onto the loader before
 * returning the list.
 */
package app.photo;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.res.photos.MDocPhotosRes;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import retrofit2.Response;

class PhotoTask extends BaseCallback<MBaseResultObject<MDocPhotosRes>> {
    final PhotoLoader owner;

    PhotoTask(PhotoLoader owner, CallHandle callHandle, Object taskTag) {
        super(callHandle, taskTag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<MDocPhotosRes>> response) {
        // Uses the raw wrapper type, so page and list are read without generic checks.
        MBaseResultObject resultObject = response.body();
        // The page is stored on the loader before the list is returned, so the loader's page state
        // is updated by the time the list is handed back.
        owner.setPage(resultObject.page);
        return resultObject.list;
    }
}
