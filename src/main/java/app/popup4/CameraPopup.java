package app.popup4;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.res.Ids;
import app.res.LayoutIds;

public class CameraPopup extends BasePopup implements View.OnClickListener {

	public CameraPopup(Activity activity) {
		super(activity);
	}

	/**
	 * This reuses the photo layout and hides the album option. Its click listener stays attached,
	 * so it can still report position 0 if it is ever made visible.
	 */
	@Override
	protected void initViews(){
		setContentLayout(LayoutIds.mbase_popupview_option_photo);
		findView(Ids.camera_tv).setOnClickListener(this);
		View photoView = findView(Ids.photo_tv);
		photoView.setOnClickListener(this);
		photoView.setVisibility(View.GONE);
		findView(Ids.cancel_tv).setOnClickListener(this);
	}

	public void setTitle(String title){
		((TextView)findView(Ids.title_tv)).setText(title);
	}

	@Override
	public void onClick(View view) {
		// The codes are identical to PhotoPopup's (itemId 1, positions 0/1/2), so one
		// SelectListener can serve both popups.
		this.dismiss();
		if(listener == null){
			return;
		}
		int id = view.getId();
		if(id == Ids.photo_tv){
			//来自相册
			listener.onSelect(1,0,null);
		}else if(id == Ids.camera_tv){
			//相机拍照
			listener.onSelect(1,1,null);
		}else if(id ==  Ids.cancel_tv){
			//取消
			listener.onSelect(1,2,null);
		}
	}
}
