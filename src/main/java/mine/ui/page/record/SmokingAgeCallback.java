/*
 * Receives the smoking-years choice from the shared dialog on BasicInfoView and saves the first
 * selected option as field 8; a null or empty selection saves nothing.
 */
package mine.ui.page.record;

import app.ui.dialog.BaseDialog;

class SmokingAgeCallback implements BaseDialog.OptionPickerListener {
    final BasicInfoView view;

    SmokingAgeCallback(BasicInfoView basicInfoView) {
        this.view = basicInfoView;
    }

    @Override
    public void onCallbackStrings(int optionsCount, int optionsSize, String... options) {
        if (options != null && options.length > 0) {
            view.saveField(8, options[0]);
        }
    }
}
