package mine.ui.page.record;

import core.ui.dialog.base.BaseDialog;

class DrinkingAmountCallback implements BaseDialog.OptionPickerListener {
    final BasicInfoView view;

    DrinkingAmountCallback(BasicInfoView basicInfoView) {
        this.view = basicInfoView;
    }

    @Override
    public void onSelect(int optionsCount, int optionsSize, String... options) {
        // Only the first option is saved, to field 12; null or empty selections save nothing.
        if (options != null && options.length > 0) {
            view.saveField(12, options[0]);
        }
    }
}
