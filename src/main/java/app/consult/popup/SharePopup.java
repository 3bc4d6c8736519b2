/*
 * Share popup. Any of its four wired views closes it first. wx_friends_tv then calls
 * popupListener.onCallback(101, 1, "") and wx_circle_tv calls it with 101 and 2, while
 * share_cnacel_tv and share_view only close the popup.
 */
package app.consult.popup;

import android.app.Activity;
import android.view.View;

import app.popup4.BasePopup;

/**
 * 分享
 *
 */
public class SharePopup extends BasePopup {

  public SharePopup(Activity activity) {
    super(activity);
  }

  @Override
  protected void initViews() {
    setContentLayout(com.lorleren.pat.R.layout.pupop_share);
    findView(app.res9.ViewIds.wx_friends_tv).setOnClickListener(this);
    findView(app.res9.ViewIds.wx_circle_tv).setOnClickListener(this);
    findView(app.res9.ViewIds.share_cnacel_tv).setOnClickListener(this);
    findView(app.res9.ViewIds.share_view).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    dismiss();
    if (id == app.res9.ViewIds.wx_friends_tv) {
      popupListener.onCallback(101, 1, "");
    } else if (id == app.res9.ViewIds.wx_circle_tv) {
      popupListener.onCallback(101, 2, "");
    }
  }

}
