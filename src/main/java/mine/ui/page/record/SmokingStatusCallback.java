/*
 * Turns the smoking yes/no choice from the shared dialog into field 7 on BasicInfoView, saved as
 * "1" or "0".
 */
package mine.ui.page.record;

import app.ui.dialog.BaseDialog;

class SmokingStatusCallback implements BaseDialog.OptionPickerListener {
    final BasicInfoView view;

    SmokingStatusCallback(BasicInfoView basicInfoView) {
        this.view = basicInfoView;
    }

    @Override
    public void onCallbackStrings(int optionsCount, int optionsSize, String... options) {
        boolean isYes = false;
        if (options != null && options.length > 0) {
            // Only the exact option "是" maps to "1"; any other first option saves "0", and a null
            // or empty selection saves nothing.
            if ("是".equals(options[0])) {
                isYes = true;
            }
            if (isYes) {
                view.saveField(7, "1");
            } else {
                view.saveField(7, "0");
            }
        }
    }
}
