package app.popup4;

import android.app.Activity;
import android.view.View;

import app.res.Ids;
import app.res.LayoutIds;

public class SharePopup extends BasePopup {
	public SharePopup(Activity activity) {
		super(activity);
	}

	@Override
	protected void initViews() {
		// share_view and share_cnacel_tv are wired only so that a click dismisses the popup. They
		// send no callback.
		setContentLayout(LayoutIds.pupop_share);
		findView(Ids.wx_friends_tv).setOnClickListener(this);
		findView(Ids.wx_circle_tv).setOnClickListener(this);
		findView(Ids.share_cnacel_tv).setOnClickListener(this);
		findView(Ids.share_view).setOnClickListener(this);
		findView(Ids.wb_tv).setOnClickListener(this);
	}

	public void hideWeibo() {
		findView(Ids.wb_tv).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// setListener must be called before a share option is clicked. Results use itemId 101 with
		// positions 1 for friends, 2 for circle and 3 for weibo, and the value is always an empty
		// string.
		int id = v.getId();
		dismiss();
		if (id == Ids.wx_friends_tv) {
			//微信好友
			listener.onSelect(101, 1, "");
		} else if (id == Ids.wx_circle_tv) {
			//微信朋友圈
			listener.onSelect(101, 2, "");
		} else if (id == Ids.wb_tv) {
			//微博
			listener.onSelect(101, 3, "");
		}
	}

}
