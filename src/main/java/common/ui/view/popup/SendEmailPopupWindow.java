package common.ui.view.popup;

import android.app.Activity;

import app.consult.popup.EmailEditPopup;

/**
 * The e-mail popup of the exam PDF screen (VarifyFileDetailsActivityPdf). The entered address
 * (code 1142) goes to the callback set with setCallback.
 */
public class SendEmailPopupWindow extends EmailEditPopup {

    public SendEmailPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    public void setCallback(PopupListener popupListener) {
        super.setCallback(popupListener);
        setListener(popupListener::onCallback);
    }

    public void showAtGravity(int gravity) {
        show(gravity);
    }
}
