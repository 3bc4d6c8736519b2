/*
 * Implements VideoRenderer.FirstFrameCallback for the held T3VideoView, but onFirstFrameArrived
 * has an empty body, so its call does nothing.
 */
package mvideo.ui.t3video.view;

import cn.priladex.avd.VideoRenderer;

class VideoFirstFrameCallback implements VideoRenderer.FirstFrameCallback {

	final T3VideoView videoView;

	VideoFirstFrameCallback(T3VideoView view) {
		this.videoView = view;
	}

	@Override
	public void onFirstFrameArrived(VideoRenderer videoRenderer) {
	}
}
