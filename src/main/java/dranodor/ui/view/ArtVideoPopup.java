/*
 * Full-screen popup with two video choices. A tap on any registered view except the message area
 * dismisses the popup. The camera and phone items then report to popupListener with request id 101
 * and type 1 or 2, while the remaining items only close it.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ArtVideoPopup extends BasePopup {
    public ArtVideoPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pupop_art_video);
        findView(ViewIds.art_video_rl).setOnClickListener(this);
        findView(ViewIds.art_video_msg_ll).setOnClickListener(this);
        findView(ViewIds.art_video_camera_tv).setOnClickListener(this);
        findView(ViewIds.art_video_phone_tv).setOnClickListener(this);
        findView(ViewIds.art_cancel_tv).setOnClickListener(this);
    }

    @Override
    protected void setDefaultSize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Returns before dismiss, so the message area is the only registered view whose tap leaves
        // the popup open.
        if (id == ViewIds.art_video_msg_ll) {
            return;
        }
        dismiss();
        if (id == ViewIds.art_video_camera_tv) {
            popupListener.onCallback(101, 1, "");
        } else if (id == ViewIds.art_video_phone_tv) {
            popupListener.onCallback(101, 2, "");
        }
    }
}
