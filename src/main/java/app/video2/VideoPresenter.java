package app.video2;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.video.EnterVideoReq;
import mroom.net.res.video.VideoInfo;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class VideoPresenter extends BaseTask {

  public EnterVideoReq request;

  public VideoPresenter(EventListener listener) {
    super(listener);
  }

  /**
   * Needs the request created by initRequest.
   */
  public void setId(String id) {
    request.id = id;

  }

  public void setVideoParams(String isMedicinePat, String fundtype, String hospflag) {
    request.fundtype = fundtype;
    request.hospflag = hospflag;
    request.isMedicinePat = isMedicinePat;

  }

  @Override
  protected void initRequest() {
    // Allocates only on the first call. A repeated initRequest keeps the fields already set on
    // the existing request.
    if (request == null) {
      request = new EnterVideoReq();
    }
    setRequest(request);
  }

  @Override
  protected void sendRequest(Retrofit retrofit, String tag) {
    enterVideo(retrofit, tag);
  }

  private void enterVideo(Retrofit retrofit, String site) {
    VideoApi serviceAPi = retrofit.create(VideoApi.class);
    Call<MBaseResultObject<VideoInfo>> call =
        serviceAPi.enterVideo(getHeaders(), request);
    // The tag given to sendRequest reaches the callback as its url.
    call.enqueue(new VideoCallback(this, this, request, site));
  }
}
