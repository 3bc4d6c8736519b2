package app.popup4;

import android.app.Activity;
import android.view.View;

import com.lorleren.pat.R;

public class SharePopup extends BasePopup {
	public SharePopup(Activity activity) {
		super(activity);
	}

	@Override
	protected void initViews() {
		// share_view and share_cnacel_tv are wired only so that a click dismisses the popup. They
		// send no callback.
		setContentLayout(R.layout.pupop_share);
		findView(R.id.wx_friends_tv).setOnClickListener(this);
		findView(R.id.wx_circle_tv).setOnClickListener(this);
		findView(R.id.share_cnacel_tv).setOnClickListener(this);
		findView(R.id.share_view).setOnClickListener(this);
		findView(R.id.wb_tv).setOnClickListener(this);
	}

	public void hideWeibo() {
		findView(R.id.wb_tv).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// setCallback must be called before a share option is clicked. Results use itemId 101 with
		// positions 1 for friends, 2 for circle and 3 for weibo, and the value is always an empty
		// string.
		int id = v.getId();
		dismiss();
		if (id == R.id.wx_friends_tv) {
			//微信好友
			popupListener.onCallback(101, 1, "");
		} else if (id == R.id.wx_circle_tv) {
			//微信朋友圈
			popupListener.onCallback(101, 2, "");
		} else if (id == R.id.wb_tv) {
			//微博
			popupListener.onCallback(101, 3, "");
		}
	}

}
