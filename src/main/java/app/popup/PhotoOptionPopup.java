package app.popup;

import android.app.Activity;
import android.view.View;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

/**
 * Camera / album / cancel choice for PhotoOptionActivity. The choice goes to the callback as
 * onCallback(1, code, null) with code 0 camera, 1 album, 2 cancel, the codes
 * PhotoOptionActivity.onCallback switches on.
 */
public class PhotoOptionPopup extends BasePopup implements View.OnClickListener {

    public PhotoOptionPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popupview_option_photo);
        findView(R.id.camera_tv).setOnClickListener(this);
        findView(R.id.photo_tv).setOnClickListener(this);
        findView(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (popupListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.camera_tv) {
            popupListener.onCallback(1, 0, null);
        } else if (id == R.id.photo_tv) {
            popupListener.onCallback(1, 1, null);
        } else if (id == R.id.cancel_tv) {
            popupListener.onCallback(1, 2, null);
        }
    }
}
