/*
 * Hides its T3SelectVideoView when the clicked view's id is R.id.btn_select_video, then, if that
 * view's listener is set, calls the adapter's getCurVideoInfo.
 */
package mvideo.ui.t3video.view;

import android.view.View;

import com.lorleren.pat.R;

class SelectVideoClickListener implements View.OnClickListener {

	final T3SelectVideoView selectView;

	SelectVideoClickListener(T3SelectVideoView view) {
		this.selectView = view;
	}

	@Override
	public void onClick(View v) {
		if (R.id.btn_select_video != v.getId()) {
			return;
		}
		this.selectView.setVisibility(View.INVISIBLE);
		if (selectView.listener != null) {
			selectView.adapter.getCurVideoInfo();
			throw null;
		}
	}
}
