/*
 * Shows a photo options popup with only the camera and cancel entries visible. Each click
 * dismisses the popup and then reports through SelectListener with itemId 1. The position is 0 for
 * the album row, 1 for camera and 2 for cancel.
 */
package app.popup4;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

public class CameraPopup extends BasePopup implements View.OnClickListener {

	public CameraPopup(Activity activity) {
		super(activity);
	}

	@Override
	protected void initViews(){
		setContentLayout(R.layout.mbase_popupview_option_photo);
		findView(R.id.camera_tv).setOnClickListener(this);
		View photoView = findView(R.id.photo_tv);
		photoView.setOnClickListener(this);
		// The album row is hidden, so position 0 cannot come from a user click.
		photoView.setVisibility(View.GONE);
		findView(R.id.cancel_tv).setOnClickListener(this);
	}

	public void setTitle(String title){
		((TextView)findView(R.id.title_tv)).setText(title);
	}

	@Override
	public void onClick(View view) {
		// Dismissal happens before the listener check, so a click closes the popup even when no
		// listener is set.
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
