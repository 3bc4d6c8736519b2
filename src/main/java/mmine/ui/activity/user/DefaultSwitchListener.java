/*
 * Reacts to the default-account switch on the user data screen. It restyles the switch, stores "1"
 * or "0" in the activity's defaultFlag, and sends that flag with the own record's id through the
 * activity's DefaultPatPresenter. The flag stays on the activity so that its reply handling can
 * read it back.
 */
package mmine.ui.activity.user;

import android.widget.CompoundButton;

import com.lorleren.pat.R;

class DefaultSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MAccountUserDataActivity activity;

    DefaultSwitchListener(MAccountUserDataActivity cardDetailActivity) {
        activity = cardDetailActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_true);
            activity.defaultFlag = "1";
            activity.defaultPresenter.setDefaultAccount(activity.defaultFlag, activity.patRes.id);
        } else {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_false);
            activity.defaultFlag = "0";
            activity.defaultPresenter.setDefaultAccount(activity.defaultFlag, activity.patRes.id);
        }
        // Shared by both branches. The flag and id are set on the presenter above, so the request
        // goes out with the state just chosen.
        activity.defaultPresenter.execute();
        activity.showLoadingDialog();
    }
}
