/*
 * Declares the two POST calls a video request task can make, each taking per-call headers and a
 * request body; both target the relative path "./", resolved against the caller's Retrofit base
 * URL.
 */
package app.video.request;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mvideo.net.req.video.VideoEnterReq;
import mvideo.net.req.video.VideoShareReq;
import mroom.net.res.video.VideoInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface VideoApi {
    @POST("./")
    Call<MBaseResultObject<VideoInfo>> enterVideo(@HeaderMap Map<String, String> headers, @Body VideoEnterReq videoEnterReq);

    /**
     * Uses the same path as enterVideo; only the body type and the result type differ, with a
     * plain String in obj.
     */
    @POST("./")
    Call<MBaseResultObject<String>> shareVideo(@HeaderMap Map<String, String> headers, @Body VideoShareReq videoShareReq);
}
