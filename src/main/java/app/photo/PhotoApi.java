/*
 * Declares the doctor-photo call. It posts per-call headers and a photo request to the base URL
 * and returns a wrapped photo result.
 */
package app.photo;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.photo.MDocPhotoReq;
import dranodor.net.res.photos.MDocPhotosRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PhotoApi {

    @POST("./")
    Call<MBaseResultObject<MDocPhotosRes>> getPhotos(@HeaderMap Map<String, String> headers, @Body MDocPhotoReq baseRes);

}
