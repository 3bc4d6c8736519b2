/*
 * Declares the Retrofit call that posts an EnterVideoReq, with caller-supplied headers, to the
 * relative path "./" of the base URL. The response wraps a VideoInfo.
 */
package app.video2;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.video.EnterVideoReq;
import mroom.net.res.video.VideoInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface VideoApi {
  @POST("./")
  Call<MBaseResultObject<VideoInfo>> enterVideo(
      @HeaderMap Map<String, String> headers,
      @Body EnterVideoReq body
  );

}
