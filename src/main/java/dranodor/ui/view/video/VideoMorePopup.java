/*
 * Popup with two option rows and a cancel action. Every tap dismisses it, and each option row
 * reports code 101 with 1 or 2 through the popup listener inherited from BasePopup.
 */
package dranodor.ui.view.video;

import android.app.Activity;
import android.view.View;

import app.popup4.BasePopup;

import app.res9.ViewIds;
import com.lorleren.pat.R;

public class VideoMorePopup extends BasePopup {

    public VideoMorePopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pupop_video_more);
        findView(ViewIds.video_to_file_ll).setOnClickListener(this);
        findView(ViewIds.video_to_sd_ll).setOnClickListener(this);
        findView(ViewIds.video_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid=v.getId();
        dismiss();
        // Cancel matches neither check, so it only dismisses the popup without any callback.
        if (vid == ViewIds.video_to_file_ll) {
            popupListener.onCallback(101, 1, "");
        } else if (vid == ViewIds.video_to_sd_ll) {
            popupListener.onCallback(101, 2, "");
        }
    }


}
