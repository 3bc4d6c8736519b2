/*
 * Reacts to an option picked in a dialog over a BaseActivity: choice 1 closes that activity, and
 * choice 2 starts the activity class the app instance maps to a name.
 */
package modulebase.ui.activity;

import app.util.IntentUtil;
import app.ui.dialog.BaseDialog;

class CardEditResultListener implements BaseDialog.OptionPickerListener {

    final BaseActivity activity;

    CardEditResultListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onCallbackStrings(int id, int position, String... results) {
        // Other positions do nothing, and id and results are ignored.
        if (position == 1) {
            activity.finish();
        }

        if (position == 2) {//打开账户卡编辑页面
            IntentUtil.startActivity(activity.appInstance.getActivityClass("MAccountCardEditActivity"));
        }

    }
}
