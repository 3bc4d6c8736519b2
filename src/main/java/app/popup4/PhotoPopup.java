/*
 * Photo options popup with album, camera and cancel entries, all visible. A click dismisses it
 * and, if a listener is set, reports itemId 1 with position 0 for album, 1 for camera or 2 for
 * cancel.
 */
package app.popup4;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

public class PhotoPopup extends BasePopup implements View.OnClickListener {
	public PhotoPopup(Activity activity) {
		super(activity);
	}

	@Override
	protected void initViews(){
		setContentLayout(R.layout.mbase_popupview_option_photo);
		findView(R.id.camera_tv).setOnClickListener(this);
		findView(R.id.photo_tv).setOnClickListener(this);
		findView(R.id.cancel_tv).setOnClickListener(this);
	}

	public void setTitle(String title){
		((TextView)findView(R.id.title_tv)).setText(title);
	}

	@Override
	public void onClick(View view) {
		// Dismissal comes first, so the popup closes on any click, with or without a listener.
		this.dismiss();
		if(listener == null){
			return;
		}
		int id = view.getId();
		if(id == R.id.photo_tv){
			//来自相册
			listener.onSelect(1,0,null);
		}else if(id == R.id.camera_tv){
			//相机拍照
			listener.onSelect(1,1,null);
		}else if(id ==  R.id.cancel_tv){
			//取消
			listener.onSelect(1,2,null);
		}
	}
}
