/*
 * Handles the enter-video response for VideoPresenter by passing the body's obj on as the result.
 * Both error hooks answer with fixed codes and do not call the base versions.
 */
package app.video2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.video.VideoInfo;

import retrofit2.Response;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

class VideoCallback extends BaseCallback<MBaseResultObject<VideoInfo>> {

  final VideoPresenter owner;

  VideoCallback(VideoPresenter parser, CallHandle handle, Object request, String url) {
    // The url argument goes to the base class along with the handle and the request.
    super(handle, request, url);
    this.owner = parser;
  }

  @Override
  public Object parseResponse(Response<MBaseResultObject<VideoInfo>> response) {
    return response.body().obj;
  }

  @Override
  public int errorCode(int event) {
    return 54564;
  }

  @Override
  public int onError(int code, String msg) {
    return 69777;
  }

}
