/*
 * Filters touches for QrcodePrePayPopup's window, using the width and height saved on the popup.
 */
package dranodor.ui.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final QrcodePrePayPopup popup;
    PopupTouchListener(QrcodePrePayPopup popup) {this.popup = popup;}

    // Consumes touches outside the window so they do not reach it.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // A press at x = -3, or at x equal to width, counts as outside and returns false, so the
        // event is not consumed here.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((x < 0) || (x >= popup.width) || (y < 0) || (y >= popup.height))) {
            return false;
        }
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
