/*
 * Bridges the loading overlay's retry action back to DeptSelectPopup, rerunning loadDepts whatever
 * count the overlay passes.
 */
package app.ui.popup;

import com.library.baseui.view.loading.BaseLoadingLayout;

class LoadingResetListener implements BaseLoadingLayout.ResetListener {

    final DeptSelectPopup popup;

    LoadingResetListener(DeptSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onReset(int num) {
        popup.loadDepts();
    }
}
